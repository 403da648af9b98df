package com.mellerex.ehome.microwebsite.serviceext.activity;

import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserCollection;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 用户收藏Service层
 */
public interface IUserCollectionService extends IBaseService<UserCollection> {

	
}
