/*
 * Tests that a string is neither null nor empty; a string of only whitespace passes.
 */
package com.mellerex.ehome.front.uploadfile.util;

public class StringUtils {

	/**
	 * 字符串不为null且不为空
	 */
	public static boolean isNotNullOrEmpty(String str) {
		return str != null && str.length() > 0;
	}
}
