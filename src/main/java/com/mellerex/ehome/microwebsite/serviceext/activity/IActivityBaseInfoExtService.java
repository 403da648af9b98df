/*
 * Declares activity lookups: one activity by id, returned unwrapped, and two paged listings
 * wrapped in a DubboResult of ActivityBaseInfoVO.
 */
package com.mellerex.ehome.microwebsite.serviceext.activity;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityBaseInfo;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.activity.ActivityBaseInfoVO;
import com.mellerex.khala.common.model.PageConfig;

/**
 * 活动extService层
 */
public interface IActivityBaseInfoExtService  {




	/**
	 * 通过活动Id获取活动内容
	 * 
	 * @param id
	 * @return
	 */
	public ActivityBaseInfo getActivityBaseInfo(Long id);
	
	/**
	 * The final on pageConfig does not bind implementations, since final on an interface parameter
	 * is not part of the method signature.
	 */
	public  DubboResult<ActivityBaseInfoVO> getActivityBaseInfoByType(Long parentId,final PageConfig pageConfig);
	
	/**
	 * Shares the result type of getActivityBaseInfoByType but takes a whole ActivityBaseInfoVO
	 * instead of a parent id.
	 */
	public  DubboResult<ActivityBaseInfoVO> getActivityBaseInfoList(ActivityBaseInfoVO activityBaseInfoVO,final PageConfig pageConfig);
}
