/*
 * Declares activity sign-up: reading an activity's info, form fields and cost options, checking
 * remaining places for a requested count, and saving an enrollment with its pay items and detail
 * set.
 */
package com.mellerex.ehome.ehomefront.service.activity;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityBaseInfo;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityCost;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityEnroll;
import com.mellerex.ehome.ehomeserver.module.pojo.ext.ActivityEnrollDetailBO;
import com.mellerex.ehome.ehomeserver.module.pojo.ext.ActivityPayBO;
import com.mellerex.ehome.microwebsite.help.ServerResult;
import com.mellerex.ehome.microwebsite.pojoext.activity.ActivityFormVO;

import java.util.List;
import java.util.Set;

/**
 * 活动报名service
 * 
 */
public interface IActivitySignService {

	/**
	 * Returns the microwebsite.help ServerResult, a different type from the front.common
	 * ServerResult used by IActivityPayService, while getActivityInfo below returns the bare
	 * entity.
	 */
	public ServerResult getBaseInfo(Long activityId);

	public ActivityBaseInfo getActivityInfo(Long activityId);
	
	public List<ActivityFormVO> getFormVOList(Long activityId);

	public List<ActivityCost> getCostList(Long activityId);

	/**
	 * Title getHaveTicket
	 * Description 判断是否有剩余名额
	 * @param activityId
	 * @param enrollNum
	 * @return
	 */
	public ServerResult getHaveTicket(Long activityId,int enrollNum);

	/**
	 * 保存报名信息
	 * @param payList
	 * @param enrollDetails
	 * @param enroll
	 * @param userId
	 * @return
	 */
	public ServerResult saveEnrollInfo(List<ActivityPayBO> payList,Set<ActivityEnrollDetailBO> enrollDetails,ActivityEnroll enroll,String userId);

}
