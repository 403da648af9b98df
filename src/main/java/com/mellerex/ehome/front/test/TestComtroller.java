/*
 * Test controller built on BaseAjaxController for WebUserExt: it redirects to the microsite index,
 * adds a "comment" integral record for the session user, and caches a fixed test user in Redis.
 * getService hands the base class the user service, and getBasePath returns null.
 */
package com.mellerex.ehome.front.test;

import com.mellerex.ehome.front.annotation.LoginAnnotation;
import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.front.readis.RedisUtil;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.login.WebIdentifyingcExt;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.integral.IUserIntegralExtService;
import com.mellerex.ehome.microwebsite.serviceext.login.IWebUserExtService;
import com.mellerex.khala.core.api.IBaseService;
import com.mellerex.khala.core.controller.common.BaseAjaxController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("microwebsite/test")
public class TestComtroller extends BaseAjaxController<WebUserExt> {

	@Autowired
	StringRedisTemplate stringRedisTemplate;
	
	@Autowired
	RedisTemplate<String,WebIdentifyingcExt> redisTemplate;
	
	@Autowired
	RedisUtil redisUtil;
	
	@Autowired
	IWebUserExtService webUserExtService;
	
	@Autowired
    IUserIntegralExtService userIntegralExtService;
	
	@LoginAnnotation
	@RequestMapping(value = "test", method = { RequestMethod.GET,
			RequestMethod.POST })
	public ModelAndView micromessengerLogin(String code, String state,
			HttpServletRequest request, HttpServletResponse response) {
		 String targetUrl = "/microwebsite/html/index.html";
		 return new ModelAndView("redirect:" + targetUrl);
	}
	
	@LoginAnnotation
	@RequestMapping(value = "test2", method = { RequestMethod.GET,
			RequestMethod.POST })
	@ResponseBody
	public AjaxResult<WebUserExt> checklogin(WebUserExt param,HttpServletRequest request) {
		
		// The reason starts as the success text and is then replaced by the integral service's
		// reason, while the code stays "Success" whatever that service returns.
		AjaxResult<WebUserExt> result = new AjaxResult<WebUserExt>();
		
		result.setResultCode("Success");
		result.setResultReason("执行成功");
		// The "WebUser" session attribute is cast and passed on as it is, so if the session lacks
		// it, addIntegralRecord receives null.
		WebUserExt user = (WebUserExt) request.getSession().getAttribute("WebUser");
		DubboResult beans = userIntegralExtService.addIntegralRecord("comment", user);
		result.setResultReason(beans.getResuleReason());
		return result;
	}
	
	@RequestMapping(value = "test3", method = { RequestMethod.GET,
			RequestMethod.POST })
	public ModelAndView test3(String code, String state,
			HttpServletRequest request, HttpServletResponse response) {
		String targetUrl = "/microwebsite/html/index.html";
		WebUserExt param = new WebUserExt();
		param.setNickName("测试用户");
		param.setWebUserId("DEASDWEQEE23WEW322232322342");
		param.setLoginName("testuser");
		param.setPwd("123456");
		request.setAttribute("User", param);
		// Stores the bean under its own webUserId with 86400 as the lifetime argument, so a later
		// lookup by that id can find it.
		redisUtil.SaveBean(param.getWebUserId(), 86400L, param);
		System.out.println(new StringBuilder().append("User:").append(param.getWebUserId()).toString());
		// Unlike the other handlers this returns the path as a view name instead of a redirect, so
		// the "User" request attribute set above is still present while the view renders.
		return new ModelAndView(targetUrl);
	}
	
	/**
	 * Prints "WebUserExt", the simple class name.
	 */
	public static void main(String[] args){
		WebUserExt param = new WebUserExt();
		System.out.println(param.getClass().getSimpleName());
	}

	@Override
	protected IBaseService getService() {
		return webUserExtService;
	}

	@Override
	protected String getBasePath() {
		return null;
	}
	
}
