// 替代件 (stand-in): 微信公众号平台 matrix 的 IWxUserService 实现，不联网：昵称为 "微信用户C" 的粉丝即授权 code C 的用户（StandInWxUsers）
package com.mellerex.matrix.server.wxmsg.service.impl;

import com.mellerex.matrix.matrixserver.module.pojo.PaPublicFans;
import com.mellerex.matrix.matrixserver.wx.service.impl.StandInWxUsers;
import com.mellerex.matrix.server.wxmsg.service.IWxUserService;
import com.mellerex.matrix.util.DubboResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class WxUserServiceImpl implements IWxUserService {

	@Override
	public DubboResult queryFansByNickName(String appId, String nickName) {
		List<PaPublicFans> fans = new ArrayList<PaPublicFans>();
		if (nickName != null && nickName.startsWith(StandInWxUsers.NICKNAME_PREFIX)) {
			String code = nickName.substring(StandInWxUsers.NICKNAME_PREFIX.length());
			if (!StandInWxUsers.isBlank(code)) {
				PaPublicFans f = new PaPublicFans();
				f.setFansStatus("S0A");
				f.setSubscribeTime(new Date());
				f.setOpenId(StandInWxUsers.openid(code));
				f.setUnionId(StandInWxUsers.unionid(code));
				f.setNickname(nickName);
				fans.add(f);
			}
		}
		DubboResult result = new DubboResult();
		result.setSuccess(true);
		result.setData(fans);
		return result;
	}

}
