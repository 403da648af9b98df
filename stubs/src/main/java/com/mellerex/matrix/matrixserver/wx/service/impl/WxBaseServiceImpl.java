// 替代件 (stand-in): 微信公众号平台 matrix 的 IWxBaseService 实现，不联网，按 StandInWxUsers 的约定答复
package com.mellerex.matrix.matrixserver.wx.service.impl;

import com.mellerex.matrix.matrixserver.wx.ext.user.pojo.User;
import com.mellerex.matrix.matrixserver.wx.service.IWxBaseService;

import net.sf.json.JSONObject;

import org.springframework.stereotype.Service;

@Service
public class WxBaseServiceImpl implements IWxBaseService {

	@Override
	public JSONObject getTokenOpenIdByCode(String code) {
		if (StandInWxUsers.isBlank(code)) {
			return null;
		}
		JSONObject o = new JSONObject();
		o.put("access_token", StandInWxUsers.accessToken(code));
		o.put("expires_in", 7200);
		o.put("openid", StandInWxUsers.openid(code));
		o.put("scope", "snsapi_userinfo");
		return o;
	}

	@Override
	public User getAuthUserByCodeAndOpenId(String accessToken, String openId) {
		String code = StandInWxUsers.codeOfOpenid(openId);
		// access_token 须与 openid 属同一次授权
		if (code == null || !StandInWxUsers.accessToken(code).equals(accessToken)) {
			return null;
		}
		User user = new User();
		user.setSubscribe(1);
		user.setSubscribe_time(System.currentTimeMillis() / 1000);
		user.setOpenid(openId);
		user.setUnionid(StandInWxUsers.unionid(code));
		user.setNickname(StandInWxUsers.nickname(code));
		user.setHeadimgurl("");
		return user;
	}

}
