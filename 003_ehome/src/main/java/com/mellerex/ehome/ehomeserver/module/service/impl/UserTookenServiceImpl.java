package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.member.UserTooken;
import com.mellerex.ehome.ehomeserver.module.service.IUserTookenService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 用户令牌表 服务实现类
 *
 */
@Service
public class UserTookenServiceImpl extends BaseServiceImpl<UserTooken> implements IUserTookenService {

}
