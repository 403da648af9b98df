/*
 * Builds an area's paged information feed for the front end: getInfoList merges pinned items from
 * getTopList with a page from getInfo, then adds each item's first reporter, read count and first
 * rank "1" tag. getInfo and getTopList both branch on the configured DefaultArea parameter, where
 * that area queries everything and any other area is widened by getAreaIds to the area plus its
 * ancestor ids. getLoopList returns loop entries of types 1 and 2 for an area, and sortTop
 * reorders an already fetched list so its pinned entries lead.
 */
package com.mellerex.ehome.ehomefront.info.service.Impl;

import com.mellerex.ehome.ehomefront.info.service.InfoLocService;
import com.mellerex.ehome.ehomeserver.module.pojo.area.Area;
import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImCollect;
import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImInfo;
import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImReporter;
import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImTag;
import com.mellerex.ehome.ehomeserver.module.pojo.rela.RelaInfoTop;
import com.mellerex.ehome.ehomeserver.module.service.IAreaService;
import com.mellerex.ehome.ehomeserver.module.service.IImReporterService;
import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.front.common.GetNode;
import com.mellerex.ehome.front.common.ParamConstantUtil;
import com.mellerex.ehome.front.readis.RedisUtil;
import com.mellerex.ehome.front.common.ServerResult;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.informat.ImInfoSearchVo;
import com.mellerex.ehome.microwebsite.pojoext.informat.ImLoopVo;
import com.mellerex.ehome.microwebsite.serviceext.infomat.ImCollectExtService;
import com.mellerex.ehome.microwebsite.serviceext.infomat.ImInfoExtService;
import com.mellerex.ehome.microwebsite.serviceext.infomat.ImLoopExtService;
import com.mellerex.ehome.microwebsite.serviceext.infomat.ImTagExtService;
import com.mellerex.ehome.microwebsite.serviceext.rela.RelaInfoTopExtService;
import com.mellerex.khala.common.model.PageConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 首页业务接口实现类
 */
@Service
public class InfoLocServiceImpl implements InfoLocService {
	private Logger log = Logger.getLogger(InfoLocServiceImpl.class);

	@Autowired
	RelaInfoTopExtService relaInfoTopExtService;
	@Autowired
	private IAreaService areaService;
	@Autowired
	RedisUtil<Object> redis;
	@Autowired
	ParamConstantUtil paramconstantutil;
	@Autowired
	ImCollectExtService imCollectExtService;
	@Autowired
	private ImInfoExtService infoExtService;
	@Autowired
	private IImReporterService imReporterService;
	@Autowired
	private ImCollectExtService collectServiceExt;
	@Autowired
	ImTagExtService tagExtService;
	@Autowired
	private ImLoopExtService loopExtService;
	/**
	 * Overwritten by every getInfo call with that query's row count; as an instance field of this
	 * service bean it is shared by all requests the bean handles.
	 */
	private Integer infoTotal;

