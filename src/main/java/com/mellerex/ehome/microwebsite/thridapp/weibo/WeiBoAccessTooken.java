/*
 * Serializable bean holding the access token and user id from a Weibo token response; the
 * accessors keep the underscore, so the bean property is named access_token.
 */
package com.mellerex.ehome.microwebsite.thridapp.weibo;

import java.io.Serializable;

/**
 * 微博 access_token 返回
 */
public class WeiBoAccessTooken implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 访问令牌 */
	private String access_token;
	/** 微博用户ID */
	private String uid;

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

}
