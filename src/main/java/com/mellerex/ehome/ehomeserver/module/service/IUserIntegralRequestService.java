package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserIntegralRequest;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 用户积分请求表 服务类
 *
 */
public interface IUserIntegralRequestService extends IBaseService<UserIntegralRequest> {

}
