package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.member.WebUser;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 用户信息表 服务类
 *
 */
public interface IWebUserService extends IBaseService<WebUser> {

}
