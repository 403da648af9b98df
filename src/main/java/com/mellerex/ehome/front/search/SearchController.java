/*
 * Handles /search requests: a page view combining info and area results, JSON info and area
 * queries, and a search history kept in the qHistory cookie. query runs the info search, reloads
 * each hit from the database with the indexed fields copied on top, and then adds the area results
 * to the same view. queryInfo records the term in the cookie first, where BuildCookie keeps at
 * most three recent terms with the newest first, and then delegates to SearchService with the
 * session's area id. getHistory and clearHistory read and expire that same cookie, so all three
 * must agree on its name and path.
 */
package com.mellerex.ehome.front.search;

import com.mellerex.common.pojo.SearchObj;
import com.mellerex.common.pojo.SearchResult;
import com.mellerex.common.pojo.SearchState;
import com.mellerex.ehome.ehomefront.info.service.SearchService;
import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImInfo;
import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImSearchHistory;
import com.mellerex.ehome.ehomeserver.module.service.IImInfoService;
import com.mellerex.ehome.ehomeserver.module.service.IImSearchHistoryService;
import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.front.common.PublicAreaBean;
import com.mellerex.ehome.front.common.ServerResult;
import com.mellerex.ehome.microwebsite.pojoext.informat.ImInfoSearchVo;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.utils.IdUtil;
import com.mellerex.search.service.AreaSearchService;
import com.mellerex.search.service.InfoSearchService;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/search")
public class SearchController {
	private Logger logger = Logger.getLogger(SearchController.class);
	@Autowired
	AreaSearchService areaSearchService;
	@Autowired
	IImInfoService infoService;
	@Autowired
	SearchService searchService;
	@Autowired
	IImSearchHistoryService historyService;
	@Autowired
	InfoSearchService infoSearchService;
	
	@RequestMapping("/query")
	public <T> ModelAndView query(@RequestParam("q")String queryString, @RequestParam(defaultValue="1")Integer page, 
			@RequestParam(defaultValue="60")Integer rows, HttpServletRequest request){
		// The session attribute may be absent; webUserId then stays an empty string.
		WebUserExt user = (WebUserExt)request.getSession().getAttribute("WebUser");
		String webUserId = "";
		if(user!=null){
			webUserId=user.getWebUserId();
		}
		
		ModelAndView mav = new ModelAndView();
		// A blank query, meaning null, empty or whitespace, returns the result page without
		// running any search.
		if(StringUtils.isBlank(queryString)){
			mav.setViewName("/microwebsite/html/search-result.html");
			return mav;
		}
		
		//资讯查询
		SearchObj searchObj = new SearchObj();
		searchObj.setLibType("B");	//业务库
		searchObj.setQueryString(queryString);
		searchObj.setState("B9");	//状态为可用
		// page and rows pass straight through, with defaults 1 and 60.
		SearchState infoResult = infoSearchService.search(searchObj, page, rows);
		
		// The method's type parameter serves only these unchecked casts; getData() is taken to be
		// a SearchResult.
		SearchResult<T> info = (SearchResult<T>) infoResult.getData();
		List<ImInfo> infoList = (List<ImInfo>) info.getResultList();//索引库中存的信息
		List<ImInfo> infoResultList = new ArrayList<>();
		if(infoList!=null && infoList.size()>0){
			for (ImInfo infoTmp : infoList) {
				String infoId = infoTmp.getInfoId();
				// One database lookup per hit, so a full page of 60 hits means 60 get calls.
				ImInfo infoOrg = infoService.get(infoId);//数据库中的信息
				// Spring copies from the first argument to the second, so indexed values overwrite
				// database values for every matching property, nulls included.
				BeanUtils.copyProperties(infoTmp, infoOrg);
				infoResultList.add(infoOrg);
			}
		}

		mav.addObject("infoResultList",infoResultList);
		
		//地址查询
		SearchState addrResult = queryAddr(queryString, page, rows);		
		SearchResult<T> addr = (SearchResult<T>) addrResult.getData();
		mav.addObject("addrResultList",addr.getResultList());

		mav.setViewName("/microwebsite/html/search-result.html");
		return mav;
	}
	
	/**
	 * 资讯信息查询
	 * @param queryString
	 * @param pageNum
	 * @param pageSize
	 * @return
	 */
	@RequestMapping("/queryInfo")
	@ResponseBody
	public AjaxResult<ImInfoSearchVo> queryInfo(@RequestParam("q")String queryString, @RequestParam(defaultValue="1")Integer pageNum, 
			@RequestParam(defaultValue="10")Integer pageSize, String ishot,
			String tagId, HttpServletRequest request, HttpServletResponse response){
		
		WebUserExt user = (WebUserExt)request.getSession().getAttribute("WebUser");
		PublicAreaBean areaBean=(PublicAreaBean) request.getSession().getAttribute("PublicAreaBean");
		String areaId = areaBean.getAreaId();
		
		AjaxResult<ImInfoSearchVo> state = new AjaxResult<>();
		try {
			// Encoding keeps the cookie's "|" separator unambiguous: a query "a|b" is stored as
			// "a%7Cb".
			String queryEncode = URLEncoder.encode(queryString, "utf-8");
			String value = BuildCookie(queryEncode, request);
			// The cookie is written before the search runs, so the term is recorded even if the
			// search fails.
			setHistory(value, request, response);
			//资讯查询
			SearchObj searchObj = new SearchObj();
			searchObj.setLibType("B");	//业务库
			searchObj.setQueryString(queryString);
			searchObj.setState("B9");	//状态为可用
			
			
			state = searchService.queryInfo(searchObj, pageNum, pageSize, tagId, areaId);
		} catch (Exception e) {
			// On failure the empty AjaxResult created above is returned.
			logger.error("查询资讯信息失败", e);
			e.printStackTrace();
		}
		return state;
	}
	
