package com.mellerex.ehome.microwebsite.serviceext.integral.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.microwebsite.pojoext.integral.UserLevelExt;
import com.mellerex.ehome.microwebsite.serviceext.integral.IUserLevelExtService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 用户等级 服务实现类
 *
 */
@Service
public class UserLevelExtServiceImpl extends BaseServiceImpl<UserLevelExt> implements IUserLevelExtService {

}
