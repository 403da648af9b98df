/*
 * Gives the application root URL by delegating to RequestUtil.getContextPath, so both return the
 * same string.
 */
package com.mellerex.ehome.front.common;

import javax.servlet.http.HttpServletRequest;

public class WebUtil {

	/**
	 * 获取应用根地址 scheme://host[:port]/contextPath
	 */
	public static String getContextPath(HttpServletRequest request) {
		return RequestUtil.getContextPath(request);
	}
}
