package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.integral.UserLevel;
import com.mellerex.ehome.ehomeserver.module.service.IUserLevelService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 用户等级表 服务实现类
 *
 */
@Service
public class UserLevelServiceImpl extends BaseServiceImpl<UserLevel> implements IUserLevelService {

}
