/*
 * Maps one row of activity_enroll: a web user's enrollment in an activity, with contact name and
 * phone, a cost, a state, a ticket number and audit columns. The @Id on a getter puts the mapping
 * on the accessors, and extraCondition and orderCondition stay unmapped through @Transient
 * getters. Each setter stores its argument unchanged; no field is derived from another.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.activity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "activity_enroll")
public class ActivityEnroll implements Serializable {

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

	private Long enrollId;

	/**
	 * Assigned key with no generator, so set it before persisting; length 19 matches the digits of
	 * Long.MAX_VALUE.
	 */
	@Id
	@Column(name = "enroll_id", length = 19)
	public Long getEnrollId() {
		return enrollId;
	}

	public void setEnrollId(Long enrollId) {
		this.enrollId = enrollId;
	}

	private Date enrollDate;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "enroll_date", length = 19)
	public Date getEnrollDate() {
		return enrollDate;
	}

	public void setEnrollDate(Date enrollDate) {
		this.enrollDate = enrollDate;
	}

	private Long activityId;

	/**
	 * activityId and webUserId are plain columns with no association, so nothing in this mapping
	 * stops two rows for the same user and activity.
	 */
	@Column(name = "activity_id", length = 19)
	public Long getActivityId() {
		return activityId;
	}

	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}

	private String webUserId;

	@Column(name = "web_user_id", length = 36)
	public String getWebUserId() {
		return webUserId;
	}

	public void setWebUserId(String webUserId) {
		this.webUserId = webUserId;
	}

	private String webUserName;

	/**
	 * Name and phone are stored on this row, each limited to 36 characters.
	 */
	@Column(name = "web_user_name", length = 36)
	public String getWebUserName() {
		return webUserName;
	}

	public void setWebUserName(String webUserName) {
		this.webUserName = webUserName;
	}

	private String webUserPhone;

	@Column(name = "web_user_phone", length = 36)
	public String getWebUserPhone() {
		return webUserPhone;
	}

	public void setWebUserPhone(String webUserPhone) {
		this.webUserPhone = webUserPhone;
	}

	private BigDecimal enrollCost;

	/**
	 * BigDecimal keeps the amount exact; equals also compares scale, so 20.0 and 20.00 differ
	 * unless compareTo is used.
	 */
	@Column(name = "enroll_cost", length = 10)
	public BigDecimal getEnrollCost() {
		return enrollCost;
	}

	public void setEnrollCost(BigDecimal enrollCost) {
		this.enrollCost = enrollCost;
	}

	private String enrollState;

	/**
	 * Up to 5 characters; no allowed states are defined here.
	 */
	@Column(name = "enroll_state", length = 5)
	public String getEnrollState() {
		return enrollState;
	}

	public void setEnrollState(String enrollState) {
		this.enrollState = enrollState;
	}

	private Integer ticketNumber;

	/**
	 * Integer wrapper, so a NULL column reads as null; length 10 matches the digits of
	 * Integer.MAX_VALUE, 2147483647.
	 */
	@Column(name = "ticket_number", length = 10)
	public Integer getTicketNumber() {
		return ticketNumber;
	}

	public void setTicketNumber(Integer ticketNumber) {
		this.ticketNumber = ticketNumber;
	}

	private String staffCreate;

	@Column(name = "staff_create", length = 36)
	public String getStaffCreate() {
		return staffCreate;
	}

	public void setStaffCreate(String staffCreate) {
		this.staffCreate = staffCreate;
	}

	private Date gmtCreate;

	/**
	 * No callback fills gmtCreate or gmtModified; they are null until set.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "gmt_create", length = 19)
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	private String staffModified;

	@Column(name = "staff_modified", length = 36)
	public String getStaffModified() {
		return staffModified;
	}

	public void setStaffModified(String staffModified) {
		this.staffModified = staffModified;
	}

	private Date gmtModified;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "gmt_modified", length = 19)
	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

}
