package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.live.LiveChatRecord;
import com.mellerex.ehome.ehomeserver.module.service.ILiveChatRecordService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 直播聊天记录表 服务实现类
 *
 */
@Service
public class LiveChatRecordServiceImpl extends BaseServiceImpl<LiveChatRecord> implements ILiveChatRecordService {

}
