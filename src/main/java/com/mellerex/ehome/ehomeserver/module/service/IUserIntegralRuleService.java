package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserIntegralRule;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 用户积分规则表 服务类
 *
 */
public interface IUserIntegralRuleService extends IBaseService<UserIntegralRule> {

}
