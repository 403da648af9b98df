package com.mellerex.ehome.microwebsite.serviceext.activity;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityForm;
import com.mellerex.ehome.microwebsite.pojoext.activity.ActivityFormVO;

import java.util.List;

/**
 * 活动表单
 */
public interface IActivityFormExtService {


	/**
	 * 根据活动Id查询表单基本信息
	 * 
	 * @return
	 */
	public List<ActivityFormVO> getForm(Long activityId);
	
	/**
	 * 根据表单Id查询出表单的所有内容
	 * 
	 * @return
	 */
	public ActivityForm getFormById(Long id);


}
