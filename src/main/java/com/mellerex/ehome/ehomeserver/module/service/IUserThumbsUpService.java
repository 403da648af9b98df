package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserThumbsUp;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 用户点赞表 服务类
 *
 */
public interface IUserThumbsUpService extends IBaseService<UserThumbsUp> {

}
