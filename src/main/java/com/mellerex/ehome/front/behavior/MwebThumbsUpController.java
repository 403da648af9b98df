/*
 * Exposes four JSON endpoints under /userthumbsup for liking an information item without a login:
 * save, cancel, check and count. Each liker is identified by the HTTP session id plus the client
 * IP, so a new session counts as a new liker. Save, cancel and check first look objType up in the
 * COMMENT_TYPE dictionary and require a non-empty objId; save and cancel also require the id to
 * match an ImInfo record. Results go back through AjaxResult codes: "Success", "-2" for bad input,
 * and "-1" when the save or delete call throws.
 */
package com.mellerex.ehome.front.behavior;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImInfo;
import com.mellerex.ehome.ehomeserver.module.service.IImInfoService;
import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.front.common.PublicAreaBean;
import com.mellerex.ehome.front.common.RequestUtil;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.behavior.UserThumbsUpExt;
import com.mellerex.ehome.microwebsite.serviceext.behavior.IUserThumbsUpExtService;
import com.mellerex.ehome.microwebsite.serviceext.common.DictionaryUtilService;
import com.mellerex.khala.common.model.PageConfig;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 评论点赞信息
 * 
 */
@Controller
@RequestMapping("/userthumbsup")
public class MwebThumbsUpController {
	
	/**
	 * Holds the like records; its list query serves both the duplicate check and the existence
	 * check, and QueryList supplies the row count for the totals.
	 */
	@Autowired
	IUserThumbsUpExtService userThumbsUpExtService;

	/**
	 * Supplies the COMMENT_TYPE dictionary used to validate objType.
	 */
	@Autowired
	DictionaryUtilService dictionaryutilservice;
	@Autowired
	IImInfoService imInfoService;
	private Logger log = Logger.getLogger(MwebThumbsUpController.class);
	
