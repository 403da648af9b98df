package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.live.LiveIntroduceRecord;
import com.mellerex.ehome.ehomeserver.module.service.ILiveIntroduceRecordService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 直播介绍记录表 服务实现类
 *
 */
@Service
public class LiveIntroduceRecordServiceImpl extends BaseServiceImpl<LiveIntroduceRecord> implements ILiveIntroduceRecordService {

}
