/*
 * Serves area lookups and the page flow for choosing the visitor's current area. AreaList and
 * AreaByName return AjaxResult objects built from IAreaExtService calls, while choose and
 * setCurrentArea work through the HTTP session. The choose handler caches the area list under
 * "AreaList", stores a return target under "redirect_uri" and saves the current area as
 * "CurrentArea". After an area is picked, setCurrentArea reads "redirect_uri" back to send the
 * user onward. Both handlers pass the stored target through isLocalTarget, so redirects stay on
 * this server or on relative paths.
 */
package com.mellerex.ehome.front.area;

import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.front.common.PublicAreaBean;
import com.mellerex.ehome.front.common.RequestUtil;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.area.AreaExt;
import com.mellerex.ehome.microwebsite.serviceext.area.IAreaExtService;
import com.mellerex.khala.common.model.PageConfig;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping(value = "/area")
public class AreaController
{
	@Autowired
	IAreaExtService areaExtService;

	private Logger log = Logger.getLogger(AreaController.class);

	/***
	 * 查询所有地址
	 * 
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping(value = { "AreaList" }, method = { RequestMethod.GET, RequestMethod.POST })
	@ResponseBody
	public AjaxResult<AreaExt> AreaList(HttpServletRequest request, HttpServletResponse response)
	{
		AjaxResult<AreaExt> result = new AjaxResult<AreaExt>();
		try
		{
			DubboResult<AreaExt> dubboResult = areaExtService.getAreaList();
			// The service result's single object is set as the pojo rather than as rows.
			result.setPojo(dubboResult.getT());
			result.setResultCode("Success");
		} catch (Exception e)
		{
			log.error(e.getMessage(), e);
			// On failure the pojo stays unset and only the code "Error" is returned.
			result.setResultCode("Error");
		}
		return result;
	}

	/***
	 * 区域模糊查询
	 * 
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping(value = { "AreaByName" }, method = { RequestMethod.GET, RequestMethod.POST })
	@ResponseBody
	public AjaxResult<AreaExt> AreaByName(String areaName, HttpServletRequest request, HttpServletResponse response)
	{

		AjaxResult<AreaExt> result = new AjaxResult<AreaExt>();
		// A null or empty name is rejected with "ParamError" before the service is queried.
		if (areaName == null || "".equals(areaName))
		{
			result.setResultCode("ParamError");
			result.setResultReason("请输入名称");
			return result;
		}

		List<AreaExt> list = null;
		try
		{
			AreaExt param = new AreaExt();
			// Byte length equals character length only when every character encodes to one byte in
			// the platform default charset. Under UTF-8, "bj" has 2 bytes and 2 chars, so it is
			// searched as pinyin "BJ", while a Chinese name has more bytes than chars and is
			// searched by name.
			if (areaName.getBytes().length == areaName.length())
			{
				areaName = areaName.toUpperCase();
				param.setAreaPinyin(areaName);
			} else
			{
				param.setAreaName(areaName);
			}
			// The search is limited to areas whose rank is "3" and to at most 20 results.
			param.setRank("3");
			PageConfig page = new PageConfig();
			page.setPageSize(20);
			DubboResult<AreaExt> dubboResult = areaExtService.getAreaByCondition(param, page);
			list = dubboResult.getResulstList();
			result.setRows(list);
			result.setResultCode("Success");
		} catch (Exception e)
		{
			log.error(e.getMessage(), e);
			result.setResultCode("Error");
		}
		return result;
	}

	/***
	 * 初始化页面选择地区
	 * 
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping(value = { "choose" }, method = { RequestMethod.GET, RequestMethod.POST })
	public ModelAndView choose(HttpServletRequest request, HttpServletResponse response, String url)
	{
		// 先判断session中是否已有区域列表
		AreaExt AreaExtbean = (AreaExt) request.getSession().getAttribute("AreaList");
		try
		{
			// The area list is fetched only when the session lacks it, so each session calls the
			// service once for it.
			if (AreaExtbean == null)
			{
				DubboResult<AreaExt> dubboResult = areaExtService.getAreaList();
				request.getSession().setAttribute("AreaList", dubboResult.getT());
			}
			// The url is stored only if isLocalTarget accepts it, and otherwise any earlier stored
			// target is left unchanged.
			if (url != null && isLocalTarget(url, request))
			{
				request.getSession().setAttribute("redirect_uri", url);
			}
			PublicAreaBean bean = RequestUtil.getCurrentArea(request);
			AreaExt area = new AreaExt();
			area.setAreaId(bean.getAreaId());
			PageConfig page = new PageConfig();
			List<AreaExt> areaExtList = areaExtService.list(area, page);
			// An empty lookup throws IndexOutOfBoundsException here, and the catch block then
			// returns the fallback choose view.
			area = areaExtList.get(0);
			bean.setAreaName(area.getAreaName());
			request.getSession().setAttribute("CurrentArea", bean);

		} catch (Exception e)
		{
			log.error(e.getMessage(), e);
			return new ModelAndView("default/defaultchoose");
		}
		return new ModelAndView("news/choose");
	}

	/***
	 * 选择地区后点击确定，将areaId传过来
	 * 
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping(value = { "setCurrentArea" }, method = { RequestMethod.GET, RequestMethod.POST })
	public ModelAndView setCurrentArea(String areaId, HttpServletRequest request, HttpServletResponse response)
	{
		PublicAreaBean bean = RequestUtil.getCurrentArea(request);
		// An unknown areaId redirects to the index and leaves the current area unchanged.
		AreaExt area = areaExtService.get(areaId);
		if (area == null)
		{
			return new ModelAndView("redirect:/index");
		}
		bean.setAreaId(areaId);

		bean.setAreaName(area.getAreaName());
		RequestUtil.setCurrentArea(request, bean);
		// The stored target is not removed after use, so later selections in the same session go
		// back to it again.
		String targeturl = (String) request.getSession().getAttribute("redirect_uri");
		if(targeturl!=null && isLocalTarget(targeturl, request)){
			return new ModelAndView("redirect:"+targeturl);
		}else{
			// For example, areaId "12" gives "redirect:/index?areaId=12".
			return new ModelAndView("redirect:/index?areaId=" + areaId);
		}
	}

	/**
	 * Returns true for a path or relative reference, or for an http or https URL whose host is
	 * this server.
	 */
	private boolean isLocalTarget(String target, HttpServletRequest request)
	{
		// A leading "//" or "/\\" is read by browsers as a link to another host, so it is rejected
		// before the plain "/" check would accept it.
		if (target.startsWith("//") || target.startsWith("/\\"))
		{
			return false;
		}
		if (target.startsWith("/"))
		{
			return true;
		}
		try
		{
			URI uri = new URI(target);
			String scheme = uri.getScheme();
			// A target with no scheme and no authority, such as "news/list", is a relative
			// reference and is accepted.
			if (scheme == null && uri.getRawAuthority() == null)
			{
				return true;
			}
			// An https URL whose host matches the server name apart from case is accepted. An ftp
			// URL, or an http URL naming another host, is rejected.
			return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
					&& request.getServerName() != null
					&& request.getServerName().equalsIgnoreCase(uri.getHost());
		} catch (URISyntaxException e)
		{
			// Text that cannot be parsed as a URI is never treated as local.
			return false;
		}
	}

}
