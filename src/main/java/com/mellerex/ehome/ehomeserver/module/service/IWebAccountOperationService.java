package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.member.WebAccountOperation;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 账户操作表 服务类
 *
 */
public interface IWebAccountOperationService extends IBaseService<WebAccountOperation> {

}
