/*
 * Serves the activity list for one type within the session's area, and the details of a single
 * type. Both take typeId as a string and convert it with Long.valueOf; getActivityTypeInfo checks
 * first that it is non-empty and otherwise answers 500 ERROR, while getActivityTypeList converts
 * it directly.
 */
package com.mellerex.ehome.front.activity;

import com.mellerex.ehome.ehomefront.service.activity.IActivityIndexService;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityType;
import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.front.common.PublicAreaBean;
import com.mellerex.ehome.front.common.ServerResult;
import com.mellerex.ehome.microwebsite.pojoext.activity.ActivityBaseInfoVO;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityTypeExtService;
import com.mellerex.khala.common.model.PageConfig;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description 活动类型
 */
@Controller
@RequestMapping("/activityType")
public class ActivityTypeController {
	@Autowired
	IActivityIndexService activityIndexService;
	@Autowired
	IActivityTypeExtService activityTypeExtService;

	/**
	 * 
	 * @methodName: getActivityTypeList
	 * @discription: 获取类型活动
	 * @param request
	 * @param typeId
	 * @param pageNum
	 * @param pageSize
	 * @return AjaxResult<ActivityBaseInfoVO>
	 */
	@RequestMapping("/getActivityTypeList")
	@ResponseBody
	public AjaxResult<ActivityBaseInfoVO> getActivityTypeList(HttpServletRequest request, String typeId,
			@RequestParam(defaultValue = "1") Integer pageNum, @RequestParam(defaultValue = "10") Integer pageSize) {
		// pageNum and pageSize default to 1 and 10 when the request omits them.
		PageConfig pageConfig = new PageConfig();
		pageConfig.setPageSize(pageSize);
		pageConfig.setPageNum(pageNum);
		// The area comes from the session's PublicAreaBean, which must be present before this
		// call.
		PublicAreaBean areaBean = (PublicAreaBean) request.getSession().getAttribute("PublicAreaBean");
		String areaId = areaBean.getAreaId();
		// A null or non-numeric typeId makes Long.valueOf throw out of this handler.
		return activityIndexService.getActivityByType(Long.valueOf(typeId), areaId, pageConfig);
	}

	/**
	 * 
	 * @methodName: getActivityTypeInfo
	 * @param typeId
	 * @return ServerResult
	 */
	@RequestMapping("/getActivityTypeInfo")
	@ResponseBody
	public ServerResult getActivityTypeInfo(String typeId) {
		// isNotEmpty rejects only null and ""; a value such as " " or "abc" still reaches
		// Long.valueOf and throws.
		if (StringUtils.isNotEmpty(typeId)) {
			ActivityType type = activityTypeExtService.getActivityTypeById(Long.valueOf(typeId));
			return ServerResult.ok(type);
		}
		return ServerResult.build(500, "ERROR");
	}

}
