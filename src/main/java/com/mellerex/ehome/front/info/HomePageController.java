/*
 * Renders the area's welcome page and otherwise sends the visitor back to a URL on this site.
 * getHomePage sets the session flag homePageOK, which IndexController checks, and reads the area
 * from the session's PublicAreaBean. It serves the first ImHomePageVo from a Redis list cached per
 * area, and on a cache miss loads that list through the home page service and caches it. Every
 * failure path redirects to oldUrl, which isLocalUrl limits to relative paths or the request's own
 * host.
 */
package com.mellerex.ehome.front.info;

import com.alibaba.druid.util.StringUtils;
import com.mellerex.ehome.front.common.PublicAreaBean;
import com.mellerex.ehome.front.readis.RedisUtil;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.informat.ImHomePageVo;
import com.mellerex.ehome.microwebsite.serviceext.infomat.IImHomePageExtService;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping(value = "/homePage")
public class HomePageController {

	private Logger log = Logger.getLogger(HomePageController.class);
	@Autowired
	private IImHomePageExtService homePageExtService;
	@Autowired
	RedisUtil<Object> redis;

	/**
	 * 首页加载
	 */
	@RequestMapping(value = "/getHomePage")
	public ModelAndView getHomePage(HttpServletRequest request) {
		ModelAndView mav = new ModelAndView();
		String oldUrl= request.getParameter("oldUrl");
		// An absent, unparseable or foreign oldUrl becomes "/", so every redirect view built below
		// stays on this site.
		if(StringUtils.isEmpty(oldUrl) || !isLocalUrl(oldUrl, request)){
			oldUrl = "/";
		}
		mav.addObject("oldUrl",oldUrl);
		try {
			// The flag is set before any lookup, so the session is marked even when this request
			// ends in a redirect, and IndexController will not send the visitor here again.
			request.getSession().setAttribute("homePageOK", true);
			PublicAreaBean areaBean = (PublicAreaBean) request.getSession().getAttribute("PublicAreaBean");
			String areaId = areaBean.getAreaId();
			// One cache entry per area, e.g. area "A1" gives the key "HOME_PAGE:A1".
			String redis_key = new StringBuilder().append("HOME_PAGE:").append(areaId).toString(); 
			@SuppressWarnings({"unchecked" })
			List<ImHomePageVo> listredis = (List<ImHomePageVo>) redis.getBeanClass(redis_key, List.class);
			if(listredis != null && listredis.size() > 0){

				mav.addObject("result",  listredis.get(0));
				mav.setViewName("welcome");
				return mav;
			}
			DubboResult<ImHomePageVo> result = homePageExtService.selectByAreaId(areaId);

			if(result == null || !result.isSuccess()){
				mav.setViewName(new StringBuilder().append("redirect:").append(oldUrl).toString());
			}else{
				List<ImHomePageVo> list = result.getResulstList();
				
				if(list != null && list.size() > 0){
					// Caches the whole list, though only its first element is rendered; 3600L is
					// the expiry argument passed to RedisUtil.
					redis.SaveBean(redis_key, 3600L, list);

					mav.addObject("result",  list.get(0));
					mav.setViewName("welcome");
				}else{
					mav.setViewName(new StringBuilder().append("redirect:").append(oldUrl).toString());
				}
			}
		} catch (Exception e) {
			// A session without a PublicAreaBean also ends up here, as a NullPointerException, and
			// gets the redirect.
			log.error(e.getMessage(), e);
			mav.setViewName(new StringBuilder().append("redirect:").append(oldUrl).toString());
		}
		return mav;
	}

	private static boolean isLocalUrl(String url, HttpServletRequest request) {
		try {
			URI uri = new URI(url);
			String scheme = uri.getScheme();
			// "/index" has neither scheme nor authority and passes; "//other.host/x" has an
			// authority and returns false.
			if (scheme == null) {
				return uri.getAuthority() == null;
			}
			// Absolute URLs must use http or https and name the host the request was sent to,
			// compared case-insensitively; "javascript:" and any other scheme return false.
			return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
					&& uri.getHost() != null
					&& uri.getHost().equalsIgnoreCase(request.getServerName());
		} catch (URISyntaxException e) {
			return false;
		}
	}

}
