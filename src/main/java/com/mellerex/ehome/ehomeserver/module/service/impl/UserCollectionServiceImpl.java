package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserCollection;
import com.mellerex.ehome.ehomeserver.module.service.IUserCollectionService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 用户收藏表 服务实现类
 *
 */
@Service
public class UserCollectionServiceImpl extends BaseServiceImpl<UserCollection> implements IUserCollectionService {

}
