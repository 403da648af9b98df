/*
 * Declares queries over information items. Paged lookups by area, by reporter or by tag ids return
 * their rows inside a DubboResult with the PageConfig. Keyword search and single-item get return
 * plain values and may throw.
 */
package com.mellerex.ehome.microwebsite.serviceext.infomat;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImInfo;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.informat.ImInfoSearchVo;
import com.mellerex.khala.common.model.PageConfig;

import java.util.List;

/**
 * 描述信息表(im_info)的业务逻辑
 */
public interface ImInfoExtService {

	DubboResult<ImInfoSearchVo> selectByAreaId(ImInfoSearchVo queryInfoVo, PageConfig page);// 根据地市id查询地市下所有资讯

	DubboResult<ImInfo> selectRecommsByInfoId(String infoId);// 根据资讯标识查询推荐资讯

	/**
	 * Returns a bare list rather than a DubboResult and declares Exception, so callers must handle
	 * failure themselves.
	 */
	List<ImInfo> selectImInfoByKeyword(String keyword) throws Exception;// 根据关键字in_info的title查询资讯信息

	ImInfo get(String infoId) throws Exception;// 根据资讯信息标识查询

	DubboResult<ImInfo> selectAll(ImInfo imInfo, PageConfig page);// 查询所有资讯

	/**
	 * Keyed by a reporter id string and paged; it may throw as well as return a DubboResult.
	 */
	DubboResult<ImInfoSearchVo> selectImInfoByReposterId(String reporterId, PageConfig page) throws Exception;// 根据记者id分页查询资讯
	
	//根据多个标签id分页查询资讯
	DubboResult<ImInfoSearchVo> selectImInfoByTagIds(List tagIds, PageConfig page) throws Exception;

}
