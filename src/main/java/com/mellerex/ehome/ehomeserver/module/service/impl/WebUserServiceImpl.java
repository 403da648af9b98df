package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.member.WebUser;
import com.mellerex.ehome.ehomeserver.module.service.IWebUserService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 用户信息表 服务实现类
 *
 */
@Service
public class WebUserServiceImpl extends BaseServiceImpl<WebUser> implements IWebUserService {

}
