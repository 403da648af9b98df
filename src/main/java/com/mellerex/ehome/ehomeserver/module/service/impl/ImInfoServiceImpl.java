package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImInfo;
import com.mellerex.ehome.ehomeserver.module.service.IImInfoService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 信息表 服务实现类
 *
 */
@Service
public class ImInfoServiceImpl extends BaseServiceImpl<ImInfo> implements IImInfoService {

}
