package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserIntegralRule;
import com.mellerex.ehome.ehomeserver.module.service.IUserIntegralRuleService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 用户积分规则表 服务实现类
 *
 */
@Service
public class UserIntegralRuleServiceImpl extends BaseServiceImpl<UserIntegralRule> implements IUserIntegralRuleService {

}