	/**
	 * 按区域获取信息列表，第一页时置顶信息排在最前
	 * 
	 * @param pageConfig
	 * @param areaId
	 * @param type
	 * @return
	 */
	public AjaxResult<ImInfoSearchVo> getInfoList(PageConfig pageConfig, String areaId, String type) {
		AjaxResult<ImInfoSearchVo> result = new AjaxResult<ImInfoSearchVo>();
		try {
			// Pinned items come back in reverse relation order, and the addFirst loop below
			// reverses them again: for relations A, B, C, getTopList yields C, B, A and page 1
			// starts A, B, C.
			List<ImInfoSearchVo> topList = getTopList(areaId,type);
			List<ImInfoSearchVo> list = getInfo(pageConfig, areaId);
			LinkedList<ImInfoSearchVo> linkList = new LinkedList<ImInfoSearchVo>(
					list);
			// Pinned items are dropped from the page by equals on every page, but only page 1
			// prepends them, so later pages leave them out instead of showing them twice.
			linkList.removeAll(topList);
			if (pageConfig.getPageNum() == 1) {
				for (ImInfoSearchVo vo : topList) {
					linkList.addFirst(vo);
				}
			}
			List<ImInfoSearchVo> resultInfo = new ArrayList<ImInfoSearchVo>();
			for (ImInfoSearchVo infoVo : linkList){
				
				// Reporters are looked up by the info id with report type "2"; the loop below
				// keeps only the first match, so an item with none gets an empty alias string and
				// a null reporter id.
				ImReporter imReporter = new ImReporter();
				imReporter.setObjId(infoVo.getInfoId());
				imReporter.setReportTypr("2");
				
				List<ImReporter> imReporterList = imReporterService.list(imReporter,
						null);
				StringBuilder reporterSb = new StringBuilder("");
				String reporterId = null;
				// 只取第一个记者
				for(ImReporter reporter : imReporterList){
					if("".equals(reporterSb.toString())){
						reporterSb.append(reporter.getReportAlias());
					}else{
						reporterSb.append(",");
						reporterSb.append(reporter.getReportAlias());
					}
					reporterId = reporter.getReporId();
					break;
				}
				infoVo.setReporterId(reporterId);
				infoVo.setResport(reporterSb.toString());
			    // With no collect record for the info id the read number is set to 0 instead of
			    // being left unset.
			    ImCollect collect = collectServiceExt.getByObjId(infoVo.getInfoId());
			    
			    if(collect != null){
			    	infoVo.setReadNumber(collect.getReadNumber());    	
			    }else{
			    	infoVo.setReadNumber(0);
			    }	
			    List<ImTag> tagList = tagExtService.getByObjId(infoVo.getInfoId());
			    // Only the first tag whose rank is "1" is shown; items without such a tag keep
			    // their tag fields unchanged.
			    for(ImTag tag : tagList){
			    	if("1".equals(tag.getTagRank())){
			    		infoVo.setTagNameShow(tag.getTagName());
			    		infoVo.setTagNameId(tag.getTagId());
			    		break;
			    	}
			    }
			    resultInfo.add(infoVo);
			}
			
			result.setRows(resultInfo);
			// The total is read from the caller's pageConfig as it stands after the queries, not
			// from infoTotal.
			result.setTotal(pageConfig.getRowCount());
			result.setResultReason("成功");
			result.setResultCode("Success");
			return result;
		} catch (Exception e) {
			// Any failure is logged and the same result object is returned without rows, reason or
			// code having been set here.
			log.error(e.getMessage(), e);
		}

		return result;
	}

	/**
	 * 按区域获取信息
	 * 
	 * @param pageConfig
	 * @param areaId
	 * @return
	 */
	public List<ImInfoSearchVo> getInfo(PageConfig pageConfig, String areaId) {
		String DefaultArea = paramconstantutil.getParam("DefaultArea");
		// The default area lists items matching the fixed library type and state filters, newest
		// publish time first; copyProperties maps each ImInfo onto the search VO by matching
		// property names.
		if (DefaultArea.equals(areaId)) {
			List<ImInfoSearchVo> result = new ArrayList<ImInfoSearchVo>();
			ImInfo info = new ImInfo();
			info.setLibType("B");
			info.setState("B9");
			info.setOrderCondition(" order by PUBLISH_TIME desc ");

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
			// Any other area is queried with the area's own id plus its ancestor ids, in the same
			// publish-time order.
			List<String> areaIds = getAreaIds(areaId);
			ImInfoSearchVo Infovo = new ImInfoSearchVo();
			Infovo.setAreaIds(areaIds);
			Infovo.setOrderCondition(" order by PUBLISH_TIME desc ");
			DubboResult<ImInfoSearchVo> list = infoExtService.selectByAreaId(
					Infovo, pageConfig);
			infoTotal = list.getPageConfig().getRowCount();
			return list.getResulstList();
		}
	}

