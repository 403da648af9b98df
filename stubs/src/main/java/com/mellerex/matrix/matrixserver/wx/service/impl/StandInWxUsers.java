// 替代件 (stand-in): 微信平台及第三方登录替代件（ThirdAppStandInServer）共用的用户约定（不联网）：授权 code C 对应 openid "o_C"、unionid "u_C"、access_token "t_C"、昵称 "微信用户C"
package com.mellerex.matrix.matrixserver.wx.service.impl;

public final class StandInWxUsers {

	public static final String NICKNAME_PREFIX = "微信用户";

	private StandInWxUsers() {
	}

	public static boolean isBlank(String s) {
		return s == null || s.trim().isEmpty();
	}

	public static String openid(String code) {
		return "o_" + code;
	}

	public static String unionid(String code) {
		return "u_" + code;
	}

	public static String accessToken(String code) {
		return "t_" + code;
	}

	public static String nickname(String code) {
		return NICKNAME_PREFIX + code;
	}

	/** 由 openid 反推 code，非本约定的 openid 返回 null */
	public static String codeOfOpenid(String openid) {
		return openid != null && openid.startsWith("o_") && openid.length() > 2 ? openid.substring(2) : null;
	}

}
