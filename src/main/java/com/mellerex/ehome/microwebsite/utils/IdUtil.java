/*
 * Produces a 32-character key by removing the four hyphens from a random UUID's 36-character text.
 */
package com.mellerex.ehome.microwebsite.utils;

import java.util.UUID;

/**
 * 主键生成
 */
public class IdUtil {

	/**
	 * 32位UUID（无横线）
	 */
	public static String generateId() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
