package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.log.UserOperation;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 用户行为操作日志表 服务类
 *
 */
public interface IUserOperationService extends IBaseService<UserOperation> {

}
