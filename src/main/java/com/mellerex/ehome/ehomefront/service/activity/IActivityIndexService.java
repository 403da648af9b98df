/*
 * Declares activity home-page data per area: a loop list, activities by type id or by type string,
 * all activity types, a show flag, and a plain list of base info for one type.
 */
package com.mellerex.ehome.ehomefront.service.activity;

import java.util.List;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityType;
import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.microwebsite.pojoext.activity.ActivityBaseInfoVO;
import com.mellerex.ehome.microwebsite.pojoext.informat.ImLoopVo;
import com.mellerex.khala.common.model.PageConfig;

public interface IActivityIndexService {
	AjaxResult<ImLoopVo> getActivityLoop(String areaId, PageConfig pageConfig);

	AjaxResult<ActivityBaseInfoVO> getActivityByType(Long typeId, String areaId, PageConfig pageConfig);

	AjaxResult<ActivityBaseInfoVO> getActivityList(PageConfig pageConfig, String areaId, String type);

	AjaxResult<ActivityType> getActivityType();

    Boolean getActivityTypeShow();

	/**
	 * Unlike the other list methods here, returns a bare List rather than an AjaxResult wrapper.
	 */
	List<ActivityBaseInfoVO> getActivityBaseInfo(PageConfig pageConfig, String areaId, Long activityTypeId);
  
}
