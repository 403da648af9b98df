/*
 * Looks up activity types and searches activities by type. getByTypeId loads every activity type,
 * uses getTypeIds and treeActivityTypeList to collect the chosen type plus all its descendants,
 * and queries activities whose type is in that set, optionally filtered by name. getType returns
 * one type by id and getTypeList returns the rows of the "selectFirstActivityType" query.
 */
package com.mellerex.ehome.front.activity;

import com.mellerex.ehome.ehomefront.service.activity.IActivityDetailExtService;
import com.mellerex.ehome.ehomefront.service.activity.IActivityIndexService;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityType;
import com.mellerex.ehome.ehomeserver.module.service.IActivityTypeService;
import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.front.common.ServerResult;
import com.mellerex.ehome.microwebsite.pojoext.activity.ActivityBaseInfoExt;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityTypeExtService;
import com.mellerex.khala.common.model.PageConfig;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/** 
 * @Description 活动类型查询
 */
@Controller
@RequestMapping("/activitySearch")
public class ActivitySearchController {

	@Autowired
	IActivityIndexService activityIndexService;
	@Autowired
	IActivityTypeExtService activityTypeExtService;
	@Autowired
	IActivityTypeService activityTypeService;
	@Autowired
	IActivityDetailExtService activityDetailExtService;

	/**
	 * 
	 * @methodName: getType
	 * @param typeId
	 * @return ServerResult
	 */
	@RequestMapping("/getType")
	@ResponseBody
	public ServerResult getType(Long typeId) {
		// A null typeId is passed to the service unchanged; the found type, or null, is wrapped as
		// ok.
		ActivityType activityType = activityTypeExtService.getActivityTypeById(typeId);
		return ServerResult.ok(activityType);
	}

	/**
	 * 
	 * @methodName: getTypeList
	 * @return ServerResult
	 */
	@RequestMapping("/getTypeList")
	@ResponseBody
	public ServerResult getTypeList() {
		ServerResult result = new ServerResult();
		ActivityType activityType = new ActivityType();
		// Runs the query with an empty ActivityType as criteria and no paging.
		AjaxResult<ActivityType> resultData = activityDetailExtService.getFirstActivityType("selectFirstActivityType",activityType, null);
			// Data is set only when rows exist; a null or empty row list still returns status 200
			// with no data.
			if(resultData.getRows()!=null&&resultData.getRows().size()>0){
				result.setData(resultData.getRows());
			}
		result.setStatus(200);
		return result;
	}
	/**
	 * 
	 * @methodName: treeActivityTypeList
	 * @param typeList
	 * @param typeId
	 * @return List<ActivityType>
	 */
	public List<ActivityType> treeActivityTypeList(List<ActivityType> typeList, Long typeId) {
		// Depth-first: each child of typeId is added after its own descendants. Example: types 1
		// (parent 0), 2 (parent 1), 3 (parent 2); asking for 1 matches 2, recursion on 2 matches 3
		// and returns [3], then 2 is added, giving [3, 2]. Parent links must not form a cycle, or
		// the recursion never ends.
		List<ActivityType> childType = new ArrayList<ActivityType>();
		for (ActivityType type : typeList) {
			// typeId must not be null; a type whose parentId is null never matches.
			if (typeId.equals(type.getParentId())) {
				childType.addAll(treeActivityTypeList(typeList, type.getTypeId()));
				childType.add(type);
			}
		}
		return childType;
	}
	
	/**
	 * 
	 * @methodName: getTypeIds
	 * @param typeList
	 * @param typeId
	 * @return List<Long>
	 */
	public ArrayList<Long> getTypeIds(List<ActivityType> typeList, Long typeId) {
		List<ActivityType> children = treeActivityTypeList(typeList, typeId);
		ArrayList<Long> typeIds = new ArrayList<Long>();
		for (ActivityType type : children) {
			typeIds.add(type.getTypeId());
		}
		// The root id goes last, so for the example above getTypeIds(list, 1) returns [3, 2, 1].
		typeIds.add(typeId);
		return typeIds;
	}

	/**
	 * 
	 * @methodName: getByTypeId
	 * @param request
	 * @param typeId
	 * @param pageNum
	 * @param pageSize
	 * @return AjaxResult<ActivityBaseInfoExt>
	 */
	@RequestMapping("/getByTypeId")
	@ResponseBody
	public AjaxResult<ActivityBaseInfoExt> getByTypeId(HttpServletRequest request, Long typeId,String activityName,
			@RequestParam(defaultValue = "1") Integer pageNum, @RequestParam(defaultValue = "5") Integer pageSize) {
		AjaxResult<ActivityBaseInfoExt> result = new AjaxResult<ActivityBaseInfoExt>();
		PageConfig pageConfig = new PageConfig();
		pageConfig.setPageSize(pageSize);
		pageConfig.setPageNum(pageNum);
		ActivityType typeTmp = new ActivityType();
		// Every type is loaded, with empty criteria and no paging, so the tree can be walked in
		// memory.
		List<ActivityType> typeListTmp = activityTypeService.list(typeTmp, null);
		List<Long> typeIds = null;
		// typeId is a Long, so only null skips the tree walk; typeIds then stays null and is
		// passed on as null.
		if (!(typeId == null || "".equals(typeId))) {
			typeIds = getTypeIds(typeListTmp, typeId);
		}
		try {
			ActivityBaseInfoExt temp=new ActivityBaseInfoExt();
			temp.setTypeIds(typeIds);
			temp.setActivityName(activityName);
			// The service result replaces the empty result built above.
			result = activityDetailExtService.getActivityDetailByTypeId("selectActivityByTypeId",temp, pageConfig);
			result.setResultReason("成功");
			result.setResultCode("Success");
		} catch (Exception e) {
			e.printStackTrace();
			result.setResultReason("失败");
			result.setResultCode("-2");
		}
		return result;
	}


}
