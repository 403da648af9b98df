/*
 * Holds an app secret and app id as a plain mutable bean; both start null and the setters store
 * values unchanged.
 */
package com.mellerex.ehome.microwebsite.pojoext.login;

/**
 * 第三方登录接口需要 业务方提供的 Appsecret AppId
 */
public class ThirdApp  {
	private String Appsecret;
	private String AppId;
	public String getAppsecret() {
		return Appsecret;
	}
	public void setAppsecret(String appsecret) {
		Appsecret = appsecret;
	}
	public String getAppId() {
		return AppId;
	}
	public void setAppId(String appId) {
		AppId = appId;
	}
	
	
}
