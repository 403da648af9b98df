package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.upload.PaFile;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 附件表 服务类
 *
 */
public interface IPaFileService extends IBaseService<PaFile> {

}
