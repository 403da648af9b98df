package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.ApSerClientLog;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 接口调用日志表 服务类
 *
 */
public interface IApSerClientLogService extends IBaseService<ApSerClientLog> {

}
