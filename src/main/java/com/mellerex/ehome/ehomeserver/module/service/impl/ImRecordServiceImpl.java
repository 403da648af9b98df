package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImRecord;
import com.mellerex.ehome.ehomeserver.module.service.IImRecordService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 信息浏览记录表 服务实现类
 *
 */
@Service
public class ImRecordServiceImpl extends BaseServiceImpl<ImRecord> implements IImRecordService {

}
