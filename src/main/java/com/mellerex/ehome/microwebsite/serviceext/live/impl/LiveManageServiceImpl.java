/*
 * Maps a lecture to a room name on the external chat push server. Only createLive does any work;
 * every other method throws UnsupportedOperationException when called. The room name is derived
 * purely from the id, so nothing is stored or contacted here.
 */
package com.mellerex.ehome.microwebsite.serviceext.live.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.live.LiveInfo;
import com.mellerex.ehome.microwebsite.pojoext.live.LiveResult;
import com.mellerex.ehome.microwebsite.pojoext.live.LiveViewerManageVo;
import com.mellerex.ehome.microwebsite.serviceext.live.LiveManageService;
import com.mellerex.khala.common.model.PageConfig;

/**
 * 直播管理：聊天推送服务器（本程序之外）上的房间
 *
 */
@Service
public class LiveManageServiceImpl implements LiveManageService {

	/** 房间名前缀 */
	public static final String ROOM_PREFIX = "live";

	/**
	 * 直播对应的房间名（同一直播同一房间），浏览器连 http://ip:port/房间名
	 */
	@Override
	public String createLive(String lectureId) {
		// Plain string concatenation, so the same id always gives the same room: lecture "42"
		// gives "live42". A null id gives "livenull".
		return ROOM_PREFIX + lectureId;
	}

	/** 以下为后台管理所用，前台不调用 */
	@Override
	public Boolean removeLive(String liveId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public LiveInfo getLiveInfo() {
		throw new UnsupportedOperationException();
	}

	@Override
	public LiveResult startLive() {
		throw new UnsupportedOperationException();
	}

	@Override
	public LiveResult stopLive() {
		throw new UnsupportedOperationException();
	}

	@Override
	public DubboResult<LiveViewerManageVo> getChartData(LiveViewerManageVo liveViewerManage, PageConfig page) {
		throw new UnsupportedOperationException();
	}

	@Override
	public DubboResult<LiveViewerManageVo> getMaxHoursNum(LiveViewerManageVo liveViewerManage, PageConfig page) {
		throw new UnsupportedOperationException();
	}

	@Override
	public DubboResult<LiveViewerManageVo> getTotalViewIP(LiveViewerManageVo liveViewerManage, PageConfig page) {
		throw new UnsupportedOperationException();
	}

	@Override
	public DubboResult<LiveViewerManageVo> getTotalViewCount(LiveViewerManageVo liveViewerManage, PageConfig page) {
		throw new UnsupportedOperationException();
	}

	@Override
	public DubboResult<LiveViewerManageVo> selectLiveDetailByLiveId(LiveViewerManageVo liveViewerManage, PageConfig page) {
		throw new UnsupportedOperationException();
	}
}
