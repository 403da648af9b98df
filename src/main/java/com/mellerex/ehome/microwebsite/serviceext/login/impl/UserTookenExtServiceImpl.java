package com.mellerex.ehome.microwebsite.serviceext.login.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.microwebsite.pojoext.login.UserTookenExt;
import com.mellerex.ehome.microwebsite.serviceext.login.IUserTookenExtService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 用户令牌ext 服务实现类
 *
 */
@Service
public class UserTookenExtServiceImpl extends BaseServiceImpl<UserTookenExt> implements IUserTookenExtService {

}
