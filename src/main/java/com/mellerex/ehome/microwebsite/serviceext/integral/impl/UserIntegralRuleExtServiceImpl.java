package com.mellerex.ehome.microwebsite.serviceext.integral.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.microwebsite.pojoext.integral.UserIntegralRuleExt;
import com.mellerex.ehome.microwebsite.serviceext.integral.IUserIntegralRuleExtService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 用户积分与规则 服务实现类
 *
 */
@Service
public class UserIntegralRuleExtServiceImpl extends BaseServiceImpl<UserIntegralRuleExt> implements IUserIntegralRuleExtService {

}
