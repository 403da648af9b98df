/*
 * Maps the user_login_history table as a JPA entity with one row per login event. It stores the
 * user id, login type, time and IP, plus client details split into system, browser and the full
 * user-agent string. The mapping annotations are on the getters, so the provider uses property
 * access, and the two condition strings are kept out of the table by @Transient.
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
 * 用户登录历史表
 * 
 */
@Entity
@Table(name = "user_login_history")
public class UserLoginHistory implements Serializable {

	/** 用户UID */
	private String webUserId;
	/** 登录类型 */
	private String loginType;
	/** 登录时间 */
	private Date loginTime;
	/** 登录IP */
	private String loginIp;
	/** 系统版本信息 */
	private String loginSystem;
	/** 登录浏览器信息 */
	private String loginBrowser;
	/** 登录设备标识信息 */
	private String loginUserAgent;

	/** 额外的条件 */
	private String extraCondition;
	/** 排序字段 */
	private String orderCondition;
	/**
	 * Primary key of each history row; no generator is declared, so it must be set before the
	 * entity is persisted, and its 36 characters fit a hyphenated UUID string.
	 */
	private String loginHisUid;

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

	@Id
	@Column(name = "LOGIN_HIS_UID", length = 36)
	public String getLoginHisUid() {
		return loginHisUid;
	}

	public void setLoginHisUid(String loginHisUid) {
		this.loginHisUid = loginHisUid;
	}

	/**
	 * Not a key and not marked unique, so one user id can appear on many history rows, one per
	 * recorded login.
	 */
	@Column(name = "WEB_USER_ID", length = 36)
	public String getWebUserId() {
		return webUserId;
	}

	public void setWebUserId(String webUserId) {
		this.webUserId = webUserId;
	}

	@Column(name = "LOGIN_TYPE", length = 30)
	public String getLoginType() {
		return loginType;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LOGIN_TIME", length = 19)
	public Date getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(Date loginTime) {
		this.loginTime = loginTime;
	}

	@Column(name = "LOGIN_IP", length = 36)
	public String getLoginIp() {
		return loginIp;
	}

	public void setLoginIp(String loginIp) {
		this.loginIp = loginIp;
	}

	@Column(name = "LOGIN_SYSTEM", length = 50)
	public String getLoginSystem() {
		return loginSystem;
	}

	public void setLoginSystem(String loginSystem) {
		this.loginSystem = loginSystem;
	}

	@Column(name = "LOGIN_BROWSER", length = 30)
	public String getLoginBrowser() {
		return loginBrowser;
	}

	public void setLoginBrowser(String loginBrowser) {
		this.loginBrowser = loginBrowser;
	}

	/**
	 * At 300 characters this is the widest column in the entity; the system and browser columns
	 * allow only 50 and 30.
	 */
	@Column(name = "LOGIN_USER_AGENT", length = 300)
	public String getLoginUserAgent() {
		return loginUserAgent;
	}

	public void setLoginUserAgent(String loginUserAgent) {
		this.loginUserAgent = loginUserAgent;
	}

}
