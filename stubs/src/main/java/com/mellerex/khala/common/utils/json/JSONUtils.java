// 替代件 (stand-in): khala 框架的 JSONUtils，仅含本项目调用的成员
package com.mellerex.khala.common.utils.json;

import com.alibaba.fastjson.JSON;

/**
 * JSON 工具
 */
public class JSONUtils {

	/** 对象转JSON，日期格式 yyyy-MM-dd HH:mm:ss */
	public static String objectToDateFormatJson(Object obj) {
		return JSON.toJSONStringWithDateFormat(obj, "yyyy-MM-dd HH:mm:ss");
	}
}
