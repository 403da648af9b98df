/*
 * Serves host introduction records to the front end as two disjoint sets, so no record appears in
 * both. Pinned records (ORDER_BY above 0) come from getTop, and every other record comes from the
 * paged list. Both wrap their rows through the shared result helper. Every write and history
 * method throws UnsupportedOperationException whenever it is called.
 */
package com.mellerex.ehome.microwebsite.serviceext.live.impl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.live.LiveIntroduceRecord;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.live.LiveIntroduceRecordVo;
import com.mellerex.ehome.microwebsite.serviceext.live.LiveIntroduceRecordExtService;
import com.mellerex.khala.common.model.PageConfig;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 直播介绍记录（主持人发言） 服务实现类；ORDER_BY 大于0为置顶
 *
 */
@Service
public class LiveIntroduceRecordExtServiceImpl extends BaseServiceImpl<LiveIntroduceRecordVo> implements LiveIntroduceRecordExtService {

	@Override
	public DubboResult<LiveIntroduceRecordVo> list(LiveIntroduceRecord liveIntroduceRecord, PageConfig pageConfig) {
		LiveIntroduceRecordVo example = new LiveIntroduceRecordVo();
		BeanUtils.copyProperties(liveIntroduceRecord, example);
		// Clearing orderBy keeps it out of the conditions that where() builds from the example.
		// The pinned/unpinned split is fixed instead by the clause added on the next statement.
		example.setOrderBy(null);
		List<Object> args = new ArrayList<Object>();
		//置顶的由 getTop 取，不在此列出
		String where = where(example, args) + " and coalesce(ORDER_BY,0)<=0";
		// coalesce treats a null ORDER_BY as 0, so rows with a null or non-positive value are
		// listed here, while a row with ORDER_BY 3 is left to getTop. The count query reuses the
		// same where and args, so the page total matches the listed rows. Rows come newest
		// PUBLISH_TIME first.
		return result(page("select * from " + tableName + where + " order by PUBLISH_TIME desc",
				"select count(*) from " + tableName + where, pageConfig, rowMapper, args.toArray()), pageConfig);
	}

	/**
	 * 置顶记录
	 * @param liveId 直播ID
	 * @return 按显示顺序的倒序（调用方逐条插到最前）
	 */
	@Override
	public DubboResult<LiveIntroduceRecordVo> getTop(Integer liveId) {
		List<LiveIntroduceRecordVo> list = new ArrayList<LiveIntroduceRecordVo>();
		// A null liveId skips the query and yields an empty, successful result.
		if (liveId != null) {
			list = query("select * from " + tableName + " where LIVE_ID=? and ORDER_BY>0 order by ORDER_BY, PUBLISH_TIME", liveId);
		}
		PageConfig pageConfig = new PageConfig();
		// The pinned set is returned whole, with no paging, so the row count is simply the list
		// size.
		pageConfig.setRowCount(list.size());
		return result(list, pageConfig);
	}

	/**
	 * Shared wrapper for list and getTop. It always marks the result successful and carries the
	 * given page settings back to the caller.
	 */
	private DubboResult<LiveIntroduceRecordVo> result(List<LiveIntroduceRecordVo> list, PageConfig pageConfig) {
		DubboResult<LiveIntroduceRecordVo> result = new DubboResult<LiveIntroduceRecordVo>();
		result.setResulstList(list);
		result.setPageConfig(pageConfig);
		result.setSucResult();
		return result;
	}

	/** 以下为聊天服务器、后台管理所用，前台不调用 */
	@Override
	public void save(LiveIntroduceRecord rdm) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void delete(String id) {
		throw new UnsupportedOperationException();
	}

	@Override
	public LiveIntroduceRecord get(String id) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void delete(LiveIntroduceRecord liveRecord) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void update(LiveIntroduceRecord liveRecord) {
		throw new UnsupportedOperationException();
	}

	@Override
	public DubboResult<LiveIntroduceRecordVo> getIntroduceHis(Integer liveId, PageConfig pageConfig, String userId) {
		throw new UnsupportedOperationException();
	}
}
