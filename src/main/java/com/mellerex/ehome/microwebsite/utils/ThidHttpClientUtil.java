/*
 * Sends a GET or a body-less POST to a full URL and returns the response body decoded as UTF-8, or
 * null when the request throws.
 */
package com.mellerex.ehome.microwebsite.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.log4j.Logger;

/**
 * 第三方登录http请求，返回响应内容
 */
public class ThidHttpClientUtil {

	private static Logger log = Logger.getLogger(ThidHttpClientUtil.class);

	/**
	 * GET请求
	 */
	public static String get(String url) {
		return request(url, "GET");
	}

	/**
	 * POST请求（参数在url中）
	 */
	public static String post(String url) {
		return request(url, "POST");
	}

	private static String request(String url, String method) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod(method);
			if ("POST".equals(method)) {
				conn.setDoOutput(true);
				// Opening and closing the output stream at once sends the POST with an empty body,
				// since every parameter travels in the URL.
				conn.getOutputStream().close();
			}
			int code = conn.getResponseCode();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// A status of 400 or above is read from the error stream, so error pages also come
			// back as text; a null stream yields an empty string.
			try (InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream()) {
				if (in != null) {
					byte[] buf = new byte[1024];
					int len;
					while ((len = in.read(buf)) > -1) {
						baos.write(buf, 0, len);
					}
				}
			}
			return baos.toString("UTF-8");
		} catch (Exception e) {
			log.error("请求失败:" + url, e);
			// Callers must treat null as a failed request; the connection is still disconnected in
			// the finally block.
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
