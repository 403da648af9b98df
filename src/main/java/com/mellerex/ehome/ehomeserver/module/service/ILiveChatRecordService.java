package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.live.LiveChatRecord;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 直播聊天记录表 服务类
 *
 */
public interface ILiveChatRecordService extends IBaseService<LiveChatRecord> {

}
