package com.mellerex.ehome.microwebsite.serviceext.activity;

/**
 * 活动费用详情Service层
 */
public interface IActivityPayDetailExtService {
	

	
}
