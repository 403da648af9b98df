package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.area.Area;
import com.mellerex.ehome.ehomeserver.module.service.IAreaService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 区域表 服务实现类
 *
 */
@Service
public class AreaServiceImpl extends BaseServiceImpl<Area> implements IAreaService {

}
