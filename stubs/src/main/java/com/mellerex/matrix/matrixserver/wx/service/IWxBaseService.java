// 替代件 (stand-in): 微信公众号平台 matrix 的 IWxBaseService 接口，仅含本项目调用的成员
package com.mellerex.matrix.matrixserver.wx.service;

import com.mellerex.matrix.matrixserver.wx.ext.user.pojo.User;

import net.sf.json.JSONObject;

public interface IWxBaseService {

	/** 网页授权 code 换取 {openid, access_token}，失败返回 null */
	JSONObject getTokenOpenIdByCode(String code);

	/** 用网页授权 access_token 与 openid 取用户信息，失败返回 null */
	User getAuthUserByCodeAndOpenId(String accessToken, String openId);

}