	/**
	 * 实时地址信息查询
	 * @param queryString
	 * @param rows 
	 * @param page 
	 * @return
	 */
	@RequestMapping("/queryArea")
	@ResponseBody
	public SearchState queryAddr(@RequestParam("q") String queryString, @RequestParam(defaultValue = "1") Integer page,
			@RequestParam(defaultValue = "60") Integer rows) {
		
		SearchState state = null;
		try {
			state = areaSearchService.search(queryString, page, rows);
		} catch (Exception e) {
			// On failure the method returns null.
			logger.error("查询地址信息失败", e);
			e.printStackTrace();
		}
		return state;
	}
	
	public void saveRecord(String Content , String ishot, String areaId, String WebUserId){
		
		ImSearchHistory searchHistory = new ImSearchHistory();
			searchHistory.setSearchId(IdUtil.generateId());
			// A null ishot is stored as "2"; an empty string is kept as given.
			if(ishot!=null){    
				searchHistory.setIshot(ishot);
			}else {
				searchHistory.setIshot("2");
			}
			searchHistory.setSearchContent(Content);
			searchHistory.setSearchTime(new Date());
			searchHistory.setWebUserId(WebUserId);
			searchHistory.setAreaId(areaId);
			historyService.save(searchHistory);
			
	}
	
	/**
	 * Only puts the path value into the model for the news/search-result view; no search runs
	 * here.
	 */
	@RequestMapping("/queryStr/{q}")
	public ModelAndView queryStr(@PathVariable String q, HttpServletRequest request){
		ModelAndView mav = new ModelAndView();
		mav.addObject("q", q);
		mav.setViewName("news/search-result");
		return mav;
	}
	
	/**
	 * 设置搜索记录到Cookie
	 * @throws Exception 
	 */
	@RequestMapping("/setHistory")
	public void setHistory(String query, HttpServletRequest request, HttpServletResponse response) throws Exception{
		
		Cookie cookie = new Cookie("qHistory", query);
		// setMaxAge takes seconds, so 60*60*1000 is 3,600,000 seconds, about 41.7 days.
		cookie.setMaxAge(60*60*1000);
		// clearHistory uses the same path; a cookie with a different path would count as a
		// separate cookie and would not be removed.
		cookie.setPath("/ehome-front-web");
		response.addCookie(cookie);
	}

	/**
	 * 返回搜索记录
	 * @return
	 * @throws UnsupportedEncodingException 
	 */
	@RequestMapping("/getHistory")
	@ResponseBody
	public ServerResult getHistory(HttpServletRequest request) throws UnsupportedEncodingException{
		
		Cookie cookies[] = request.getCookies();
		String[] ids = null;
		for (int i = 0; cookies != null && i < cookies.length; i++) {
			if (cookies[i].getName().equals("qHistory")) {
				// The value is decoded and then split on "|", so "news|food" gives
				// ["news","food"]. If several qHistory cookies arrive, the last one wins, and with
				// none, ids stays null.
				ids = URLDecoder.decode(cookies[i].getValue(), "utf-8").split("\\|");
			}
		}
		return ServerResult.ok(ids);
	}
	
	/**
	 * 删除所有搜索记录
	 * @return
	 */
	@RequestMapping("/clearHistory")
	@ResponseBody
	public ServerResult clearHistory(HttpServletRequest request, HttpServletResponse response){
		
		Cookie cookies[] = request.getCookies();
		for (int i = 0; cookies != null && i < cookies.length; i++) {
			if (cookies[i].getName().equals("qHistory")) {
				// Cookies sent in a request carry no path, so it is set again here; a max age of 0
				// tells the browser to delete the cookie.
				cookies[i].setPath("/ehome-front-web");
				cookies[i].setMaxAge(0);
				response.addCookie(cookies[i]);
			}
		}
		return ServerResult.ok();
	}
	
	//最新搜索词放到最前面，时间久远的放到最后面
	private String BuildCookie(String query, HttpServletRequest request){
				
		Cookie cookies[] = request.getCookies();
        StringBuilder sb = new StringBuilder();
        String qHistory = null;
        for (int i = 0; cookies != null && i < cookies.length; i++) {
			if (cookies[i].getName().equals("qHistory")) {
				qHistory = cookies[i].getValue();
				break;
			}
		}
        // With no history cookie yet, the new term alone becomes the value.
        if(qHistory == null)
        		return query;
        
        // Arrays.asList is fixed-size, so it is copied into a LinkedList to allow removal and
        // insertion at the front.
        LinkedList<String> list = new LinkedList<String>(Arrays.asList(qHistory.split("\\|")));
        // A repeated term moves to the front without dropping anything; otherwise the oldest term
        // is dropped once three are stored. From "c|b|a", the term "d" gives "d|c|b" and the term
        // "b" gives "b|c|a".
        if(list.contains(query))
        		list.remove(query);
        else if(list.size() >= 3)
        		list.removeLast();
        list.addFirst(query);
        
        for (String str : list) {
			sb.append(str+"|");
		}
        
		// Removes the trailing "|". The list always holds at least the new term, so the builder is
		// never empty here.
		return sb.deleteCharAt(sb.length()-1).toString();
	}
}
