/*
 * Groups shared string constants into three sets: Redis key prefixes, each ending in a colon;
 * names of attributes stored in the session; and codes for user account operations such as
 * locking, muting, changing a password or resetting a phone. Every field is public and static, so
 * callers read it by class name without creating an instance.
 */
package com.mellerex.ehome.microwebsite.serviceext.common;

/**
 * Title:常量表 Description:
 */
public class ConstantParam {

	/** key在redis中的userext实体*********/
	public static String REDIS_WebUserExt = "WebUserExt:";

	/**
	 * Redis counterpart of Session_UserTookenExt; the two values differ only by the trailing
	 * colon, so use the one that matches the store being read.
	 */
	public static String REDIS_UserTookenExt = "UserTookenExt:";

	/** 错误缓存**/
	public static String REDIS_LoginError = "LoginError:";

	/*************************************SESSION*****************************************************/
	/** session放入的user对象标识 **/
	public static String Session_WebUser = "WebUser";
	/** session放入地市 **/
	public static String Session_PublicAreaBean = "PublicAreaBean";
	/** session放入绑定类型 **/
	public static String Session_BinType = "BinType";
	/** session放入第三方用户 **/
	public static String Session_ThridUser = "ThridUser";
	/** session放入电话号码 **/
	public static String Session_BinPhone = "BinPhone";

	/** session放入用户的令牌**/
	public static String Session_UserTookenExt = "UserTookenExt";

	/** session放入cookie登录标识
	  ***/
	public static String Session_CookieLogin = "CookieLogin";

	/************************************用户操作标志*******************************************************/
	/**
	 * 锁定用户
	 **/
	public static String UserOperation_LOCK = "LOCK";
	/**
	 * 删除锁定
	 **/
	public static String UserOperation_DEL_LOCK = "DEL_LOCK";
	/**修改密码**/
	public static String UserOperation_MODIFY_PSD = "MODIFY_PSD";

	/**
	 * 重置电话
	 **/
	public static String UserOperation_RESET_PHONE = "RESET_PHONE";

	/**
	 * 用户操作 重置密码
	 **/
	public static String UserOperation_RESET_PSD = "RESET_PSD";

	/*** 用户禁言**/
	public static String UserOperation_NO_SPEECH = "NO_SPEECH";
	/*** 解除禁言**/
	public static String UserOperation_DEL_SPEECH = "DEL_SPEECH";

	/**
	 * Operation code for changing the head image URL; the two codes after it use an all-caps
	 * USEROPERATION_ prefix instead.
	 */
	public static String UserOperation_CHANGE_HEADURL = "CHANGE_HEADURL";
	
	/** 用户操作  修改昵称**/
	public static String USEROPERATION_CHANGE_NICKNAME="CHANGE_NICKNAME";
	/** 用户操作  修改用户性别**/
	public static String USEROPERATION_CHANGE_SEX="CHANGE_SEX";

}
