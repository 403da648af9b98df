/*
 * Manages persistent login through a random token kept in a "Tooken" cookie, a database row and
 * Redis, with the servlet session as the first layer. CreateTookenCookie issues a token at login,
 * valid for seven days, and writes all three stores plus the session. CacheLogin restores a login:
 * it trusts an active session user, and otherwise looks the cookie token up in Redis and then in
 * the database, pushing the expiry seven days forward on success. After a failed restore a session
 * flag set to "NO" stops later requests in that session from repeating the lookup. deleteTooken
 * clears the session, marks the token unusable, drops the cache entries and expires the cookie.
 */
package com.mellerex.ehome.front.cache;

import com.mellerex.ehome.ehomeserver.module.pojo.log.USER_LOG_TYPE;
import com.mellerex.ehome.ehomeserver.module.pojo.member.WebAccount;
import com.mellerex.ehome.front.common.RequestUtil;
import com.mellerex.ehome.front.common.util.MyDateUtil;
import com.mellerex.ehome.front.integral.IntegralService;
import com.mellerex.ehome.front.log.LogService;

import com.mellerex.ehome.microwebsite.pojoext.login.UserTookenExt;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.common.ConstantParam;
import com.mellerex.ehome.microwebsite.serviceext.login.IUserTookenExtService;
import com.mellerex.ehome.microwebsite.serviceext.login.IWebUserExtService;

import java.security.SecureRandom;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 缓存服务
 * 
 */
@Component
public class CacheService {
	private Logger log = Logger.getLogger(CacheService.class);

	private static final SecureRandom TOOKEN_RANDOM = new SecureRandom();

	/**
	 * Builds the token from 16 SecureRandom bytes written as 32 lowercase hex characters; masking
	 * with 0xff stops negative bytes from sign-extending, so byte -1 becomes 255 and prints as ff.
	 */
	private static String newTookenValue() {
		byte[] bytes = new byte[16];
		TOOKEN_RANDOM.nextBytes(bytes);
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}

	@Autowired
	IWebUserExtService webUserExtService;
	@Autowired
	IUserTookenExtService userTookenExtService;
	@Autowired
	RedisCacheService redisCacheService;
	@Autowired
	LogService logservice;
	@Autowired
	IntegralService integralservice;

	/**
	 * 通过cookie中的令牌自动登录
	 * 
	 * @param response
	 * @param request
	 * @return
	 */
	public boolean CacheLogin(HttpServletRequest request,
			HttpServletResponse response) {
		// 首先get当前用户
		WebUserExt user_before = (WebUserExt) request.getSession().getAttribute(
				ConstantParam.Session_WebUser);
		// 当前用户存在且账户状态正常就return true
		if (user_before != null) {
			// A session user loaded without account data has it filled from the integral service
			// before the status test; status "1" is the only value treated as active.
			if (user_before.getAccount() == null) {
				WebAccount account = integralservice.getPersonIntegral(request,
						response);
				user_before.setAccount(account);

			}
			if ("1".equals(user_before.getAccount().getAccountStatus())) {
				return true;
			}

		}
		// 判断是否已经有cookie记录
		String CookieLogin = (String) request.getSession().getAttribute(
				ConstantParam.Session_CookieLogin);

		// An earlier failed restore in this session set this flag to NO, and returning here avoids
		// querying Redis and the database on every request. Only NO is tested, so any other stored
		// value lets the lookup run.
		if (CookieLogin != null && "NO".equals(CookieLogin)) {
			return false;
		}

		// 判断cookie中是否拥有用户数据 从cookie中取出tooken
		Cookie[] list = request.getCookies();

		Cookie tookenCookie = null;
		try {
			WebUserExt user = null;
			UserTookenExt tooken = null;
			Date now = new Date();
			// 判断list中是否有值

			if (list != null) {

				// Each cookie named Tooken is tried in turn; the method returns on the first one
				// that restores a login, and otherwise the loop goes on.
				for (Cookie bean : list) {
					if ("Tooken".equals(bean.getName())) {
						// 获取缓存中用户
						tooken = redisCacheService.getTooken(bean.getValue());
						if (tooken != null) {
							user = redisCacheService.getTookenUser(tooken
									.getWebUserId());
							if (user != null
									&& "1".equals(user.getAccount()
											.getAccountStatus())) {
								// 使用缓存中数据
								request.getSession().setAttribute(
										ConstantParam.Session_WebUser, user);
								// Each successful restore moves the expiry to seven days from now
								// and rewrites both the database row and the cache, so users who
								// keep visiting stay logged in.
								tooken.setLostTime(MyDateUtil.AddDay(now, 7));
								tooken.setModifyTime(now);
								tooken.setExtraCondition(null);
								// 更新令牌
								userTookenExtService.update(tooken);
								// 更新缓存
								redisCacheService.updateTookenUser(tooken,
										user);
								request.getSession().setAttribute(
										ConstantParam.Session_UserTookenExt,
										tooken);
								logservice.SaveLog(USER_LOG_TYPE.USER_LOGIN,
										user.getNickName() + "登录成功", request);
								webUserExtService.history(
										request.getHeader("user-agent"),
										RequestUtil.getIpAddr(request),
										user.getWebUserId(), "AUTOMATIC_LOGON");
								return true;
							}
						}

						// 缓存中没有则从数据库查询令牌
						UserTookenExt param = new UserTookenExt();
						// The database query object carries both the cookie's token and the
						// current client IP.
						String loginip = RequestUtil.getIpAddr(request);
						param.setTooken(bean.getValue());
						param.setLoginIp(loginip);
						tookenCookie = bean;
						List<UserTookenExt> tookenList = userTookenExtService
								.list(param, null);

						// 如果存在就更新数据，并取出用户数据登录
						if (tookenList.size() > 0) {
							tooken = tookenList.get(0);

							// A database token counts only if its lost time is still in the future
							// and its status is "0"; deleteTooken sets status "1" on logout.
							if (now.before(tooken.getLostTime())
									&& "0".equals(tooken.getTookenStatus())) {
								user = webUserExtService.getById(tooken
										.getWebUserId());
								if ("1".equals(user.getAccount()
										.getAccountStatus())) {
									// 使用数据库中数据
									request.getSession().setAttribute(
											ConstantParam.Session_WebUser, user);
									tooken.setLostTime(MyDateUtil
											.AddDay(now, 7));
									tooken.setModifyTime(now);
									// 更新令牌
									userTookenExtService.update(tooken);
									// The cookie is sent again with 604800 seconds (3600*24*7,
									// seven days) and the same path used at creation, so the
									// browser's expiry moves along with the server's.
									tookenCookie.setMaxAge(3600 * 24 * 7);
									tookenCookie.setPath("/ehome-front-web");
									response.addCookie(tookenCookie);
									// 更新缓存
									redisCacheService.SaveTookenUser(tooken,
											user);
									request.getSession().setAttribute(
											ConstantParam.Session_CookieLogin,
											"YSE");
									request.getSession().setAttribute(
											ConstantParam.Session_UserTookenExt,
											tooken);
									logservice.SaveLog(USER_LOG_TYPE.USER_LOGIN,
											user.getNickName() + "登录",request);
									webUserExtService.history(
											request.getHeader("user-agent"),
											RequestUtil.getIpAddr(request),
											user.getWebUserId(),
											"AUTOMATIC_LOGON");
									return true;
								}

							}
						}
					}

				}
			}

		} catch (Exception e) {

			// Any exception during the restore is logged, and control falls through to the failure
			// path below, which marks the session NO.
			log.error(e.getMessage());
			e.printStackTrace();
		}
		request.getSession().setAttribute(ConstantParam.Session_CookieLogin,
				"NO");
		return false;
	}

