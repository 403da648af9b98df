// 替代件 (stand-in): khala 框架的 ActionUtils，仅含本项目调用的成员
package com.mellerex.khala.core.controller.utils;

import com.mellerex.khala.common.utils.json.JSONUtils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.persistence.Id;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.util.ReflectionUtils;

/**
 * 当前请求/响应（线程变量）及输出工具
 */
public class ActionUtils {

	/** 当前请求 */
	public static ThreadLocal<HttpServletRequest> request = new ThreadLocal<HttpServletRequest>();
	/** 当前响应 */
	public static ThreadLocal<HttpServletResponse> reponse = new ThreadLocal<HttpServletResponse>();

	public void setReqAndRes(HttpServletRequest req, HttpServletResponse res) {
		request.set(req);
		reponse.set(res);
	}

	/** 对象转JSON写到响应，请求带 callback 时输出 callback(...) */
	public void writeJsonP(Object obj) {
		HttpServletResponse res = reponse.get();
		String callback = request.get().getParameter("callback");
		String json = JSONUtils.objectToDateFormatJson(obj);
		// 回调名只允许标识符字符，否则按普通JSON输出
		if (callback != null && callback.matches("[A-Za-z0-9_$.]+")) {
			json = callback + "(" + json + ")";
		}
		res.setContentType("text/plain;charset=UTF-8");
		try {
			res.getWriter().write(json);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** 客户端IP（经代理时取 x-forwarded-for 的第一个） */
	public String getClientIp() {
		HttpServletRequest req = request.get();
		String ip = req.getHeader("x-forwarded-for");
		if (ip == null || ip.trim().isEmpty() || "unknown".equalsIgnoreCase(ip)) {
			return req.getRemoteAddr();
		}
		return ip.split(",")[0].trim();
	}

	/** 对象的主键值（@Id 的 getter 或字段） */
	public Object getIDValue(Object obj) {
		for (Method m : obj.getClass().getMethods()) {
			if (m.isAnnotationPresent(Id.class) && m.getParameterCount() == 0) {
				return ReflectionUtils.invokeMethod(m, obj);
			}
		}
		for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (f.isAnnotationPresent(Id.class)) {
					ReflectionUtils.makeAccessible(f);
					return ReflectionUtils.getField(f, obj);
				}
			}
		}
		return null;
	}
}
