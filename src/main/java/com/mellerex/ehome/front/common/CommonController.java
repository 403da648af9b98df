/*
 * Lets a page store a return URL in the HTTP session and later redirect to it, and reports the web
 * application's context path. setOUrl and goback share the "beack_url" session attribute, so
 * setOUrl must be called earlier in the same session for goback to use anything but "/index".
 * getContextPath is independent of the other two.
 */
package com.mellerex.ehome.front.common;

import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/common")
public class CommonController {
	
	
	@RequestMapping(value = "setOUrl",method = {RequestMethod.GET,RequestMethod.POST})
	public @ResponseBody AjaxResult<WebUserExt> setOUrl(String url,
			HttpServletRequest request, HttpServletResponse response) {
		
		AjaxResult<WebUserExt> result = new AjaxResult<WebUserExt>();
		// Overwrites any earlier value, so goback follows only the most recent URL set in this
		// session, and the returned result carries no data.
		request.getSession().setAttribute("beack_url",url);
		return result;
		
	}
	
	@RequestMapping(value = "goback",method = {RequestMethod.GET,RequestMethod.POST})
	public ModelAndView goback(HttpServletRequest request, HttpServletResponse response) {
		if(request.getSession().getAttribute("beack_url")!=null){
			String url = (String)request.getSession().getAttribute("beack_url");
			// An empty URL, or one that RequestUtil.isLocalUrl rejects, is replaced by "/index",
			// so the redirect target is either a URL that check accepts or "/index".
			if(url==null||"".equals(url)||!RequestUtil.isLocalUrl(request, url)) url="/index";
			return new ModelAndView("redirect:"+url);
		}
		return new ModelAndView("redirect:/index");
		
	}
	
	/**
	 * 获取contextPath
	 * @param url
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping(value = "getContextPath",method = {RequestMethod.GET,RequestMethod.POST})
	public @ResponseBody AjaxResult<String> getContextPath(String url,
			HttpServletRequest request, HttpServletResponse response) {
		
		AjaxResult<String> result = new AjaxResult<String>();
		// The path is computed by RequestUtil and wrapped as the result's pojo, and the url
		// parameter plays no part in it.
		String contextpath = RequestUtil.getContextPath(request);
		result.setPojo(contextpath);
		return result;
		
	}
	
}
