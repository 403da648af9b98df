/*
 * Exposes live chat records to the front end as a paged list, newest first, and a single fetch by
 * id. Writes and the management listing are overridden to throw UnsupportedOperationException, so
 * this bean only reads.
 */
package com.mellerex.ehome.microwebsite.serviceext.live.impl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.live.LiveChatRecord;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.live.LiveChatRecordVo;
import com.mellerex.ehome.microwebsite.serviceext.live.LiveChatRecordExtService;
import com.mellerex.khala.common.model.PageConfig;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 直播聊天记录 服务实现类
 *
 */
@Service
public class LiveChatRecordExtServiceImpl extends BaseServiceImpl<LiveChatRecord> implements LiveChatRecordExtService {

	@Override
	public DubboResult<LiveChatRecord> listForFront(LiveChatRecord liveChatRecord, PageConfig page) {
		List<Object> args = new ArrayList<Object>();
		// The inherited where builds conditions from the record bean into args, and the same
		// fragment drives both the data and count queries.
		String where = where(liveChatRecord, args);
		DubboResult<LiveChatRecord> result = new DubboResult<LiveChatRecord>();
		// SEND_TIME descending puts the newest messages first; the page config is passed and
		// returned as given.
		result.setResulstList(page("select * from " + tableName + where + " order by SEND_TIME desc",
				"select count(*) from " + tableName + where, page, rowMapper, args.toArray()));
		result.setPageConfig(page);
		result.setSucResult();
		return result;
	}

	@Override
	public LiveChatRecord get(String id) {
		// Delegates to the inherited lookup by id.
		return super.get(id);
	}

	/** 以下为聊天服务器、后台管理所用，前台不调用 */
	@Override
	public DubboResult<LiveChatRecordVo> listForOms(LiveChatRecord liveChatRecord, PageConfig page) {
		// Each write or management method here throws UnsupportedOperationException, so callers
		// must not route them through this bean.
		throw new UnsupportedOperationException();
	}

	@Override
	public void save(LiveChatRecord liveChatRecord) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void delete(String id) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void delete(LiveChatRecord liveRecord) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void update(LiveChatRecord liveChatRecord) {
		throw new UnsupportedOperationException();
	}
}
