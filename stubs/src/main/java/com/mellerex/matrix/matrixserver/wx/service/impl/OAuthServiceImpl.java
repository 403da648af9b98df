// 替代件 (stand-in): 微信公众号平台 matrix 的 OAuthService 实现，不联网，按 StandInWxUsers 的约定答复
package com.mellerex.matrix.matrixserver.wx.service.impl;

import com.mellerex.matrix.matrixserver.wx.ext.user.pojo.SnsapiUserinfo;
import com.mellerex.matrix.matrixserver.wx.service.OAuthService;

import java.util.ArrayList;

import org.springframework.stereotype.Service;

@Service
public class OAuthServiceImpl implements OAuthService {

	@Override
	public SnsapiUserinfo getWeiXinUser(String code) {
		if (StandInWxUsers.isBlank(code)) {
			return null;
		}
		SnsapiUserinfo user = new SnsapiUserinfo();
		user.setOpenid(StandInWxUsers.openid(code));
		user.setUnionid(StandInWxUsers.unionid(code));
		user.setNickname(StandInWxUsers.nickname(code));
		user.setSex("1");
		user.setLanguage("zh_CN");
		user.setCountry("中国");
		user.setProvince("");
		user.setCity("");
		user.setHeadimgurl("");
		user.setPrivilege(new ArrayList<String>());
		return user;
	}

}
