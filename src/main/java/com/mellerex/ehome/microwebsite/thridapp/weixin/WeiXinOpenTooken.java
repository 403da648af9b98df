/*
 * Serializable bean for the token and openid from a WeChat open platform token response;
 * getAccess_token keeps the underscore, so the property name is access_token.
 */
package com.mellerex.ehome.microwebsite.thridapp.weixin;

import java.io.Serializable;

/**
 * 微信开放平台 access_token 返回
 */
public class WeiXinOpenTooken implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 访问令牌 */
	private String access_token;
	/** 用户标识 */
	private String openid;

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

}
