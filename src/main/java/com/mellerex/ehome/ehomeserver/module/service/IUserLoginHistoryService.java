package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.member.UserLoginHistory;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 用户登陆历史记录表 服务类
 *
 */
public interface IUserLoginHistoryService extends IBaseService<UserLoginHistory> {

}
