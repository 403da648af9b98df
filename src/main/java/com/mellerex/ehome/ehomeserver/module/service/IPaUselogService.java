package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.PaUselog;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 操作日志表 服务类
 *
 */
public interface IPaUselogService extends IBaseService<PaUselog> {

}
