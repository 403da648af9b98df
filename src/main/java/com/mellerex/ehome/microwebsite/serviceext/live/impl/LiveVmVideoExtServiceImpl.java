/*
 * Reads live videos together with their click and like counters, and increments the like counter.
 * The shared SELECT gives the single and paged reads the same statistic columns. Its left join
 * keeps videos that have no live_stat row, with their counters null.
 */
package com.mellerex.ehome.microwebsite.serviceext.live.impl;

import java.util.List;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.live.TbVmVideo;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.help.ServerResult;
import com.mellerex.ehome.microwebsite.pojoext.live.TbVmVideoVo;
import com.mellerex.ehome.microwebsite.serviceext.live.LiveVmVideoExtService;
import com.mellerex.khala.common.model.PageConfig;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 直播视频 服务实现类（点击量、点赞量取自 live_stat）
 *
 */
@Service
public class LiveVmVideoExtServiceImpl extends BaseServiceImpl<TbVmVideoVo> implements LiveVmVideoExtService {

	/** 视频及其统计 */
	private static final String SELECT = "select v.*, s.TOTAL_NUMBER, s.THUMP_UP_NUMBER as THUMB_UP_NUMBER from tb_vm_video v"
			+ " left join live_stat s on s.LIVE_ID=v.LIVE_ID";

	@Override
	public ServerResult showVmVideo(Integer liveId) {
		// Only the first matching row is returned; the result holds null when the live has no
		// video.
		List<TbVmVideoVo> list = query(SELECT + " where v.LIVE_ID=?", liveId);
		return ServerResult.ok(list.isEmpty() ? null : list.get(0));
	}

	@Override
	public DubboResult<TbVmVideoVo> getLiveList(PageConfig page) {
		DubboResult<TbVmVideoVo> result = new DubboResult<TbVmVideoVo>();
		// The count query reads tb_vm_video alone. It agrees with the joined row count only while
		// each LIVE_ID has at most one live_stat row.
		result.setResulstList(page(SELECT + " order by v.START_TIME desc", "select count(*) from tb_vm_video", page, rowMapper));
		result.setPageConfig(page);
		result.setSucResult();
		return result;
	}

	@Override
	public TbVmVideo getLive(Integer liveId) {
		// Plain table read by id, without the joined statistics.
		return get(liveId);
	}

	@Override
	public void thumbUpAddOne(Integer infoId) {
		// Updates first and inserts only when no row changed. A null counter becomes 1 through
		// coalesce, 5 becomes 6, and a live with no stats row gets a new row starting at 1.
		int n = jdbcTemplate.update("update live_stat set THUMP_UP_NUMBER=coalesce(THUMP_UP_NUMBER,0)+1 where LIVE_ID=?", infoId);
		if (n == 0) {
			jdbcTemplate.update("insert into live_stat (LIVE_ID, THUMP_UP_NUMBER) values (?, 1)", infoId);
		}
	}
}
