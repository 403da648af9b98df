package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.member.UserTooken;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 用户令牌表 服务类
 *
 */
public interface IUserTookenService extends IBaseService<UserTooken> {

}
