// 替代件 (stand-in): khala 框架的 Base64，仅含本项目调用的成员
package com.mellerex.khala.common.utils.crypt;

/**
 * BASE64 编解码
 */
public class Base64 {

	/** 解码，null 返回空数组 */
	public static byte[] decode(String str) {
		if (str == null) {
			return new byte[0];
		}
		return java.util.Base64.getMimeDecoder().decode(str);
	}

	/** 编码 */
	public static String encode(byte[] bytes) {
		return java.util.Base64.getEncoder().encodeToString(bytes);
	}
}
