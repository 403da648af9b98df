// 替代件 (stand-in): 微信支付 SDK 的 com.wx.util.WXPayUtil，转交 wxpay-sdk 0.0.3 的 WXPayUtil，并补 getCurrentTimestampMs()
package com.wx.util;

import java.util.Map;

public class WXPayUtil {

	public static Map<String, String> xmlToMap(String strXML) throws Exception {
		return com.github.wxpay.sdk.WXPayUtil.xmlToMap(strXML);
	}

	public static String mapToXml(Map<String, String> data) throws Exception {
		return com.github.wxpay.sdk.WXPayUtil.mapToXml(data);
	}

	public static String generateSignature(Map<String, String> data, String key) throws Exception {
		return com.github.wxpay.sdk.WXPayUtil.generateSignature(data, key);
	}

	public static String generateNonceStr() {
		return com.github.wxpay.sdk.WXPayUtil.generateNonceStr();
	}

	/** 当前时间戳，单位毫秒 */
	public static long getCurrentTimestampMs() {
		return System.currentTimeMillis();
	}

}
