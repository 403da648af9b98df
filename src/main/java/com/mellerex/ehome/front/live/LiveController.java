/*
 * Serves the live-streaming front pages: a paged video list, setting or cancelling reminders,
 * entering a live room, likes, the current user's info and a live review. Each handler is a thin
 * adapter over LiveService, and only the list and reminder handlers do more than forward. The list
 * handler turns the service's ServerResult and DubboResult pair into the AjaxResult rows-and-total
 * shape. The reminder handler checks the session user first.
 */
package com.mellerex.ehome.front.live;

import com.mellerex.ehome.ehomefront.live.service.LiveService;
import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.front.common.RequestUtil;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.help.ServerResult;
import com.mellerex.ehome.microwebsite.pojoext.live.TbVmVideoVo;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.khala.common.model.PageConfig;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * 
 *1:进入列表页面默认5
 *2:加载更多，多加五条
 */

/**
 *直播首页
 *
 */
@Controller
@RequestMapping(value="/live")
public class LiveController {

	@Autowired
	LiveService liveService;
	
	/**
	 * 视频列表
	 * @param pageSize 每页显示的视频数量
	 * @param pageNum 当前页
	 */
	@RequestMapping(value="/getLiveList")
	@ResponseBody
	public AjaxResult<TbVmVideoVo> getLiveList(@RequestParam(defaultValue="1")Integer pageNum,@RequestParam(defaultValue="5")Integer pageSize){
		// Paging falls back to the request defaults, so a first call with no parameters asks for
		// page 1 with 5 rows; a later page such as pageNum=2 gives the next five.
		PageConfig pageConfig=new PageConfig();
		pageConfig.setPageSize(pageSize);
		pageConfig.setPageNum(pageNum);
		AjaxResult<TbVmVideoVo> result=new AjaxResult<TbVmVideoVo>();
		ServerResult serverResult=liveService.getLiveList(pageConfig);
		@SuppressWarnings("unchecked")
		DubboResult<TbVmVideoVo> dubboResult=(DubboResult<TbVmVideoVo>) serverResult.getData();
		PageConfig resultConfig=dubboResult.getPageConfig();
		result.setRows(dubboResult.getResulstList());
		// Total is the overall row count reported by the service's page config, not the size of
		// this page, so the client can tell whether more pages exist.
		result.setTotal(resultConfig.getRowCount());
		result.setResultReason("成功");
		result.setResultCode("Success");
		return result;
	}
	
	
	/**
	 * 操作提醒 设置/取消提醒
	 * @param liveId 直播ID
	 * @param operate 希望进行的操作
	 */
	@RequestMapping(value="/operationRemind")
	@ResponseBody
	public ServerResult operationRemind(Integer liveId,String operate,HttpServletRequest request){
		WebUserExt user=RequestUtil.getCurrentUser(request);
		// An anonymous caller still gets an ok result, carrying "nologin" as its data, so the
		// client must inspect the data to detect a missing login.
		if(user!=null){
			String userId=user.getWebUserId();
			return liveService.operationRemind(liveId, operate, userId);
		}else{
			return ServerResult.ok("nologin"); 
		}

	}
	
	/**
	 * 进入直播间
	 */
	@RequestMapping(value="/showLive/{liveId}")
	public ModelAndView showLive(@PathVariable String liveId,HttpServletRequest request){
		return liveService.showLive(liveId,request);
	}
	
	/**
	 * 点赞+1
	 */
	@RequestMapping(value="/thumpUpAddOne")
	@ResponseBody
	public ServerResult thumpUpAddOne(Integer liveId){
		// The service's outcome is discarded; the reply is ok whenever the call returns without
		// throwing.
		liveService.thumpUpAddOne(liveId);
		return ServerResult.ok();
	}
	
	/**
	 * 查询用户信息
	 * @param request
	 * @return
	 */
	@RequestMapping(value="/getUserInfo")
	@ResponseBody
	public ServerResult getUserInfo(HttpServletRequest request){
		// The user may be null when nobody is logged in, and is then returned as null data inside
		// an ok result.
		WebUserExt user=RequestUtil.getCurrentUser(request);
		return ServerResult.ok(user);
	}
	
	/**
	 * 获取直播回顾
	 * @param liveId
	 * @return
	 */
	@RequestMapping(value="/getReview/{liveId}")
	@ResponseBody
	public ServerResult getReview(@PathVariable Integer liveId){
		return liveService.getReview(liveId);
	}
}
