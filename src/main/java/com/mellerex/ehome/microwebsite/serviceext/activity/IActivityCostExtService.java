package com.mellerex.ehome.microwebsite.serviceext.activity;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityCost;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityPayDetail;

import java.util.List;

/**
 * 活动费用Service层
 */
public interface IActivityCostExtService  {
	
	/**
	 * 获取一个收费方式
	 * 
	 * @param id
	 * @return
	 */
	public ActivityCost getActivityCost(Long id);
	
	/**
	 * 获取一个活动的所有费用
	 * 
	 * @param id
	 * @return
	 */
	public List<ActivityCost> getActivityCostList(Long id);
	
	/**
	 * 根据id获取费用
	 * @param id
	 * @return
	 */
	public ActivityCost getCostById(Long id);

	/**
	 * 根据报名id获取缴费详情
	 * 
	 * @param id
	 * @return
	 */
	public List<ActivityPayDetail> getActivityEnrollList(Long id);




}
