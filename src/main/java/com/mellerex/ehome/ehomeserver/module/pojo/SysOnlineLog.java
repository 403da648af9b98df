/*
 * Maps one row of sys_online_log, which tracks a login session: who logged in, from which IP and
 * session or device, into which system, whether the session is still online, why it ended and who
 * last changed it. One transient property, extraCondition, travels with the entity but is never
 * stored. It lets callers pass an extra string along with the entity without that string reaching
 * the table.
 */
package com.mellerex.ehome.ehomeserver.module.pojo;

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
 * 用户在线日志表
 * 
 */
@Entity
@Table(name = "sys_online_log")
public class SysOnlineLog implements Serializable {

	/** 登录ID */
	private String id;
	/** 登录名 */
	private String loginName;
	/** 用户名 */
	private String userName;
	/** 登录时间 */
	private Date loginDate;
	/** 登录IP */
	private String ip;
	/** 会话标识(设备号) */
	private String sessionId;
	/** 系统编码 */
	private String sysCode;
	/** 状态 1在线 0下线 */
	private String status;
	/** 下线类型 3重复登陆下线 */
	private String offType;
	/** 操作时间 */
	private Date operDate;
	/** 操作人 */
	private String operStaffId;
	/** 更新时间 */
	private Date updateDate;

	/** 额外的条件 */
	private String extraCondition;

	/**
	 * Transient on the getter keeps this property out of the table. Because the entity uses
	 * property access, the annotation has effect only on the getter, not on the field.
	 */
	@Transient
	public String getExtraCondition() {
		return extraCondition;
	}

	public void setExtraCondition(String extraCondition) {
		this.extraCondition = extraCondition;
	}

	/**
	 * The id is assigned by the caller, since no generator is declared.
	 */
	@Id
	@Column(name = "ID", length = 36)
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Column(name = "LOGIN_NAME", length = 50)
	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	@Column(name = "USER_NAME", length = 50)
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LOGIN_DATE", length = 19)
	public Date getLoginDate() {
		return loginDate;
	}

	public void setLoginDate(Date loginDate) {
		this.loginDate = loginDate;
	}

	@Column(name = "IP", length = 50)
	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	/**
	 * The session column is 100 characters wide, twice the width of the IP column, so longer
	 * session or device identifiers fit.
	 */
	@Column(name = "SESSION_ID", length = 100)
	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	@Column(name = "SYS_CODE", length = 30)
	public String getSysCode() {
		return sysCode;
	}

	public void setSysCode(String sysCode) {
		this.sysCode = sysCode;
	}

	/**
	 * Status and offType are stored as short text codes, so checks against them compare strings,
	 * not numbers.
	 */
	@Column(name = "STATUS", length = 10)
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Column(name = "OFF_TYPE", length = 10)
	public String getOffType() {
		return offType;
	}

	public void setOffType(String offType) {
		this.offType = offType;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "OPER_DATE", length = 19)
	public Date getOperDate() {
		return operDate;
	}

	public void setOperDate(Date operDate) {
		this.operDate = operDate;
	}

	@Column(name = "OPER_STAFF_ID", length = 36)
	public String getOperStaffId() {
		return operStaffId;
	}

	public void setOperStaffId(String operStaffId) {
		this.operStaffId = operStaffId;
	}

	/**
	 * updateDate is kept apart from operDate and loginDate. Each is set only by calling code;
	 * nothing in this class fills them automatically.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "UPDATE_DATE", length = 19)
	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

}
