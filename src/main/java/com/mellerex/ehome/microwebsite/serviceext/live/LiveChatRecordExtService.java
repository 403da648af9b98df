package com.mellerex.ehome.microwebsite.serviceext.live;

import com.mellerex.ehome.ehomeserver.module.pojo.live.LiveChatRecord;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.live.LiveChatRecordVo;
import com.mellerex.khala.common.model.PageConfig;

/**
 * Chat records of a live. listForFront returns LiveChatRecord rows, while listForOms returns
 * LiveChatRecordVo views. Both are paged by PageConfig. Delete works either by id or by record.
 */
public interface LiveChatRecordExtService{

	/**
	 * @param liveChatRecord
	 * @param page
	 * @return
	 */
	public DubboResult<LiveChatRecord> listForFront(LiveChatRecord liveChatRecord, PageConfig page);

	/**
	 * @param liveChatRecord
	 * @param page
	 * @return
	 */
	public DubboResult<LiveChatRecordVo> listForOms(LiveChatRecord liveChatRecord, PageConfig page);

	/**
	 * @param liveChatRecord
	 */
	public void save(LiveChatRecord liveChatRecord);

	/**
	 * @param id
	 */
	public void delete(String id);

	/**
	 * @param id
	 * @return
	 */
	public LiveChatRecord get(String id);

	/**
	 * @param liveRecord
	 */
	public void delete(LiveChatRecord liveRecord);

	/**
	 * @param liveChatRecord
	 */
	void update(LiveChatRecord liveChatRecord);

}
