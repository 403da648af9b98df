/*
 * Serves the index view for "/" and "/index", but sends each session that lacks the homePageOK
 * flag to the welcome page first, passing the current full path as oldUrl so the visitor can
 * return to it afterwards.
 */
package com.mellerex.ehome.front.info;

import com.mellerex.ehome.front.common.RequestUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class IndexController {
	@RequestMapping(value = {"/index","/"})
	public ModelAndView index(HttpServletRequest request,HttpServletResponse response){
		ModelAndView mav = new ModelAndView();
		try {
			String path = RequestUtil.getFullPath(request);
			request.setAttribute("path",path);
			Boolean homePageOK = (Boolean) request.getSession().getAttribute("homePageOK");
			// Only the flag's presence matters, and HomePageController sets it at the start of
			// every call, whatever that call's outcome.
			if(homePageOK != null ){
				mav.setViewName("index");
			}else{
				mav.setViewName(new StringBuilder().append("redirect:").append("/homePage/getHomePage?oldUrl=").append(path).toString());
			}
		} catch (Exception e) {
		}
		return mav;
	}
}
