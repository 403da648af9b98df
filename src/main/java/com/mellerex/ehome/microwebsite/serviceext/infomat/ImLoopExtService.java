/*
 * Declares a single paged carousel query whose matches come back as ImLoopVo items in a
 * DubboResult.
 */
package com.mellerex.ehome.microwebsite.serviceext.infomat;

import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.informat.ImLoopVo;
import com.mellerex.khala.common.model.PageConfig;

public interface ImLoopExtService {
	
	/**
	 * 按地市ID查询轮播图
	 * @param query 查询条件（地市、状态、类型）
	 * @param page
	 * @return
	 */
	DubboResult<ImLoopVo> selectByAreaId(ImLoopVo query, PageConfig page);

}
