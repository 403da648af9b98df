package com.mellerex.ehome.front.api.service;

import com.mellerex.ehome.ehomeserver.module.pojo.ApSerClientUser;

/**
 * 客户端用户ext服务类
 */
public interface IApSerClientUserExtService {

	/** 根据用户编码查询状态为1的人员信息 */
	ApSerClientUser selectUserByUserCode(String userCode) throws Exception;

}
