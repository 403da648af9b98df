/*
 * Declares reads of activity types: all of them, one by id, and first-level types selected through
 * a sqlMapId.
 */
package com.mellerex.ehome.microwebsite.serviceext.activity;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityType;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.khala.common.model.PageConfig;

public interface IActivityTypeExtService {

	/**
	 * Takes no filter and no PageConfig, unlike getFirstActivityType, so callers cannot page this
	 * list.
	 */
	public DubboResult<ActivityType> getActivityType();
	
	public ActivityType getActivityTypeById(Long id);
	
	/**
	 * 获取用户一级分类活动类型信息
	 * @return
	 */
	public DubboResult<ActivityType> getFirstActivityType(String sqlMapId, ActivityType activityType, final PageConfig pageConfig);
}
