// 替代件 (stand-in): khala 框架的 StringUtils，仅含本项目调用的成员
package com.mellerex.khala.common.utils.type;

/**
 * 字符串工具
 */
public class StringUtils {

	/** null 或空串 */
	public static boolean isEmpty(String str) {
		return str == null || str.isEmpty();
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}
}
