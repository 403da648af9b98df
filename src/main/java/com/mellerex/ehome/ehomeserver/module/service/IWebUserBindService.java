package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.member.WebUserBind;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 用户绑定表 服务类
 *
 */
public interface IWebUserBindService extends IBaseService<WebUserBind> {

}
