package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.member.WebAccount;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 账户信息表 服务类
 *
 */
public interface IWebAccountService extends IBaseService<WebAccount> {

}
