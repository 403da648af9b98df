package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImInfo;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 信息表 服务类
 *
 */
public interface IImInfoService extends IBaseService<ImInfo> {

}
