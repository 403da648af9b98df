// 替代件 (stand-in): com.poson 的 StringUtil，仅含本项目调用的成员
package com.poson.common.util2;

/**
 * 字符串工具
 */
public class StringUtil {

	/** null 或空串 */
	public static boolean isEmpty(String str) {
		return str == null || str.isEmpty();
	}
}
