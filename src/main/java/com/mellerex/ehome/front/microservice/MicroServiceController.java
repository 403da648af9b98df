/*
 * Maps /MicroService/toService, for GET and POST, to the view named service/service. The type,
 * request and response arguments are accepted but not read, and no model data is added.
 */
package com.mellerex.ehome.front.microservice;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;

/**
 * 微服务页面请求转发
 *
 */
@Controller
@RequestMapping("/MicroService/")
public class MicroServiceController {

	/**
	 * 微服务示例
	 * @param type
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping(value = "toService",method= {RequestMethod.GET,RequestMethod.POST})
	public ModelAndView toService(String type,
			HttpServletRequest request, HttpServletResponse response) {
		return new ModelAndView("service/service");
	}

	
}
