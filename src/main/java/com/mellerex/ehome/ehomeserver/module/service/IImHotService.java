package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImHot;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 热门搜索表 服务类
 *
 */
public interface IImHotService extends IBaseService<ImHot> {

}
