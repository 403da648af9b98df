/*
 * Maps one site user of web_user: login name, mobile number, stored password string, nickname,
 * avatar URL, sex and status codes, plus creation details. Two transient fields, an extra
 * condition and a sort order, ride along on the object but are never stored. Annotations on the
 * getters give property access, so the provider goes through these accessors, and webUserId must
 * be set before persisting. Tables such as user_tooken, web_account and web_user_bind refer to a
 * user through this id in their WEB_USER_ID columns.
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
 * 网站用户表
 * 
 */
@Entity
@Table(name = "web_user")
public class WebUser implements Serializable {

	/** 用户UID */
	private String webUserId;
	/** 登录名 */
	private String loginName;
	/** 手机号 */
	private String mobile;
	/** 密码(MD5) */
	private String pwd;
	/** 昵称 */
	private String nickName;
	/** 头像地址 */
	private String headUrl;
	/** 性别 0未知 1男 2女 */
	private String sex;
	/** 状态 */
	private String status;
	/** 创建时间 */
	private Date createDate;
	/** 创建人 */
	private String createStaffId;

	/** 额外的条件 */
	private String extraCondition;
	/** 排序字段 */
	private String orderCondition;

	/**
	 * Transient, so it is neither saved nor loaded; it stays null on a fetched user until a caller
	 * sets it.
	 */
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
	@Column(name = "WEB_USER_ID", length = 36)
	public String getWebUserId() {
		return webUserId;
	}

	public void setWebUserId(String webUserId) {
		this.webUserId = webUserId;
	}

	@Column(name = "LOGIN_NAME", length = 50)
	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	@Column(name = "MOBILE", length = 20)
	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * Holds whatever string the caller passes, up to 50 characters; this class does no hashing
	 * itself.
	 */
	@Column(name = "PWD", length = 50)
	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	@Column(name = "NICK_NAME", length = 50)
	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	@Column(name = "HEAD_URL", length = 200)
	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	/**
	 * Sex is a string code, so compare it as text, such as "1", not as a number.
	 */
	@Column(name = "SEX", length = 10)
	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	@Column(name = "STATUS", length = 10)
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_DATE", length = 19)
	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	@Column(name = "CREATE_STAFF_ID", length = 36)
	public String getCreateStaffId() {
		return createStaffId;
	}

	public void setCreateStaffId(String createStaffId) {
		this.createStaffId = createStaffId;
	}

}
