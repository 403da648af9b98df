/*
 * Reads activity types: the valid and shown ones, a single type by id, and the valid top-level
 * ones. Both lists are sorted by SEQUENCE, then TYPE_ID.
 */
package com.mellerex.ehome.microwebsite.serviceext.activity.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityType;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityTypeExtService;
import com.mellerex.khala.common.model.PageConfig;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 活动类型 服务实现类
 *
 */
@Service
public class ActivityTypeExtServiceImpl extends BaseServiceImpl<ActivityType> implements IActivityTypeExtService {

	/** 有效且显示的类型，按顺序 */
	@Override
	public DubboResult<ActivityType> getActivityType() {
		DubboResult<ActivityType> result = new DubboResult<ActivityType>();
		// Both IS_VALID and IS_SHOW must be 1. The list is not paged, and no page config is set on
		// the result.
		result.setResulstList(query("select * from " + tableName + " where IS_VALID=1 and IS_SHOW=1 order by SEQUENCE, TYPE_ID"));
		result.setSucResult();
		return result;
	}

	@Override
	public ActivityType getActivityTypeById(Long id) {
		return get(id);
	}

	/** 一级类型（无上级），按顺序 */
	@Override
	public DubboResult<ActivityType> getFirstActivityType(String sqlMapId, ActivityType activityType, PageConfig pageConfig) {
		DubboResult<ActivityType> result = new DubboResult<ActivityType>();
		// Top level means PARENT_ID is null or 0. IS_SHOW is not checked here, unlike in
		// getActivityType.
		result.setResulstList(query("select * from " + tableName
				+ " where (PARENT_ID is null or PARENT_ID=0) and IS_VALID=1 order by SEQUENCE, TYPE_ID"));
		result.setSucResult();
		return result;
	}
}
