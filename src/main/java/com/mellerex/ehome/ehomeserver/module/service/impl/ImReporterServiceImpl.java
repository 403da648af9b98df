package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImReporter;
import com.mellerex.ehome.ehomeserver.module.service.IImReporterService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 记者表 服务实现类
 *
 */
@Service
public class ImReporterServiceImpl extends BaseServiceImpl<ImReporter> implements IImReporterService {

}
