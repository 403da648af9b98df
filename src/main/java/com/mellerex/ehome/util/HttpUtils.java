/*
 * Posts a map to a URL as WeChat Pay XML and parses the XML reply back into a map, with WXPayUtil
 * doing both conversions; any failure is thrown to the caller.
 */
package com.mellerex.ehome.util;

import com.github.wxpay.sdk.WXPayUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 微信支付http请求
 */
public class HttpUtils {

	/**
	 * 参数转为xml POST到url，返回的xml转为map
	 */
	public static Map<String, String> postRequest(Map<String, String> data, String url) throws Exception {
		String xml = WXPayUtil.mapToXml(data);
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "text/xml;charset=UTF-8");
		try (OutputStream out = conn.getOutputStream()) {
			out.write(xml.getBytes("UTF-8"));
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// HttpURLConnection.getInputStream throws an IOException on an error status, so the caller
		// gets an exception instead of a map; the finally block disconnects once reading ends or
		// fails.
		try (InputStream in = conn.getInputStream()) {
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) > -1) {
				baos.write(buf, 0, len);
			}
		} finally {
			conn.disconnect();
		}
		return WXPayUtil.xmlToMap(baos.toString("UTF-8"));
	}
}
