package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserIntegral;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 用户积分对象表 服务类
 *
 */
public interface IUserIntegralService extends IBaseService<UserIntegral> {

}
