/*
 * Exposes two test endpoints keyed by an info id: one asks the static page service to generate
 * that item's HTML, the other builds a model holding a fixed reporter value.
 */
package com.mellerex.ehome.front.test;

import com.mellerex.ehome.ehomefront.info.service.StaticPageService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class FreemakerTest{
	@Autowired
	StaticPageService pageService;
	
	@RequestMapping("/makePage/{infoId}")
	@ResponseBody
	public void makePage(@PathVariable String infoId){
		try {
			pageService.genItemHtml(infoId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@RequestMapping("/showPage/{infoId}")
	public void showPage(@PathVariable String infoId,HttpServletRequest request,HttpServletResponse response){
		
		ModelAndView mav = new ModelAndView();
		try {
			mav.addObject("infoReporter", "testreporter");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
