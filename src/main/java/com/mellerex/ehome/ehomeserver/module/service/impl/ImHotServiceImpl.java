package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImHot;
import com.mellerex.ehome.ehomeserver.module.service.IImHotService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 热门搜索表 服务实现类
 *
 */
@Service
public class ImHotServiceImpl extends BaseServiceImpl<ImHot> implements IImHotService {

}
