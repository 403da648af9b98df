package com.mellerex.ehome.microwebsite.serviceext.activity;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityEnroll;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityEnrollDetail;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityPayDetail;
import com.mellerex.ehome.microwebsite.help.ServerResult;

import java.util.List;

/**
 * 活动报名Service层
 */
public interface IActivityEnrollExtService  {

	/**
	 * 保存活动报名
	 * @return
	 */
	public ServerResult saveActivityEnroll(List<ActivityEnrollDetail> enrollDetail,ActivityEnroll enroll,List<ActivityPayDetail> payDetail);
	
	/**
	 * 获取一个报名
	 */
	public ActivityEnroll getEnrollById(Long enrollId);
	
	/**
	 * 检查用户是否报名了
	 * @param webUserId
	 * @param activityId
	 * @return
	 */
	public Boolean isHavedEnroll(String webUserId,Long activityId);


	/**
	 * 主要用于修改订单状态 修改订单状态时需要重新生成订单号
	 * @param enroll
	 */
	public void updateEnroll(ActivityEnroll enroll) throws Exception;

	
}
