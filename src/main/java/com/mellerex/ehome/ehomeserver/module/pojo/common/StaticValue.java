/*
 * Builds the map from enrolment state codes to display labels.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 静态值
 * 
 */
public class StaticValue {

	/** 活动报名状态 */
	public static Map<String, String> activityEnrollStates() {
		// A LinkedHashMap keeps the codes in insertion order. A new map is built on every call, so
		// callers can change it without affecting others.
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("S0A", "报名成功");
		map.put("S0C", "取消未通过");
		map.put("S0D", "待支付");
		map.put("S0E", "取消审核中");
		map.put("S0F", "已取消");
		map.put("SIGN", "已签到");
		return map;
	}

}
