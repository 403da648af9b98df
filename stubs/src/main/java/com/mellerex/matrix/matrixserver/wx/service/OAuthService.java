// 替代件 (stand-in): 微信公众号平台 matrix 的 OAuthService 接口，仅含本项目调用的成员
package com.mellerex.matrix.matrixserver.wx.service;

import com.mellerex.matrix.matrixserver.wx.ext.user.pojo.SnsapiUserinfo;

public interface OAuthService {

	/** 网页授权 code 换取用户信息，失败返回 null */
	SnsapiUserinfo getWeiXinUser(String code);

}
