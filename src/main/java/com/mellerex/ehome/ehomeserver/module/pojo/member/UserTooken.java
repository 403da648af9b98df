/*
 * Maps one login token of a web user: the token text, its creation, modification and expiry times,
 * a status code, and the login IP. An extra condition rides along on the object, but its transient
 * getter keeps it out of the table. No generator exists, so tookenId must be set before
 * persisting.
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
 * 用户登录令牌表
 * 
 */
@Entity
@Table(name = "user_tooken")
public class UserTooken implements Serializable {

	/** 令牌ID */
	private String tookenId;
	/** 用户UID */
	private String webUserId;
	/** 令牌 */
	private String tooken;
	/** 创建时间 */
	private Date createTime;
	/** 修改时间 */
	private Date modifyTime;
	/** 失效时间 */
	private Date lostTime;
	/** 令牌状态 0有效 1失效 */
	private String tookenStatus;
	/** 登录IP */
	private String loginIp;

	/** 额外的条件 */
	private String extraCondition;

	/**
	 * A freshly loaded token has this null until a caller sets it, because it is neither written
	 * nor read by the provider.
	 */
	@Transient
	public String getExtraCondition() {
		return extraCondition;
	}

	public void setExtraCondition(String extraCondition) {
		this.extraCondition = extraCondition;
	}

	@Id
	@Column(name = "TOOKEN_ID", length = 36)
	public String getTookenId() {
		return tookenId;
	}

	public void setTookenId(String tookenId) {
		this.tookenId = tookenId;
	}

	@Column(name = "WEB_USER_ID", length = 36)
	public String getWebUserId() {
		return webUserId;
	}

	public void setWebUserId(String webUserId) {
		this.webUserId = webUserId;
	}

	/**
	 * Token text is up to 64 characters; what happens to a longer value on insert depends on the
	 * database.
	 */
	@Column(name = "TOOKEN", length = 64)
	public String getTooken() {
		return tooken;
	}

	public void setTooken(String tooken) {
		this.tooken = tooken;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_TIME", length = 19)
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "MODIFY_TIME", length = 19)
	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	/**
	 * The expiry instant is stored apart from the status code, so the two agree only if the code
	 * updating one also updates the other.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LOST_TIME", length = 19)
	public Date getLostTime() {
		return lostTime;
	}

	public void setLostTime(Date lostTime) {
		this.lostTime = lostTime;
	}

	@Column(name = "TOOKEN_STATUS", length = 10)
	public String getTookenStatus() {
		return tookenStatus;
	}

	public void setTookenStatus(String tookenStatus) {
		this.tookenStatus = tookenStatus;
	}

	@Column(name = "LOGIN_IP", length = 50)
	public String getLoginIp() {
		return loginIp;
	}

	public void setLoginIp(String loginIp) {
		this.loginIp = loginIp;
	}

}
