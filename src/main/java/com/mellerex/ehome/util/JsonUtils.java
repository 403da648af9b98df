/*
 * Parses a JSON array string into a list of the given bean type through fastjson's
 * JSON.parseArray.
 */
package com.mellerex.ehome.util;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * json工具
 */
public class JsonUtils {

	/**
	 * json数组转为对象列表
	 */
	public static <T> List<T> jsonToList(String json, Class<T> beanType) {
		return JSON.parseArray(json, beanType);
	}
}
