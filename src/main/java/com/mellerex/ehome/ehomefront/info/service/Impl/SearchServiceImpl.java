/*
 * Runs a full-text search limited to the information items of an area. queryInfo first calls
 * getInfo with a 9999-row page to collect the ids of the area's items, sets them as the id filter
 * on the search object, and returns the search service's page sorted by the VO's natural ordering.
 * getInfo treats the configured DefaultArea as all items and otherwise queries by the area plus
 * its ancestor ids, caching that id list in Redis per area.
 */
package com.mellerex.ehome.ehomefront.info.service.Impl;

import com.mellerex.common.pojo.SearchObj;
import com.mellerex.common.pojo.SearchResult;
import com.mellerex.common.pojo.SearchState;
import com.mellerex.ehome.ehomefront.info.service.SearchService;
import com.mellerex.ehome.ehomeserver.module.pojo.area.Area;
import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImInfo;
import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImTag;
import com.mellerex.ehome.ehomeserver.module.service.IAreaService;
import com.mellerex.ehome.ehomeserver.module.service.IImInfoService;
import com.mellerex.ehome.ehomeserver.module.service.IImSearchHistoryService;
import com.mellerex.ehome.ehomeserver.module.service.IImTagService;
import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.front.common.GetNode;
import com.mellerex.ehome.front.common.ParamConstantUtil;
import com.mellerex.ehome.front.readis.RedisUtil;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.informat.ImInfoSearchVo;
import com.mellerex.ehome.microwebsite.serviceext.infomat.ImInfoExtService;
import com.mellerex.ehome.microwebsite.serviceext.infomat.ImTagExtService;
import com.mellerex.khala.common.model.PageConfig;
import com.mellerex.search.service.AreaSearchService;
import com.mellerex.search.service.InfoSearchService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 搜索业务接口实现类
 */
@Service
public class SearchServiceImpl implements SearchService {

	@Autowired
	ImInfoExtService infoExtService;
	@Autowired
	AreaSearchService areaSearchService;
	@Autowired
	private InfoSearchService infoSearchService;
	@Autowired
	IImInfoService infoService;
	@Autowired
	IImSearchHistoryService historyService;
	@Autowired
	ImTagExtService tagExtService;
	@Autowired
	IImTagService tagService;
	@Autowired
	RedisUtil<Object> redis;
	@Autowired
	private IAreaService areaService;
	@Autowired
	ParamConstantUtil paramconstantutil;
	List<Area> areaList = new ArrayList<Area>();
	List<ImTag> tagList = new ArrayList<ImTag>();
	/**
	 * Overwritten by getInfo with each query's row count and shared by all requests on this bean.
	 */
	private Integer infoTotal;

	/**
	 * 查询信息列表
	 * 
	 * @throws Exception
	 */
	public AjaxResult<ImInfoSearchVo> queryInfo(SearchObj searchObj,
			Integer page, Integer rows, String tagId, String areaId)
			throws Exception {
		AjaxResult<ImInfoSearchVo> ajaxResult = new AjaxResult<ImInfoSearchVo>();
		PageConfig pageConfig = new PageConfig();
		// Page size 9999 lets the id filter cover the area's items in one query instead of a
		// single page; getInfo also reuses this config when listing areas.
		pageConfig.setPageSize(9999);
		List<String> dataInfoId = new ArrayList<String>();
		List<ImInfoSearchVo> infoData = getInfo(pageConfig, areaId);
		// A null list leaves the id filter as an empty list.
		if (infoData != null) {
			for (ImInfoSearchVo dataInfo : infoData) {
				dataInfoId.add(dataInfo.getInfoId());
			}
		}

		searchObj.setIds(dataInfoId);
		SearchState state = infoSearchService.search(searchObj, page, rows );
		// The unchecked cast expects the search state's data to be a SearchResult of
		// ImInfoSearchVo.
		SearchResult<ImInfoSearchVo> result = (SearchResult<ImInfoSearchVo>) state
				.getData();
		long count = result.getRecordCount();
		List<ImInfoSearchVo> infoSolrList = result.getResultList();
		if (infoSolrList != null) {
			// Sorting uses ImInfoSearchVo's compareTo and applies only within the returned page.
			Collections.sort(infoSolrList);
		}
		ajaxResult.setRows(infoSolrList);
		// recordCount is a long, narrowed to int for the result total.
		ajaxResult.setTotal((int) count);
		ajaxResult.setResultReason("成功");
		ajaxResult.setResultCode("Success");
		return ajaxResult;
	}
	
	public List<ImInfoSearchVo> getInfo(PageConfig pageConfig, String areaId) {
		String DefaultArea = paramconstantutil.getParam("DefaultArea");
		// The default area lists items matching the fixed library type and state filters, copying
		// each ImInfo into a search VO by matching property names.
		if (DefaultArea.equals(areaId)) {
			List<ImInfoSearchVo> result = new ArrayList<ImInfoSearchVo>();
			ImInfo info = new ImInfo();
			info.setLibType("B");
			info.setState("B9");
			DubboResult<ImInfo> resultTmp = infoExtService.selectAll(info,
					pageConfig);
			List<ImInfo> tmpList = resultTmp.getResulstList();
			infoTotal = resultTmp.getPageConfig().getRowCount();
			for (ImInfo imInfo : tmpList) {
				ImInfoSearchVo infoSearchVo = new ImInfoSearchVo();
				BeanUtils.copyProperties(imInfo, infoSearchVo);
				result.add(infoSearchVo);
			}
			return result;
		} else {
			List<String> areaIds = null;
			// 按区域缓存上级区域ID列表
			areaIds = (List<String>) redis.getBeanClass("areaIds" + areaId,
					List.class);

			// On a cache miss the id list is built from the areas listed with the caller's
			// pageConfig, the area's own id is appended, and the list is saved under areaIds plus
			// the area id with the 20000 expiry argument.
			if (areaIds == null) {
				Area tempArea = new Area();
				Area area = areaService.get(areaId);
				List<Area> areaList = areaService.list(tempArea, pageConfig);
				areaIds = GetNode.getAreaIdsParent(areaList,
						area.getParentId());
				areaIds.add(areaId);
				redis.SaveBean("areaIds" + areaId, 20000L, areaIds);
			}

			ImInfoSearchVo Infovo = new ImInfoSearchVo();
			Infovo.setAreaIds(areaIds);
			DubboResult<ImInfoSearchVo> list = infoExtService.selectByAreaId(
					Infovo, pageConfig);
			infoTotal = list.getPageConfig().getRowCount();
			return list.getResulstList();
		}
	}

}
