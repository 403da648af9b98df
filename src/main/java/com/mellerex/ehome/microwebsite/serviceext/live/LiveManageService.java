package com.mellerex.ehome.microwebsite.serviceext.live;

import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.live.LiveInfo;
import com.mellerex.ehome.microwebsite.pojoext.live.LiveResult;
import com.mellerex.ehome.microwebsite.pojoext.live.LiveViewerManageVo;
import com.mellerex.khala.common.model.PageConfig;

/**
 * 直播管理接口类
 */
public interface LiveManageService {

	/**
	 * Creates a live for the given lecture id. The live id comes back as a String, the same type
	 * removeLive takes.
	 */
	public String createLive(String lectureId);

	public Boolean removeLive(String liveId);
	
	/**
	 * getLiveInfo, startLive and stopLive take no live id. They act on a live the implementation
	 * holds, not on one passed in by the caller.
	 */
	public LiveInfo getLiveInfo();
	
	public LiveResult startLive();
	
	public LiveResult stopLive();

	/**
	 * 历史数据图表展现
	 * @param liveViewerManage
	 * @return
	 */
	public DubboResult<LiveViewerManageVo> getChartData(LiveViewerManageVo liveViewerManage,PageConfig page);

	/**
	 * 最大时段在线观看人数
	 * @param liveViewerManage
	 * @param page
	 * @return
	 */
	public DubboResult<LiveViewerManageVo> getMaxHoursNum(LiveViewerManageVo liveViewerManage, PageConfig page);

	/**
	 * 获取累计观看IP数、累计观看总时长、次日留存率
	 * @param liveViewerManage
	 * @param page
	 * @return
	 */
	public DubboResult<LiveViewerManageVo> getTotalViewIP(LiveViewerManageVo liveViewerManage, PageConfig page);

	/**
	 * 累计观看人数
	 * @param liveViewerManage
	 * @param page
	 * @return
	 */
	public DubboResult<LiveViewerManageVo> getTotalViewCount(LiveViewerManageVo liveViewerManage, PageConfig page);

	/**
	 * 查询数据信息
	 * @param liveViewerManage
	 * @param page
	 * @return
	 */
	public DubboResult<LiveViewerManageVo> selectLiveDetailByLiveId(LiveViewerManageVo liveViewerManage, PageConfig page);
}
