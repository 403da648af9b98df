package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserIntegralRequest;
import com.mellerex.ehome.ehomeserver.module.service.IUserIntegralRequestService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 用户积分请求表 服务实现类
 *
 */
@Service
public class UserIntegralRequestServiceImpl extends BaseServiceImpl<UserIntegralRequest> implements IUserIntegralRequestService {

}
