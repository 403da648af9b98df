/*
 * Renders the index view with the area's loop entries in state "1" and a result code of "200". The
 * area comes from the session's PublicAreaBean, and the entries are requested from the loop
 * service as one large page.
 */
package com.mellerex.ehome.front.info;

import com.mellerex.ehome.front.common.PublicAreaBean;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.informat.ImLoopVo;
import com.mellerex.ehome.microwebsite.serviceext.infomat.ImLoopExtService;
import com.mellerex.khala.common.model.PageConfig;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping(value = "/loop")
public class LoopController {
	@Autowired
	private  ImLoopExtService  loopExtService;
	
	
	/**
	 * 首页加载轮播图
	 */
	@RequestMapping(value = "/showLoop")
	public ModelAndView getLoop(HttpServletRequest request) {
		ModelAndView mav = new ModelAndView();
		PublicAreaBean areaBean = (PublicAreaBean) request.getSession().getAttribute("PublicAreaBean");
		String areaId = areaBean.getAreaId();
		PageConfig pageConfig = new PageConfig();
		// Asks for a single page of up to 99999 entries.
		pageConfig.setPageSize(99999);
		
		
		ImLoopVo vo = new ImLoopVo();
		vo.setAreaId(areaId);
		// Only loop entries in state "1" are requested.
		vo.setState("1");
		// There is no exception handling here, so a missing session area bean or a null service
		// result makes the handler throw.
		DubboResult<ImLoopVo> resultList =  loopExtService.selectByAreaId(vo, pageConfig);
		
		mav.addObject("loopList", resultList.getResulstList());
		
		mav.addObject("resultCode", "200");
	
		mav.setViewName("index");
		
		return mav;
	}
	
}
