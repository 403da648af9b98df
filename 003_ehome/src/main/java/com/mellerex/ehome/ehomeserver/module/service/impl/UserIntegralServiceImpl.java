package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserIntegral;
import com.mellerex.ehome.ehomeserver.module.service.IUserIntegralService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 用户积分对象表 服务实现类
 *
 */
@Service
public class UserIntegralServiceImpl extends BaseServiceImpl<UserIntegral> implements IUserIntegralService {

}
