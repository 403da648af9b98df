package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImReporter;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 记者表 服务类
 *
 */
public interface IImReporterService extends IBaseService<ImReporter> {

}
