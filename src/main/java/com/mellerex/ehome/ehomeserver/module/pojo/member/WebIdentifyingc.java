/*
 * Maps the web_identifyingc table as a JPA entity with one verification code per row: the mobile
 * it was sent to, the code, its send and invalid times, a status string and the requesting IP. The
 * annotations on the accessors make the provider use property access, and the two condition
 * strings are excluded by @Transient. Nothing in the entity checks expiry, so comparing the
 * current time with invalidTime falls to the code that reads it.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.member;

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
 * 验证码表
 * 
 */
@Entity
@Table(name = "web_identifyingc")
public class WebIdentifyingc implements Serializable {

	private String mobile;

	private String identifyingCode;

	private Date sendTime;

	private Date invalidTime;

	private String isIdentifying;

	private String identifyingIp;

	/** 额外的条件 */
	private String extraCondition;
	/** 排序字段 */
	private String orderCondition;

	private String identifyingUid;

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

	/**
	 * Primary key; with no generator declared, it must be assigned before persisting.
	 */
	@Id
	@Column(name = "IDENTIFYING_UID", length = 36)
	public String getIdentifyingUid() {
		return identifyingUid;
	}

	public void setIdentifyingUid(String identifyingUid) {
		this.identifyingUid = identifyingUid;
	}

	@Column(name = "MOBILE", length = 60)
	public String getMobile() {
		return this.mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * Codes longer than 12 characters will not fit this column.
	 */
	@Column(name = "IDENTIFYING_CODE", length = 12)
	public String getIdentifyingCode() {
		return this.identifyingCode;
	}

	public void setIdentifyingCode(String identifyingCode) {
		this.identifyingCode = identifyingCode;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "SEND_TIME", length = 19)
	public Date getSendTime() {
		return this.sendTime;
	}

	public void setSendTime(Date sendTime) {
		this.sendTime = sendTime;
	}

	/**
	 * Both timestamps keep the time of day as well as the date, so expiry can be judged within a
	 * day.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "INVALID_TIME", length = 19)
	public Date getInvalidTime() {
		return this.invalidTime;
	}

	public void setInvalidTime(Date invalidTime) {
		this.invalidTime = invalidTime;
	}

	/**
	 * Stored as a string of up to 10 characters rather than a boolean, so readers and writers must
	 * agree on the marker values put here.
	 */
	@Column(name = "IS_IDENTIFYING", length = 10)
	public String getIsIdentifying() {
		return this.isIdentifying;
	}

	public void setIsIdentifying(String isIdentifying) {
		this.isIdentifying = isIdentifying;
	}

	@Column(name = "IDENTIFYING_IP", length = 36)
	public String getIdentifyingIp() {
		return this.identifyingIp;
	}

	public void setIdentifyingIp(String identifyingIp) {
		this.identifyingIp = identifyingIp;
	}

}
