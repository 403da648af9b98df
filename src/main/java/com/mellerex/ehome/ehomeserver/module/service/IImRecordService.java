package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImRecord;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 信息浏览记录表 服务类
 *
 */
public interface IImRecordService extends IBaseService<ImRecord> {

}
