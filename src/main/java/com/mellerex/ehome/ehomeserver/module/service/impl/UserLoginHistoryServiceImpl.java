package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.member.UserLoginHistory;
import com.mellerex.ehome.ehomeserver.module.service.IUserLoginHistoryService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 用户登陆历史记录表 服务实现类
 *
 */
@Service
public class UserLoginHistoryServiceImpl extends BaseServiceImpl<UserLoginHistory> implements IUserLoginHistoryService {

}
