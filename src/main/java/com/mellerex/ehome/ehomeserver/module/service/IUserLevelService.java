package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.integral.UserLevel;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 用户等级表 服务类
 *
 */
public interface IUserLevelService extends IBaseService<UserLevel> {

}