	/***
	 * 创建登录令牌并写入cookie
	 * 
	 * @param response
	 * @param request
	 */
	public void CreateTookenCookie(HttpServletRequest request,
			HttpServletResponse response, WebUserExt webuser) {

		Date now = new Date();
		String Tooken = newTookenValue();
		// 为了支持续登录，保存令牌
		UserTookenExt servicetooken = new UserTookenExt();
		// The new token row starts with status 0 and a lost time seven days ahead, which are the
		// two conditions CacheLogin checks.
		servicetooken.setTookenId(UUID.randomUUID().toString());
		servicetooken.setWebUserId(webuser.getWebUserId());
		servicetooken.setTooken(Tooken);
		servicetooken.setCreateTime(now);
		servicetooken.setLostTime(MyDateUtil.AddDay(now, 7));
		servicetooken.setTookenStatus("0");
		servicetooken.setLoginIp(RequestUtil.getIpAddr(request));
		try {
			userTookenExtService.save(servicetooken);

			// 把用户存入session
			request.getSession().setAttribute(ConstantParam.Session_WebUser,
					webuser);
			// 缓存中更新
			redisCacheService.SaveTookenUser(servicetooken, webuser);
			request.getSession().setAttribute(
					ConstantParam.Session_UserTookenExt, servicetooken);
			logservice.SaveLog(USER_LOG_TYPE.USER_LOGIN, webuser.getNickName()
					+ "登录",request);
		} catch (Exception e) {
			// If saving fails the error is only logged; the cookie and the YES flag below are
			// still written.
			log.error(e.getMessage());
		}
		Cookie tookenCookie = new Cookie("Tooken", Tooken);
		tookenCookie.setMaxAge(3600 * 24 * 7);
		tookenCookie.setPath("/ehome-front-web");
		response.addCookie(tookenCookie);
		request.getSession().setAttribute(ConstantParam.Session_CookieLogin,
				"YES");

	}

	/**
	 * 删除令牌
	 * 
	 * @param request
	 * @param response
	 */
	public void deleteTooken(HttpServletRequest request,
			HttpServletResponse response) {
		// The token and the user are read before the session attributes are cleared, because the
		// cleanup below needs them.
		UserTookenExt tooken = (UserTookenExt) request.getSession()
				.getAttribute(ConstantParam.Session_UserTookenExt);
		WebUserExt user = (WebUserExt) request.getSession().getAttribute(
				ConstantParam.Session_WebUser);
		// 从session中删除
		request.getSession()
				.setAttribute(ConstantParam.Session_WebUser, null);
		request.getSession().setAttribute(
				ConstantParam.Session_UserTookenExt, null);
		// 获取Cookie
		Cookie[] list = request.getCookies();
		// session中没有令牌时只清除cookie
		if (tooken != null) {
			// Status 1 makes the database row fail CacheLogin's status test, so the same cookie
			// can no longer restore a login.
			tooken.setTookenStatus("1");
			// 退出登录，将token设置不可再用
			try {
				userTookenExtService.update(tooken);
			} catch (Exception e) {
				log.error(e);
			}
			// 缓存中删除
			try {
				// Cache deletion has its own try, so it still runs when the database update fails.
				redisCacheService.deleteTookenUser(tooken, user);
			} catch (Exception e) {
				log.error(e);
			}
		}
		if (list != null) {

			for (Cookie bean : list) {
				if ("Tooken".equals(bean.getName())) {
					// 使浏览器端的令牌cookie失效
					bean.setMaxAge(0);
					bean.setPath("/ehome-front-web");
					response.addCookie(bean);
				}
			}
		}
	}

}
