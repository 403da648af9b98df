/*
 * Lists the user actions that can be logged. Each constant pairs a business category code with a
 * category description and an action description, and several constants share one category code.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.log;

/**
 * 用户行为日志记录类型
 */
public enum USER_LOG_TYPE {
	USER_USERINFO("MICRO_WEB_SYSTEM", "修改昵称或者性别","修改昵称或者性别"),
	USER_REHEADURL("MICRO_WEB_SYSTEM", "用户重置密码","用户重置密码"),
	USER_RESETPHONE("MICRO_WEB_SYSTEM", "用户重置密码","用户重置密码"),
	USER_reSetPsd("MICRO_WEB_SYSTEM", "用户重置密码","用户重置密码"),
	USER_LOGIN("MICRO_WEB_SYSTEM", "用户登录","用户登录"),
	USER_LOGIN_OUT("MICRO_WEB_SYSTEM", "用户退出","用户退出"),
	USER_LOGIN_REGISTER("MICRO_WEB_SYSTEM", "用户注册","用户注册"),
	USER_DELETE_COMMENT("COMMENT", "用户删除评论","用户删除评论"),
	USER_SAVE_COMMENT("COMMENT", "提交评论","提交评论"),
	USER_SAVE_COLLECTION("COLLECTION", "用户收藏","用户收藏"),
	USER_DELETE_COLLECTION("COLLECTION", "用户取消收藏","用户取消收藏"),

	;

	/**
	 * Arguments arrive as code, category description, action description, which is not the order
	 * in which the fields are declared below.
	 */
	USER_LOG_TYPE(String busCode, String busName,String name){
		this.busCode = busCode;
		this.busName = busName;
		this.name = name;
	}
	/** 描述 */
	private String name;
	/** 业务类别编码 */
	private String busCode;
	/** 业务类别描述 */
	private String busName;

	public String getName() {
		return name;
	}
	/** 业务类别编码 */
	public String getBusCode() {
		return busCode;
	}
	/** 业务类别描述 */
	public String getBusName() {
		return busName;
	}
}
