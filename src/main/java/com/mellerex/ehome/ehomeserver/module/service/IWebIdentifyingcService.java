package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.member.WebIdentifyingc;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 验证码表 服务类
 *
 */
public interface IWebIdentifyingcService extends IBaseService<WebIdentifyingc> {

}
