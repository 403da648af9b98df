// 替代件 (stand-in): khala 框架的 ParamUtils，仅含本项目调用的成员
package com.mellerex.khala.core.controller.common;

import java.util.Map;

/**
 * 从请求参数取分页参数
 */
public class ParamUtils {

	/** 当前页（pageNow 或 pageNum），默认 1 */
	public static Integer getPageNow(Map<String, Object> param) {
		Integer pageNow = toInteger(param.get("pageNow"));
		if (pageNow == null) {
			pageNow = toInteger(param.get("pageNum"));
		}
		return pageNow == null ? 1 : pageNow;
	}

	/** 每页条数（pageSize），未传为 null（不分页） */
	public static Integer getPageSize(Map<String, Object> param) {
		return toInteger(param.get("pageSize"));
	}

	private static Integer toInteger(Object value) {
		if (value == null || value.toString().trim().isEmpty()) {
			return null;
		}
		return Integer.valueOf(value.toString().trim());
	}
}
