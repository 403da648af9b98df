/*
 * Serves the live-streaming pages by toggling a user's broadcast reminder, listing live videos,
 * building the detail view for one live video, adding a thumbs-up and gathering the info records
 * linked to a video's reviews. Every method hands off to injected remote services and wraps what
 * comes back in a ServerResult or a ModelAndView, and no state is kept between calls.
 */
package com.mellerex.ehome.ehomefront.live.service.impl;

import com.mellerex.ehome.ehomefront.live.service.LiveService;
import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImInfo;
import com.mellerex.ehome.ehomeserver.module.pojo.live.LiveReview;
import com.mellerex.ehome.ehomeserver.module.pojo.live.TbVmVideo;
import com.mellerex.ehome.ehomeserver.module.service.IImInfoService;
import com.mellerex.ehome.ehomeserver.module.service.ILiveChatRecordService;
import com.mellerex.ehome.front.common.RequestUtil;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.help.ServerResult;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.live.LiveRemindExtService;
import com.mellerex.ehome.microwebsite.serviceext.live.LiveReviewExtService;
import com.mellerex.ehome.microwebsite.serviceext.live.LiveVmVideoExtService;
import com.mellerex.khala.common.model.PageConfig;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.servlet.ModelAndView;

@Service
public class LiveServiceImpl implements LiveService {

	@Autowired
	ILiveChatRecordService liveChatRecordService;

	@Autowired
	LiveVmVideoExtService vmVideoExtService;

	@Autowired
	LiveRemindExtService liveRemindExtService;

	@Autowired
	LiveReviewExtService liveReviewExtService;

	@Autowired
	IImInfoService infoService;

	@Override
	public ServerResult operationRemind(Integer liveId, String operate, String userId) {
		try {
			// Only "open" and "cancel" act; any other operate value, null included, does nothing
			// and still returns a plain ok.
			if ("open".equals(operate)) {
				liveRemindExtService.openRemind(liveId, userId);
			}
			if ("cancel".equals(operate)) {
				liveRemindExtService.cancelRemind(liveId, userId);
			}
		} catch (Exception e) {
			// Any exception from either remind call ends here, so callers still get ok and must
			// check for the "error" data to tell a failure apart.
			return ServerResult.ok("error");
		}
		return ServerResult.ok();
	}

	@Override
	public ServerResult getLiveList(PageConfig pageConfig) {
		return ServerResult.ok(vmVideoExtService.getLiveList(pageConfig));
	}



	@Override
	public ModelAndView showLive(String liveId, HttpServletRequest request) {
		WebUserExt user = RequestUtil.getCurrentUser(request);
		String webUserId = null;
		// An anonymous visitor leaves webUserId null, and that null is passed on to getRemind
		// below.
		if (user != null) {
			webUserId = user.getWebUserId();
		}

		// A liveId that is not a decimal integer throws NumberFormatException here, before any
		// model is built.
		Integer id=Integer.valueOf(liveId);
		ModelAndView mav = new ModelAndView();
		//获取当前视频直播状态
		TbVmVideo video = vmVideoExtService.getLive(id);		
		// remindState is added to the model only for a found video whose status is "2"; for any
		// other status the view gets no remindState at all.
		if (video!=null&&"2".equals(video.getStatus())) {
			//获取当前用户是否设置提醒
			ServerResult result=liveRemindExtService.getRemind(id,webUserId);
			mav.addObject("remindState",result.getData());
		}
		request.setAttribute("path", request.getContextPath());
		ServerResult vmVideoResult = vmVideoExtService.showVmVideo(id);
		// vmVideo is left out of the model when showVmVideo returns null, while liveId is always
		// added.
		if (vmVideoResult!=null) {

			mav.addObject("vmVideo",vmVideoResult.getData());
		}
		mav.addObject("liveId",liveId);
		mav.setViewName("/live/zhibo-detail");
		return mav;
	}


	@Override
	public ServerResult thumpUpAddOne(Integer liveId) {
		vmVideoExtService.thumbUpAddOne(liveId);
		return ServerResult.ok();
	}

	@Override
	public ServerResult getReview(Integer liveId) {
		PageConfig pageConfig=new PageConfig();
		// A page size of 9999 fetches every review of the live video in one page.
		pageConfig.setPageSize(9999);
		DubboResult<LiveReview> dubboresult=liveReviewExtService.getByLiveId(liveId, pageConfig);
		List<LiveReview> result = dubboresult.getResulstList();
		ImInfo imInfo = null;
		List<ImInfo> list = new ArrayList<ImInfo>();
		// Each review costs one info lookup, and reviews whose info record is missing are skipped,
		// so the list keeps review order but can be shorter than the review list.
		for (LiveReview ele : result) {
			imInfo = infoService.get(ele.getInfoId());
			if (imInfo != null) {
				list.add(imInfo);
			}
		}
		return ServerResult.ok(list);
	}

}
