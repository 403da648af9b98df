package com.mellerex.ehome.microwebsite.serviceext.live;

import com.mellerex.ehome.ehomeserver.module.pojo.live.TbVmVideo;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.help.ServerResult;
import com.mellerex.ehome.microwebsite.pojoext.live.TbVmVideoVo;
import com.mellerex.khala.common.model.PageConfig;

/**
 * Live replay videos. liveId is an Integer here, so a String live id from LiveManageService needs
 * converting first.
 */
public interface LiveVmVideoExtService{
	/**
	 * 获取直播回放信息
	 * @param liveId
	 * 直播编号
	 * @return
	 */
	public ServerResult showVmVideo(Integer liveId);

	/**
	 * 获取历史直播列表信息
	 * @param page
	 * @return
	 */
	public DubboResult<TbVmVideoVo> getLiveList(PageConfig page);

	/**
	 * 获取视频数据
	 * @param liveId
	 * @return
	 */
	public TbVmVideo getLive(Integer liveId);

	/**
	 * 点赞数方法
	 * @param infoId
	 */
	public void thumbUpAddOne(Integer infoId);
}
