package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserThumbsUp;
import com.mellerex.ehome.ehomeserver.module.service.IUserThumbsUpService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 用户点赞表 服务实现类
 *
 */
@Service
public class UserThumbsUpServiceImpl extends BaseServiceImpl<UserThumbsUp> implements IUserThumbsUpService {

}
