/*
 * JSON endpoints for the activity home page, each passing straight through to
 * IActivityIndexService. The carousel and the platform activity list are scoped to the area id
 * held in the session's "PublicAreaBean" attribute, so that bean must be in the session before
 * they are called. The two type endpoints take no input.
 */
package com.mellerex.ehome.front.activity;

import com.mellerex.ehome.ehomefront.service.activity.IActivityIndexService;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityType;
import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.front.common.PublicAreaBean;
import com.mellerex.ehome.front.common.ServerResult;
import com.mellerex.ehome.microwebsite.pojoext.activity.ActivityBaseInfoVO;
import com.mellerex.ehome.microwebsite.pojoext.informat.ImLoopVo;
import com.mellerex.khala.common.model.PageConfig;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/** 
 * 活动首页
 */
@Controller
@RequestMapping("/activityIndex")
public class ActivityIndexController {
	@Autowired
	IActivityIndexService activityIndexService;

	@RequestMapping("/getActivityLoop")
	@ResponseBody
	public AjaxResult<ImLoopVo> getActivityLoop(HttpServletRequest request) {
		// The session must hold a PublicAreaBean; without one areaBean is null and reading its
		// area id fails.
		PublicAreaBean areaBean = (PublicAreaBean) request.getSession().getAttribute("PublicAreaBean");
		String areaId = areaBean.getAreaId();
		PageConfig pageConfig = new PageConfig();
		// Asks for up to 9999 entries in one page so the carousel receives all its items in a
		// single call.
		pageConfig.setPageSize(9999);
		return activityIndexService.getActivityLoop(areaId, pageConfig);
	}

	@RequestMapping("/getActivityTypeShow")
	@ResponseBody
	public ServerResult getActivityTypeShow() {
		// The service's Boolean flag is wrapped unchanged as the data of an ok result.
		Boolean result = activityIndexService.getActivityTypeShow();
		return ServerResult.ok(result);
	}

	@RequestMapping("/getActivityType")
	@ResponseBody
	public AjaxResult<ActivityType> getActivityType() {
		return activityIndexService.getActivityType();
	}
	/**
	 * 
	 * @methodName: getActivityList
	 * @discription: 平台活动接口
	 * @param request
	 * @param pageNum
	 * @param pageSize
	 * @return AjaxResult<ActivityBaseInfoVO>
	 */
	@RequestMapping("/getActivityList")
	@ResponseBody
	public AjaxResult<ActivityBaseInfoVO> getActivityList(HttpServletRequest request, @RequestParam(defaultValue = "1") Integer pageNum,
			@RequestParam(defaultValue = "5") Integer pageSize) {
		// pageNum and pageSize default to 1 and 5, so a request with neither gets the first five
		// activities.
		PageConfig pageConfig = new PageConfig();
		pageConfig.setPageSize(pageSize);
		pageConfig.setPageNum(pageNum);
		PublicAreaBean areaBean = (PublicAreaBean) request.getSession().getAttribute("PublicAreaBean");
		String areaId = areaBean.getAreaId();
		// The fixed type "acti" selects platform activities in the service query.
		String type = "acti";
		return activityIndexService.getActivityList(pageConfig, areaId, type);
	}
}
