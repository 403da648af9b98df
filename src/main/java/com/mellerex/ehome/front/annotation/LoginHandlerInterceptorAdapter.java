/*
 * Guards controller methods marked with LoginAnnotation by asking CacheService.CacheLogin whether
 * the request is logged in. If it is, the request goes through. Otherwise AJAX calls are
 * redirected to /login/checklogin, and page requests go to /login/checkBrowser carrying the
 * original path and query so the user can be sent back afterwards.
 */
package com.mellerex.ehome.front.annotation;

import com.mellerex.ehome.front.cache.CacheService;

import java.lang.reflect.Method;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class LoginHandlerInterceptorAdapter extends HandlerInterceptorAdapter {

	@Autowired
	CacheService cacheservice;

	@Override
	public boolean preHandle(HttpServletRequest request,
			HttpServletResponse response, Object handler) throws Exception {
		// Handlers that are not controller methods have no annotation to read and always pass.
		if (!(handler instanceof HandlerMethod))
			return true;
		HandlerMethod handlerMethod = (HandlerMethod) handler;
		Method method = handlerMethod.getMethod();
		LoginAnnotation annotation = method
				.getAnnotation(LoginAnnotation.class);

		if (annotation != null) {

			if (cacheservice.CacheLogin(request, response)) {

				return true;

			} else {

				if (isAjaxRequest(request)) {

					response.sendRedirect(request.getContextPath()+ "/login/checklogin");

					return false;
				} else {
					
					String path = request.getContextPath();
					
					String contextPath = path == null ? "" : path.toString();
					
					int contextPathLength = 0;
					
					// A root context of "/" strips nothing; otherwise the prefix is cut so the
					// redirect target is relative to the application.
					if (contextPath != null && !"/".equals(contextPath)) {
						
						contextPathLength = contextPath.length();
						
					}
					
					String target = request.getRequestURI();
					
					if (contextPathLength != 0) {
						
						target = target.substring(contextPathLength);
						
					}
					
					String url = target;
					
					String Query = request.getQueryString();
					
					if (Query != null)
						
						url = url + "?" + Query;
					
					// Example: context /app, URI /app/user/home and query a=1 give /user/home?a=1,
					// encoded as %2Fuser%2Fhome%3Fa%3D1.
					String sys_redirect_uri =  URLEncoder.encode(url,"utf-8");						
					
					response.sendRedirect(request.getContextPath()+ "/login/checkBrowser?redirect_uri=" + sys_redirect_uri );
						
					
				}
				return false;

			}
		}
		return true;
	}

	public void afterCompletion(HttpServletRequest request,
			HttpServletResponse response, Object handler, Exception ex)
			throws Exception {
		isAjaxRequest(request);
	}

	private boolean isAjaxRequest(HttpServletRequest request) {
		// The X-Requested-With header value is matched ignoring case.
		return "XMLHttpRequest".equalsIgnoreCase(request
				.getHeader("x-requested-with"));
	}

}
