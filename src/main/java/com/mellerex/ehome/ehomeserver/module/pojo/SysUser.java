/*
 * Maps a row of sys_user: a login name as the primary key, a stored password string and a status
 * code.
 */
package com.mellerex.ehome.ehomeserver.module.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 系统用户表
 * 
 */
@Entity
@Table(name = "sys_user")
public class SysUser implements Serializable {

	/** 登录名 */
	private String loginName;
	/** 登录密码 */
	private String loginPassword;
	/** 状态 1可用 */
	private String status;

	/**
	 * The login name doubles as the primary key. It must be set before persisting, and no two
	 * users can share one.
	 */
	@Id
	@Column(name = "LOGIN_NAME", length = 50)
	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	/**
	 * The password column holds whatever string the caller sets; this class applies no
	 * transformation to it.
	 */
	@Column(name = "LOGIN_PASSWORD", length = 100)
	public String getLoginPassword() {
		return loginPassword;
	}

	public void setLoginPassword(String loginPassword) {
		this.loginPassword = loginPassword;
	}

	@Column(name = "STATUS", length = 10)
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
