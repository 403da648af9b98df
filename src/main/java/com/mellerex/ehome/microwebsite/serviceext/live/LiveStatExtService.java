/*
 * Declares one paged statistics query in which a LiveStatVo supplies the filter conditions and
 * LiveStatVo rows come back in a DubboResult.
 */
package com.mellerex.ehome.microwebsite.serviceext.live;

import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.live.LiveStatVo;
import com.mellerex.khala.common.model.PageConfig;

public interface LiveStatExtService{

	/**
	 * 获取统计数据列表
	 * @param queryCon
	 * @param page
	 * @return
	 */
	public DubboResult<LiveStatVo> getStatList(LiveStatVo queryCon, PageConfig page);
}
