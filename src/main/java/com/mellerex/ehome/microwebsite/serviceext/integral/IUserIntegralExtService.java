package com.mellerex.ehome.microwebsite.serviceext.integral;

import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.behavior.UserIntegralExt;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 用户积分
 * 
 */
public interface IUserIntegralExtService extends IBaseService<UserIntegralExt> {

	/***
	 * 
	 * @Method: addIntegralRecord 
	 * @Description: 增加用户积分方法
	 * @param infoType 分享 评论 点赞等信息类型
	 * @param userExt 用户的session会话信息
	 * @return
	 */
	public DubboResult<UserIntegralExt>  addIntegralRecord(String infoType,WebUserExt userExt);

	/*****
	 * @Titile:getPersonIntegralDay
	 * @Description:获取会话用户积分总计
	 * @param userExt
	 * @return
	 */
    public DubboResult<UserIntegralExt>  getPersonIntegralDay(WebUserExt userExt);

}
