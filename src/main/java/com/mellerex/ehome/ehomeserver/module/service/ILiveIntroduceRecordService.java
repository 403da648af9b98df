package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.live.LiveIntroduceRecord;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 直播介绍记录表 服务类
 *
 */
public interface ILiveIntroduceRecordService extends IBaseService<LiveIntroduceRecord> {

}
