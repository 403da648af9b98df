/*
 * Declares writing one activity log entry and querying stored entries a page at a time.
 */
package com.mellerex.ehome.microwebsite.serviceext.activity;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityLog;
import com.mellerex.khala.common.model.PageConfig;

import java.util.List;

/**
 * 活动日志
 */
public interface IActivityLogExtService {
	/**
	 * Each entry field arrives as a separate argument, seven in all and six of them String, so
	 * swapping two String arguments still compiles.
	 */
	public void createActivityLog(Long objId,String objType,String operateName,String operateCode,String operateState,String operateDescrip, String staffCreate);
	
	/**
	 * 查询活动日志
	 * @param log
	 * @param pageConfig
	 * @return
	 */
	public List<ActivityLog> queryLog(ActivityLog log,PageConfig pageConfig);
	
}
