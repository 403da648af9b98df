/*
 * Helpers around the servlet request. They read and write the login user, current area,
 * third-party user and bind type in the HTTP session, count phone-change attempts, collect login
 * context, and derive the client IP and URLs. isLocalUrl checks redirect targets. The session
 * getters cast whatever is stored under the ConstantParam keys and return null when nothing is
 * set.
 */
package com.mellerex.ehome.front.common;

import com.mellerex.ehome.ehomefront.module.pojo.member.ThridUser;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.common.ConstantParam;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * 请求相关工具
 */
public class RequestUtil {

	/** session中修改电话尝试次数标识 */
	private static final String Session_ChangePhone = "ChangePhone";
	/** 修改电话最多尝试次数 */
	private static final int CHANGE_PHONE_MAX = 5;

	/**
	 * 获取当前登录用户
	 */
	public static WebUserExt getCurrentUser(HttpServletRequest request) {
		return (WebUserExt) request.getSession().getAttribute(ConstantParam.Session_WebUser);
	}

	/**
	 * 获取当前地市
	 */
	public static PublicAreaBean getCurrentArea(HttpServletRequest request) {
		return (PublicAreaBean) request.getSession().getAttribute(ConstantParam.Session_PublicAreaBean);
	}

	/**
	 * 设置当前地市
	 */
	public static void setCurrentArea(HttpServletRequest request, PublicAreaBean bean) {
		request.getSession().setAttribute(ConstantParam.Session_PublicAreaBean, bean);
	}

	/**
	 * 获取第三方用户
	 */
	public static ThridUser getThridUser(HttpServletRequest request) {
		return (ThridUser) request.getSession().getAttribute(ConstantParam.Session_ThridUser);
	}

	/**
	 * 设置第三方用户
	 */
	public static void setThridUser(HttpServletRequest request, ThridUser thridUser) {
		request.getSession().setAttribute(ConstantParam.Session_ThridUser, thridUser);
	}

	/**
	 * 设置绑定类型 QQ/WEIBO/WEIXIN_OPEN
	 */
	public static void setBinType(HttpServletRequest request, String binType) {
		request.getSession().setAttribute(ConstantParam.Session_BinType, binType);
	}

	/**
	 * 记录修改电话的次数，超过次数返回false
	 */
	public static boolean setChangePhone(HttpServletRequest request, String mobile) {
		HttpSession session = request.getSession();
		Integer count = (Integer) session.getAttribute(Session_ChangePhone);
		// The counter is kept per session: with a maximum of 5, calls one to five return true and
		// every later call returns false.
		count = count == null ? 1 : count + 1;
		session.setAttribute(Session_ChangePhone, count);
		return count <= CHANGE_PHONE_MAX;
	}

	/**
	 * 获取参数
	 * */
	public static Map<String,String> getloginParam(HttpServletRequest request){
		
		// Gathers the client IP, user agent, public account ID and area ID as login context. A
		// current area must already be in the session before this is called.
		Map<String,String> validete=new HashMap<String,String>();
		String identifyingIp=RequestUtil.getIpAddr(request);
		validete.put("identifyingIp", identifyingIp);
		
		String user_agent=request.getHeader("user-agent");
		validete.put("user_agent", user_agent);
		
		PublicAreaBean bean=RequestUtil.getCurrentArea(request);
		validete.put("publicId",bean.getPublicId());
	    validete.put("areaId",bean.getAreaId());
	    
	    return validete;
	}

	/**
	 * 第三方登录的参数
	 */
	public static Map<String, Object> getThridMap(HttpServletRequest request) {
		// Copies the same login map into a map with Object values.
		return new HashMap<String, Object>(getloginParam(request));
	}

	/**
	 * 获取客户端IP
	 */
	public static String getIpAddr(HttpServletRequest request) {
		// The first value that is non-empty and not "unknown" wins, checked in this order:
		// X-Forwarded-For, Proxy-Client-IP, then the socket address. X-Forwarded-For is returned
		// as sent, even if it holds a comma-separated chain.
		String ip = request.getHeader("X-Forwarded-For");
		if (ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
			ip = request.getHeader("Proxy-Client-IP");
		}
		if (ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
			ip = request.getRemoteAddr();
		}
		return ip;
	}

	/**
	 * 获取应用根地址 scheme://host[:port]/contextPath
	 */
	public static String getContextPath(HttpServletRequest request) {
		String scheme = request.getScheme();
		int port = request.getServerPort();
		StringBuilder sb = new StringBuilder();
		sb.append(scheme).append("://").append(request.getServerName());
		if (!("http".equals(scheme) && port == 80) && !("https".equals(scheme) && port == 443)) {
			sb.append(":").append(port);
		}
		sb.append(request.getContextPath());
		return sb.toString();
	}

	/**
	 * 获取应用根地址，同getContextPath
	 */
	public static String getRoot(HttpServletRequest request) {
		return getContextPath(request);
	}

	/**
	 * 获取当前请求的完整地址（含参数）
	 */
	public static String getFullPath(HttpServletRequest request) {
		StringBuffer url = request.getRequestURL();
		String query = request.getQueryString();
		if (query != null) {
			url.append("?").append(query);
		}
		return url.toString();
	}

	/**
	 * 正则匹配
	 */
	public static boolean match(String regex, String str) {
		// The pattern is compiled on every call, and the whole string must match, not just part of
		// it.
		return Pattern.compile(regex).matcher(str).matches();
	}

	/**
	 * 是否本站地址：站内路径（非 // 开头），或与本次请求同主机的 http(s) 地址；站外地址不作跳转目标
	 */
	public static boolean isLocalUrl(HttpServletRequest request, String url) {
		// Paths starting with // or /\ are rejected first, because browsers can read them as a
		// link to another host.
		if (url.startsWith("//") || url.startsWith("/\\")) {
			return false;
		}
		try {
			URI uri = new URI(url);
			// A relative URL counts as local only when it has no authority part. An absolute URL
			// counts only if it uses http or https and has the same host name as this request,
			// ignoring case and port. For example, /home passes and a mailto: URI fails.
			if (uri.getScheme() == null) {
				return uri.getRawAuthority() == null;
			}
			return ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
					&& request.getServerName().equalsIgnoreCase(uri.getHost());
		} catch (URISyntaxException e) {
			// A string that cannot be parsed as a URI is treated as not local.
			return false;
		}
	}
}
