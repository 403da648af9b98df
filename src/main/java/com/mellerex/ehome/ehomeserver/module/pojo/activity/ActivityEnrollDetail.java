/*
 * Maps one row of activity_enroll_detail through JPA property access: because @Id sits on a
 * getter, the provider reads and writes state through the annotated getters and setters, and the
 * private fields carry no mapping of their own. Each row holds a name, a value and a code with an
 * ordering number, plus creator and modifier stamps. It refers to other rows only through plain
 * Long id columns, so any join is left to the caller.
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
 * 活动报名详情表(activity_enroll_detail)
 * 
 * 
 */

@Entity
@Table(name = "activity_enroll_detail")
public class ActivityEnrollDetail implements Serializable {

    private Long enrollId;

	/**
	 * fromlId is stored in the froml_id column under that exact spelling; renaming the getter
	 * changes the property name JPA sees, so the column name must be kept in step.
	 */
	private Long fromlId;

	private String enrollName;

	private String enrollValue;

	private String enrollCode;

	private Integer sequence;

	/**
	 * optId is a bare column, not a mapped relation, so the provider neither loads nor checks any
	 * row it may refer to.
	 */
	private Long optId;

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

	private Long activityEnrollDetailId;

	/**
	 * No generator annotation accompanies the key, so the caller must assign
	 * activityEnrollDetailId before the entity is persisted.
	 */
	@Id
	@Column(name = "activity_enroll_detail_id", length = 19)
	public Long getActivityEnrollDetailId() {
		return this.activityEnrollDetailId;
	}

	public void setActivityEnrollDetailId(Long value) {
		this.activityEnrollDetailId = value;
	}

	@Column(name = "enroll_id", length = 19)
	public Long getEnrollId() {
		return this.enrollId;
	}

	public void setEnrollId(Long value) {
		this.enrollId = value;
	}

	@Column(name = "froml_id", length = 19)
	public Long getFromlId() {
		return this.fromlId;
	}

	public void setFromlId(Long value) {
		this.fromlId = value;
	}

	@Column(name = "enroll_name", length = 100)
	public String getEnrollName() {
		return this.enrollName;
	}

	public void setEnrollName(String value) {
		this.enrollName = value;
	}

	@Column(name = "enroll_value", length = 100)
	public String getEnrollValue() {
		return this.enrollValue;
	}

	public void setEnrollValue(String value) {
		this.enrollValue = value;
	}

	@Column(name = "enroll_code", length = 20)
	public String getEnrollCode() {
		return this.enrollCode;
	}

	public void setEnrollCode(String value) {
		this.enrollCode = value;
	}

	@Column(name = "sequence", length = 10)
	public Integer getSequence() {
		return this.sequence;
	}

	public void setSequence(Integer value) {
		this.sequence = value;
	}

	@Column(name = "opt_id", length = 19)
	public Long getOptId() {
		return this.optId;
	}

	public void setOptId(Long value) {
		this.optId = value;
	}

	@Column(name = "staff_create", length = 36)
	public String getStaffCreate() {
		return this.staffCreate;
	}

	public void setStaffCreate(String value) {
		this.staffCreate = value;
	}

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
