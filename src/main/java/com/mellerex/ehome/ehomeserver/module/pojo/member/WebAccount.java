/*
 * Maps one account of a web user, holding an availability status and a cumulative points total.
 * Property access applies, and accountId is not generated, so it must be set before persisting.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.member;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 用户账户表
 * 
 */
@Entity
@Table(name = "web_account")
public class WebAccount implements Serializable {

	/** 账户ID */
	private String accountId;
	/** 用户UID */
	private String webUserId;
	/** 账户状态 1可用 */
	private String accountStatus;
	/** 累计积分 */
	private Integer integralCumulative;

	@Id
	@Column(name = "ACCOUNT_ID", length = 36)
	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	@Column(name = "WEB_USER_ID", length = 36)
	public String getWebUserId() {
		return webUserId;
	}

	public void setWebUserId(String webUserId) {
		this.webUserId = webUserId;
	}

	@Column(name = "ACCOUNT_STATUS", length = 10)
	public String getAccountStatus() {
		return accountStatus;
	}

	public void setAccountStatus(String accountStatus) {
		this.accountStatus = accountStatus;
	}

	/**
	 * Length does not apply to an Integer column; the total is limited to the Integer range, at
	 * most 2147483647, and null means no total is stored, not zero.
	 */
	@Column(name = "INTEGRAL_CUMULATIVE", length = 10)
	public Integer getIntegralCumulative() {
		return integralCumulative;
	}

	public void setIntegralCumulative(Integer integralCumulative) {
		this.integralCumulative = integralCumulative;
	}

}
