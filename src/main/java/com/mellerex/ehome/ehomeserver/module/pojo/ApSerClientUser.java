/*
 * Maps a row of ap_ser_client_user: a caller code as the primary key, the caller's secret and a
 * status string.
 */
package com.mellerex.ehome.ehomeserver.module.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 接口调用方用户表
 * 
 */
@Entity
@Table(name = "ap_ser_client_user")
public class ApSerClientUser implements Serializable {

	/** 调用方编码 */
	private String userCode;
	/** 调用方密钥 */
	private String userPwd;
	/** 状态 1可用 */
	private String status;

	/**
	 * The caller code is the natural key and is not generated, so it must be set before saving,
	 * and the primary key rejects a duplicate code.
	 */
	@Id
	@Column(name = "USER_CODE", length = 50)
	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	@Column(name = "USER_PWD", length = 100)
	public String getUserPwd() {
		return userPwd;
	}

	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}

	/**
	 * The status is a text code, so checks against it compare strings.
	 */
	@Column(name = "STATUS", length = 10)
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
