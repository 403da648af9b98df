// 替代件 (stand-in): 微信公众号平台 matrix 的 IWxUserService 接口，仅含本项目调用的成员
package com.mellerex.matrix.server.wxmsg.service;

import com.mellerex.matrix.util.DubboResult;

public interface IWxUserService {

	/** 按公众号与昵称查询粉丝，data 为 List<PaPublicFans> */
	DubboResult queryFansByNickName(String appId, String nickName);

}
