/*
 * Maps a row of activity_sign, one sign-in holding the enrollment id, the user id as a string of
 * up to 36 characters, the activity id and the sign-in time. Annotations on the getters select
 * property access, and none of the ids is mapped as a relation.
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
 * 签到表(activity_sign)
 *
 */

@Entity
@Table(name = "activity_sign")
public class ActivitySign implements Serializable {

	private Long enrollId;

	private String webUserId;

	private Long activityId;

	private Date activitySignTime;
	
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

	private Long activitySignUid;

	/**
	 * activitySignUid is not generated, so the caller must set it before persisting.
	 */
	@Id
	@Column(name = "activity_sign_uid", length = 19)
	public Long getActivitySignUid() {
		return this.activitySignUid;
	}

	public void setActivitySignUid(Long value) {
		this.activitySignUid = value;
	}

	@Column(name = "enroll_id", length = 19)
	public Long getEnrollId() {
		return this.enrollId;
	}

	public void setEnrollId(Long value) {
		this.enrollId = value;
	}

	@Column(name = "web_user_id", length = 36)
	public String getWebUserId() {
		return this.webUserId;
	}

	public void setWebUserId(String value) {
		this.webUserId = value;
	}

	@Column(name = "activity_id", length = 19)
	public Long getActivityId() {
		return this.activityId;
	}

	public void setActivityId(Long value) {
		this.activityId = value;
	}

    /**
     * TIMESTAMP keeps the time of day of the sign-in, not just the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
	@Column(name = "activity_sign_time", length = 19)
	public Date getActivitySignTime() {
		return this.activitySignTime;
	}

	public void setActivitySignTime(Date value) {
		this.activitySignTime = value;
	}
	
	
}
