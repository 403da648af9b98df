/*
 * Extends the website user with its linked account and a sex name for display.
 * RequestUtil.getCurrentUser casts the session's login user to this type.
 */
package com.mellerex.ehome.microwebsite.pojoext.login;

import com.mellerex.ehome.ehomeserver.module.pojo.member.WebAccount;
import com.mellerex.ehome.ehomeserver.module.pojo.member.WebUser;

/**
 * 网站用户Ext
 */
public class WebUserExt extends WebUser {

	private static final long serialVersionUID = 1L;

	/** 用户账户 */
	private WebAccount account;
	/** 性别名称 */
	private String sexName;

	public WebAccount getAccount() {
		return account;
	}

	public void setAccount(WebAccount account) {
		this.account = account;
	}

	public String getSexName() {
		return sexName;
	}

	public void setSexName(String sexName) {
		this.sexName = sexName;
	}

}
