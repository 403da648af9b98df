package com.mellerex.ehome.microwebsite.serviceext.integral;

import com.mellerex.ehome.microwebsite.pojoext.integral.UserIntegralRuleExt;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 用户积分与规则
 *
 */
public interface IUserIntegralRuleExtService extends IBaseService<UserIntegralRuleExt> {
}