	// 上级区域ID列表，并加入区域自身
	List<String> getAreaIds(String areaId) {
		List<String> areaIds = null;
		{
			Area tempArea = new Area();
			PageConfig pageConfigT = new PageConfig();
			// Page size 9999 loads the area table in one call so GetNode can walk ancestors from
			// the area's parent id; the area's own id is appended after those ancestor ids.
			pageConfigT.setPageSize(9999);
			Area area = areaService.get(areaId);
			List<Area> areaList = areaService.list(tempArea, pageConfigT);
			areaIds = GetNode.getAreaIdsParent(areaList, area.getParentId());
			areaIds.add(areaId);
		}
		return areaIds;

	}

	/**
	 * Lists every loop entry of types 1 and 2 for the area in a single page of up to 99999 rows
	 * and reports status 200.
	 */
	public ServerResult getLoopList(String areaId, String type) {
		ServerResult result = new ServerResult();
		PageConfig pageConfig = new PageConfig();
		pageConfig.setPageSize(99999);
		ImLoopVo vo = new ImLoopVo();
		vo.setAreaId(areaId);
		vo.setTypes(new String[] { "1","2" });
		DubboResult<ImLoopVo> resultList = loopExtService.selectByAreaId(vo,
				pageConfig);
		result.setData(resultList.getResulstList());
		result.setStatus(200);
		return result;
	}
	
	/**
	 *        置顶
	 * @throws Exception 
	 */
	public List<ImInfoSearchVo> getTopList(String areaId,String type) throws Exception{
		// Each pinned relation is resolved to its info, relations whose lookup returns null are
		// skipped, and the relation's sort value is copied into infoOrd.
		LinkedList<ImInfoSearchVo> linkList = new LinkedList<ImInfoSearchVo>();
		List<RelaInfoTop> topList = null;
		String DefaultArea = paramconstantutil.getParam("DefaultArea");
		if(DefaultArea.equals(areaId)){
			topList = relaInfoTopExtService.getAllRelaInfoTop(type);
		}else{
			List<String> areaIds = getAreaIds(areaId);
			topList = relaInfoTopExtService.getRelaInfoTopList(areaIds ,type);
		}
		for(RelaInfoTop top : topList){
			ImInfo imInfo = infoExtService.get(top.getInfoId());
			if( null != imInfo){
				ImInfoSearchVo vo = new ImInfoSearchVo();
				BeanUtils.copyProperties(imInfo, vo);
				vo.setInfoOrd(top.getSort());
				// addFirst reverses relation order; getInfoList depends on reversing it back.
				linkList.addFirst(vo);
			}
		}
		return linkList;
	}
	/**
	 * Moves pinned entries already present in list to the front, matched by info id through a map;
	 * relations with no matching entry are ignored, and as in getTopList, relations A, B give B, A
	 * ahead of the remaining items in their original order.
	 */
	List<ImInfoSearchVo> sortTop(String areaId, List<ImInfoSearchVo> list,String type) {
		HashMap<String, ImInfoSearchVo> map = new HashMap<String, ImInfoSearchVo>();
		for (ImInfoSearchVo vo : list) {
			map.put(vo.getInfoId(), vo);
		}

		LinkedList<ImInfoSearchVo> linkList = new LinkedList<ImInfoSearchVo>();
		List<RelaInfoTop> topList = null;
		String DefaultArea = paramconstantutil.getParam("DefaultArea");
		if (DefaultArea.equals(areaId)) {
			topList = relaInfoTopExtService.getAllRelaInfoTop(type);
		} else {
			List<String> areaIds = getAreaIds(areaId);
			topList = relaInfoTopExtService.getRelaInfoTopList(areaIds, type);
		}
		for (RelaInfoTop top : topList) {
			ImInfoSearchVo vo = map.get(top.getInfoId());
			if (null != vo) {
				vo.setInfoOrd(top.getSort());// 复制置顶序号到信息中
				linkList.addFirst(vo);
			}
		}
		// removeAll changes the caller's list, dropping the pinned entries before the rest is
		// appended so none appears twice.
		list.removeAll(linkList);
		linkList.addAll(list);

		return linkList;
	}

}