	/**
	 * 发送资讯点赞记录
	 * @param param 必填objType、objId
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping(value = "saveThumbsUp", method = { RequestMethod.GET,
			RequestMethod.POST })
	@ResponseBody
	public AjaxResult<UserThumbsUpExt> saveThumbsUp(UserThumbsUpExt param,
			HttpServletRequest request, HttpServletResponse response) {
		RequestUtil.getCurrentUser(request);
		AjaxResult<UserThumbsUpExt> results = new AjaxResult<UserThumbsUpExt>();
		// 判断是否为正确的类型
		Map Maptype = dictionaryutilservice.QueryDicForMap("COMMENT_TYPE");
		// The dictionary map is keyed by type code; a code missing from it gives null, and the
		// request is rejected with -2 before the object is looked up.
		String collectionType = (String) Maptype.get(param.getObjType());
		if (collectionType == null) {
			results.setResultReason("请传入正确的类型");
			results.setResultCode("-2");
			return results;
		}
		
		// 判断资讯是否存在
		String beThumbsupId = param.getObjId();
		if (beThumbsupId == null || "".equals(beThumbsupId)) {
			results.setResultReason("请传入正确的配评论对象id");
			results.setResultCode("-2");
			return results;
		}
		ImInfo info = new ImInfo();
		info.setInfoId(beThumbsupId);
		// Any returned row counts as proof the id exists; an empty list means the id names no
		// ImInfo, so nothing is recorded.
		List<ImInfo > list = imInfoService.list(info,null);
		if (list.size() == 0) {
			results.setResultReason("请传入正确的配评论对象id");
			results.setResultCode("-2");
			return results;
		}

		String thumbsupUserId = null;
		// 以session id 标识点赞用户
		thumbsupUserId = request.getSession().getId();
		param.setThumbsupUserId(thumbsupUserId);
		// Setting the session id and IP on param turns it, together with the objType and objId
		// from the request, into the filter for the duplicate check below.
		param.setThumbsupIp(RequestUtil.getIpAddr(request));
		// 查询是否已经点过
		PageConfig page = new PageConfig();
		List<UserThumbsUpExt> lists = userThumbsUpExtService
				.list(param, page);
		// An existing record ends the call with code Success and no insert, so repeated clicks
		// look the same to the client as a first click.
		if (lists.size() > 0) {
			results.setResultReason("点过赞了，不能再点了");
			results.setResultCode("Success");
			return results;
		}
		// 插入数据
		UserThumbsUpExt bean = new UserThumbsUpExt();
		bean.setThumbsupId(UUID.randomUUID().toString());
		bean.setObjType(param.getObjType());
		bean.setThumbsupIp(RequestUtil.getIpAddr(request));
		bean.setThumbsupTime(new Date());
		bean.setObjId(beThumbsupId);
		bean.setThumbsupUserId(thumbsupUserId);
		
		// The record is tagged with the area id of the request's current area.
		PublicAreaBean area = RequestUtil.getCurrentArea(request);
		bean.setAreaId(area.getAreaId());
		// A failed save is logged by message only and reported as code -1 with a busy-server
		// reason.
		try {
			userThumbsUpExtService.svaeUserThumbsUpExt(bean, RequestUtil.getloginParam(request));
			results.setResultReason("点赞成功");
			results.setResultCode("Success");
		} catch (Exception e) {
			log.error(e.getMessage());
			results.setResultReason("服务器繁忙，请稍后再试");
			results.setResultCode("-1");
		}
		return results;

	}
	
	/**
	 * 取消点赞
	 * @param param 必填objType、objId
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping(value = "DeleteThumbsUp", method = { RequestMethod.GET,
			RequestMethod.POST })
	@ResponseBody
	public AjaxResult<UserThumbsUpExt> DeleteThumbsUp(UserThumbsUpExt param,
			HttpServletRequest request, HttpServletResponse response) {
		AjaxResult<UserThumbsUpExt> results = new AjaxResult<UserThumbsUpExt>();
		// 判断是否为正确的类型
		Map Maptype = dictionaryutilservice.QueryDicForMap("COMMENT_TYPE");
		String collectionType = (String) Maptype.get(param.getObjType());
		if (collectionType == null) {
			results.setResultReason("请传入正确的类型");
			results.setResultCode("-2");
			return results;
		}
		
		// 判断资讯是否存在
		String beThumbsupId = param.getObjId();
		if (beThumbsupId == null || "".equals(beThumbsupId)) {
			results.setResultReason("请传入正确取消评论对象id");
			results.setResultCode("-2");
			return results;
		}
		ImInfo info = new ImInfo();
		info.setInfoId(beThumbsupId);
		PageConfig page = new PageConfig();
		List<ImInfo> list = imInfoService.list(info,page);
		if (list.size() == 0) {
			results.setResultReason("请传入正确的配评论对象id");
			results.setResultCode("-2");
			return results;
		}

		
		// This uses the same session-id and IP identity as saveThumbsUp, so the lookup targets
		// records written under this session and address.
		String thumbsupUserId = request.getSession().getId();
		param.setThumbsupUserId(thumbsupUserId);
		param.setThumbsupIp(RequestUtil.getIpAddr(request));
		// 查询是否已经点过
		List<UserThumbsUpExt> lists = userThumbsUpExtService
				.list(param, page);
		// Only the first matching record is deleted.
		if (lists.size() > 0) {
			UserThumbsUpExt bean = lists.get(0);
			// 取消点赞
			try {
				userThumbsUpExtService.delete(bean.getThumbsupId());
				results.setResultReason("取消点赞成功");
				results.setResultCode("Success");
			} catch (Exception e) {
				log.error(e.getMessage());
				results.setResultReason("服务器繁忙，请稍后再试");
				results.setResultCode("-1");
			}
			return results;
		}
		// Finding no record is not an error: the call still returns Success, with a no-record
		// reason.
		results.setResultReason("没有点赞记录");
		results.setResultCode("Success");
		return results;

	}
	/**
	 * 判断是否点赞
	 * @param param 必填objType、objId
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping(value = "CheckThumbsUp", method = { RequestMethod.GET,
			RequestMethod.POST })
	@ResponseBody
	public AjaxResult<UserThumbsUpExt> CheckThumbsUp(UserThumbsUpExt param,
			HttpServletRequest request, HttpServletResponse response) {
		// Unlike save and cancel, this does not check that the ImInfo exists; only the type and
		// the presence of an id are checked.
		AjaxResult<UserThumbsUpExt> results = new AjaxResult<UserThumbsUpExt>();
		// 判断是否为正确的类型
		Map Maptype = dictionaryutilservice.QueryDicForMap("COMMENT_TYPE");
		String collectionType = (String) Maptype.get(param.getObjType());
		if (collectionType == null) {
			results.setResultReason("请传入正确的类型");
			results.setResultCode("-2");
			return results;
		}
		
		// 判断对象id是否传入
		String beThumbsupId = param.getObjId();
		if (beThumbsupId == null || "".equals(beThumbsupId)) {
			results.setResultReason("请传入正确取消评论对象id");
			results.setResultCode("-2");
			return results;
		}
		PageConfig page = new PageConfig();
		

		String thumbsupUserId = null;
		thumbsupUserId = request.getSession().getId();
		param.setThumbsupUserId(thumbsupUserId);
		param.setThumbsupIp(RequestUtil.getIpAddr(request));
		// 查询是否已经点过
		List<UserThumbsUpExt> lists = userThumbsUpExtService
				.list(param, page);
		// The answer is carried by setTrue, with the found record as pojo; the reason strings are
		// for display only.
		if (lists.size() > 0) {
			UserThumbsUpExt bean = lists.get(0);
			results.setResultReason("存在點讚記錄");
			results.setResultCode("Success");
			results.setPojo(bean);
			results.setTrue(true);
			return results;
		}
		results.setResultReason("没有点赞记录");
		results.setResultCode("Success");
		results.setTrue(false);
		return results;

	}
	/**
	 * 点赞统计
	 * @param beThumbsupId 被点赞对象id
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping(value = "getThumbsUpCount", method = { RequestMethod.GET,
			RequestMethod.POST })
	@ResponseBody
	public AjaxResult<Integer> getThumbsUpCount(String beThumbsupId,
			HttpServletRequest request, HttpServletResponse response) {
		AjaxResult<Integer> results = new AjaxResult<Integer>();
		
		// 判断对象id是否传入
		if (beThumbsupId == null || "".equals(beThumbsupId)) {
			results.setResultReason("请传入正确的对象id");
			results.setResultCode("-2");
			return results;
		}
		// Only objId is set on the filter; no type, user or IP is added, unlike the other
		// endpoints.
		UserThumbsUpExt bean = new UserThumbsUpExt();
		bean.setObjId(beThumbsupId);
		
		// 统计点赞数
		PageConfig page = new PageConfig();
		// The total is read from the row count of the page config that QueryList returns, not from
		// counting records here.
		DubboResult<UserThumbsUpExt> dubboResult = userThumbsUpExtService.QueryList(bean, page);
		page = dubboResult.getPageConfig();
		results.setPojo(page.getRowCount());
		results.setResultReason("成功");
		results.setResultCode("Success");
		return results;

	}
}
