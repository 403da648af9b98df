package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserCollection;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 用户收藏表 服务类
 *
 */
public interface IUserCollectionService extends IBaseService<UserCollection> {

}
