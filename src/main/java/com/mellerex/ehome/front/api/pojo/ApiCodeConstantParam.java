/*
 * Holds the result codes that API responses return, each as a pair of String constants: a
 * four-digit code and a description under the same name plus _DESC. Codes are grouped by leading
 * digit: 0000 for success, 9999 for a system error, 1xxx for authentication, 2xxx for back-office
 * staff login, 3xxx for SMS sending, 4xxx for members and 5xxx for fans. Adding a code means
 * adding both constants side by side.
 */
package com.mellerex.ehome.front.api.pojo;

/**
 * 接口返回编码及说明
 */
public class ApiCodeConstantParam {

	/************************************公共*******************************************************/
	/** 成功 */
	public static final String SUCCESS = "0000";
	/**
	 * Codes are Strings rather than numbers, so the leading zeros of "0000" are kept when the code
	 * is compared or sent.
	 */
	public static final String SUCCESS_DESC = "成功";
	/** 系统错误 */
	public static final String SYSTEM_ERROR = "9999";
	public static final String SYSTEM_ERROR_DESC = "系统错误";

	/************************************鉴权*******************************************************/
	/** 鉴权参数错误 */
	public static final String AUTHOR_PARAM_ERROR = "1001";
	/**
	 * The 1xxx block covers checks on an API caller's credentials, from bad parameters through
	 * timeout and unknown caller to a wrong signature.
	 */
	public static final String AUTHOR_PARAM_ERROR_DESC = "鉴权参数错误";
	/** 鉴权超时 */
	public static final String AUTHOR_TIMEOUT = "1002";
	public static final String AUTHOR_TIMEOUT_DESC = "鉴权超时";
	/** 接口用户不存在 */
	public static final String AUTHOR_USER_NOTEXIT = "1003";
	public static final String AUTHOR_USER_NOTEXIT_DESC = "接口用户不存在";
	/** 签名错误 */
	public static final String SIGN_ERROR = "1004";
	public static final String SIGN_ERROR_DESC = "签名错误";

	/************************************后台用户*******************************************************/
	/** 登录名为空 */
	public static final String OMS_LOGINNAME_EMPTY = "2001";
	/**
	 * The 2xxx codes follow the order of a staff login: login name, staff lookup, password, then
	 * the login identifier being present and correct.
	 */
	public static final String OMS_LOGINNAME_EMPTY_DESC = "登录名为空";
	/** 用户不存在 */
	public static final String OMS_STAFF_NOTEXIT = "2002";
	public static final String OMS_STAFF_NOTEXIT_DESC = "用户不存在";
	/** 密码错误 */
	public static final String OMS_PWD_ERROR = "2003";
	public static final String OMS_PWD_ERROR_DESC = "密码错误";
	/** 登录标识为空 */
	public static final String OMS_LOGINID_EMPTY = "2004";
	public static final String OMS_LOGINID_EMPTY_DESC = "登录标识为空";
	/** 登录标识错误 */
	public static final String OMS_LOGINID_ERROR = "2005";
	public static final String OMS_LOGINID_ERROR_DESC = "登录标识错误";

	/************************************短信*******************************************************/
	/** 号码为空 */
	public static final String SMS_SEND_NUMBER_EMPTY = "3001";
	public static final String SMS_SEND_NUMBER_EMPTY_DESC = "号码为空";
	/** 模板编号为空 */
	public static final String SMS_SEND_TEMPNUM_EMPTY = "3002";
	public static final String SMS_SEND_TEMPNUM_EMPTY_DESC = "模板编号为空";
	/** 模板变量为空 */
	public static final String SMS_SEND_TEMPVARS_EMPTY = "3003";
	public static final String SMS_SEND_TEMPVARS_EMPTY_DESC = "模板变量为空";
	/** 短信发送失败 */
	public static final String SMS_SEND_ERROR = "3004";
	public static final String SMS_SEND_ERROR_DESC = "短信发送失败";

	/************************************会员*******************************************************/
	/** 手机号码为空 */
	public static final String WEBMEMBER_PHONE_NULL = "4001";
	/**
	 * 4001 and 4002 both concern the member's phone number: one is for a missing value, the other
	 * for a number that is already registered.
	 */
	public static final String WEBMEMBER_PHONE_NULL_DESC = "手机号码为空";
	/** 手机号码已存在 */
	public static final String WEBMEMBER_PHONE_EXIT = "4002";
	public static final String WEBMEMBER_PHONE_EXIT_DESC = "手机号码已存在";
	/** 会员不存在 */
	public static final String WEBMEMBER_USER_NOTEXIT = "4003";
	public static final String WEBMEMBER_USER_NOTEXIT_DESC = "会员不存在";

	/************************************粉丝*******************************************************/
	/** 粉丝查询参数为空 */
	public static final String FANS_QUERY_EMPTY = "5001";
	public static final String FANS_QUERY_EMPTY_DESC = "查询参数为空";
	/** 粉丝查询失败 */
	public static final String FANS_QUERY_ERROR = "5002";
	public static final String FANS_QUERY_ERROR_DESC = "粉丝查询失败";
}
