/*
 * Keeps the logged-in web user up to date and answers account questions about that user.
 * ReFreshCurrentUser reloads the user by id through webUserExtService, stores the result in the
 * Redis cache and replaces the "WebUser" session attribute with it. getUserIsLock and
 * getCurrentUser both call it first, so every lock check or user lookup triggers that reload. If
 * the reload throws, only the message is logged and the user first read from the request is
 * returned.
 */
package com.mellerex.ehome.front.access;

import com.mellerex.ehome.ehomeserver.module.pojo.member.WebAccount;
import com.mellerex.ehome.ehomeserver.module.service.IWebAccountService;
import com.mellerex.ehome.front.cache.RedisCacheService;
import com.mellerex.ehome.front.common.RequestUtil;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.login.IWebUserExtService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 门禁功能
 * 
 */
@Component
public class AccessService {
	private Logger log = Logger.getLogger(AccessService.class);
	@Autowired
	IWebUserExtService webUserExtService;
	@Autowired
	RedisCacheService redisCacheService;
	@Autowired
	IWebAccountService webAccountService;


	/**
	 * 获取账户是否被锁
	 * 
	 * @param request
	 * @return
	 */
	public boolean getUserIsLock(HttpServletRequest request) {
		ReFreshCurrentUser(request);
		WebUserExt user = RequestUtil.getCurrentUser(request);
		// An account status of "1" counts as locked; any other value, including null, gives false.
		if ("1".equals(user.getAccount().getAccountStatus())) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 刷新登录账户
	 * 
	 * @param request
	 * @return
	 */
	public WebUserExt ReFreshCurrentUser(HttpServletRequest request) {
		WebUserExt user = RequestUtil.getCurrentUser(request);
		try {
			// The id comes from the user RequestUtil finds on the request, so a user must already
			// be logged in; the reloaded copy replaces that object from here on.
			user = webUserExtService.get(user.getWebUserId());	
			redisCacheService.updateUser(user);
			request.getSession().setAttribute("WebUser", user);
			return user;
		} catch (Exception e) {
			// The caller then gets the user read at the start of the method, which may be stale.
			log.error(e.getMessage());
		}
		return user;
	}

	
	/**
	 * 获得当前登录的用户
	 * 
	 * @param request
	 * @return
	 */
	public WebUserExt getCurrentUser(HttpServletRequest request) {
		WebUserExt user = ReFreshCurrentUser(request);
		// After the refresh this loads the user by the same id a second time, so the returned
		// object is a fresh service result rather than the one put in the session.
		user = webUserExtService.get(user.getWebUserId());
		return user;
	}

	
	/**
	 * 获得当前登录的用户的积分
	 * 
	 * @param request
	 * @return
	 
	 */
	public boolean getPersonIntegral(HttpServletRequest request,
			HttpServletResponse response) {

		WebUserExt user = RequestUtil.getCurrentUser(request);
		WebAccount bean = user.getAccount();
		bean = webAccountService.get(bean.getAccountId());
		return false;
	}

}
