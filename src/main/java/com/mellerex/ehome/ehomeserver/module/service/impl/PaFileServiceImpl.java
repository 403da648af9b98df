package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.upload.PaFile;
import com.mellerex.ehome.ehomeserver.module.service.IPaFileService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 附件表 服务实现类
 *
 */
@Service
public class PaFileServiceImpl extends BaseServiceImpl<PaFile> implements IPaFileService {

}
