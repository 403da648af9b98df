package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.area.Area;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 区域表 服务类
 *
 */
public interface IAreaService extends IBaseService<Area> {

}
