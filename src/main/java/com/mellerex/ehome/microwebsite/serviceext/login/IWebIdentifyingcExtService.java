package com.mellerex.ehome.microwebsite.serviceext.login;

import com.mellerex.ehome.microwebsite.pojoext.login.WebIdentifyingcExt;

/**
 * 验证码ext服务类
 */
public interface IWebIdentifyingcExtService {

	/** 发送验证码 */
	public WebIdentifyingcExt SendValidateCode(String mobile, String toUserId, String funCode, String templetCode, String identifyingIp);

}
