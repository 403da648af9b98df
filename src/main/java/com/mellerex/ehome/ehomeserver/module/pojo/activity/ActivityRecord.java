/*
 * Maps a row of activity_record, a set of nine Integer counters tied to an activity by the
 * activityId column, plus creator and modifier stamps. Each counter is a plain read/write property
 * and the class holds no increment logic, so any counting is done by callers that read a value,
 * change it and call the setter before the row is saved. Mapping is by property access, since @Id
 * sits on a getter.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.activity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * 
 * 竞赛活动数量记录表(activity_record)
 * 
 * 
 */

@Entity
@Table(name = "activity_record")
public class ActivityRecord implements Serializable {

	private Long activityId;

	/**
	 * Every counter is a boxed Integer with no default, so a new instance or a row with a NULL
	 * column yields null, not 0; callers must treat null as zero before adding, or unboxing throws
	 * NullPointerException. For example, getSightNumber() + 1 on a fresh instance throws rather
	 * than giving 1.
	 */
	private Integer sightNumber;

	private Integer enrollNumber;

	private Integer payNumber;

	private Integer collectNumber;

	private Integer consultNumber;

	private Integer commentNumber;
	
	/**
	 * cancelEnrollNumber is kept apart from enrollNumber; the class never subtracts one from the
	 * other.
	 */
	private Integer cancelEnrollNumber;

	private Integer praiseNumber;

	private Integer shareNumber;

	private String staffCreate;

	private Date gmtCreate;

	private String staffModified;

	private Date gmtModified;
	
	private String extraCondition;

	private String orderCondition;


	@Transient
	public String getExtraCondition() {
		return extraCondition;
	}
	public void setExtraCondition(String extraCondition) {
		this.extraCondition = extraCondition;
	}
	@Transient
	public String getOrderCondition() {
		return orderCondition;
	}
	public void setOrderCondition(String orderCondition) {
		this.orderCondition = orderCondition;
	}

	private Long activityRecordId;

	/**
	 * The key carries no generator, so activityRecordId must be assigned before persisting.
	 */
	@Id
	@Column(name = "activity_record_id", length = 19)
	public Long getActivityRecordId() {
		return this.activityRecordId;
	}

	public void setActivityRecordId(Long value) {
		this.activityRecordId = value;
	}

	/**
	 * activityId is a bare column with no unique constraint declared here, so the mapping alone
	 * does not stop two records existing for one activity.
	 */
	@Column(name = "activity_id", length = 19)
	public Long getActivityId() {
		return this.activityId;
	}

	public void setActivityId(Long value) {
		this.activityId = value;
	}

	@Column(name = "sight_number", length = 10)
	public Integer getSightNumber() {
		return this.sightNumber;
	}

	public void setSightNumber(Integer value) {
		this.sightNumber = value;
	}

	@Column(name = "enroll_number", length = 10)
	public Integer getEnrollNumber() {
		return this.enrollNumber;
	}

	public void setEnrollNumber(Integer value) {
		this.enrollNumber = value;
	}

	@Column(name = "pay_number", length = 10)
	public Integer getPayNumber() {
		return this.payNumber;
	}

	public void setPayNumber(Integer value) {
		this.payNumber = value;
	}

	@Column(name = "collect_number", length = 10)
	public Integer getCollectNumber() {
		return this.collectNumber;
	}

	public void setCollectNumber(Integer value) {
		this.collectNumber = value;
	}

	@Column(name = "consult_number", length = 10)
	public Integer getConsultNumber() {
		return this.consultNumber;
	}

	public void setConsultNumber(Integer value) {
		this.consultNumber = value;
	}

	@Column(name = "comment_number", length = 10)
	public Integer getCommentNumber() {
		return this.commentNumber;
	}

	public void setCommentNumber(Integer value) {
		this.commentNumber = value;
	}
	
	@Column(name = "cancel_enroll_number", length = 10)
	public Integer getCancelEnrollNumber() {
		return this.cancelEnrollNumber;
	}

	public void setCancelEnrollNumber(Integer cancelEnrollNumber) {
		this.cancelEnrollNumber = cancelEnrollNumber;
	}

	@Column(name = "praise_number", length = 10)
	public Integer getPraiseNumber() {
		return this.praiseNumber;
	}

	public void setPraiseNumber(Integer value) {
		this.praiseNumber = value;
	}

	@Column(name = "share_number", length = 10)
	public Integer getShareNumber() {
		return this.shareNumber;
	}

	public void setShareNumber(Integer value) {
		this.shareNumber = value;
	}

	@Column(name = "staff_create", length = 36)
	public String getStaffCreate() {
		return this.staffCreate;
	}

	public void setStaffCreate(String value) {
		this.staffCreate = value;
	}

    /**
     * gmtCreate and gmtModified are stored as TIMESTAMP with the time of day; this class never
     * sets either one itself, so callers must fill them.
     */
    @Temporal(TemporalType.TIMESTAMP)
	@Column(name = "gmt_create", length = 19)
	public Date getGmtCreate() {
		return this.gmtCreate;
	}

	public void setGmtCreate(Date value) {
		this.gmtCreate = value;
	}

	@Column(name = "staff_modified", length = 36)
	public String getStaffModified() {
		return this.staffModified;
	}

	public void setStaffModified(String value) {
		this.staffModified = value;
	}

    @Temporal(TemporalType.TIMESTAMP)
	@Column(name = "gmt_modified", length = 19)
	public Date getGmtModified() {
		return this.gmtModified;
	}

	public void setGmtModified(Date value) {
		this.gmtModified = value;
	}
	
	
}
