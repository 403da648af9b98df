/*
 * Spring MVC endpoints under /usercomment for comments on information items: list the caller's own
 * comments, list approved comments on one object, render the comment page, save a new comment
 * pending review, and delete comments. Reads and writes go through IUserCommentExtService. Saving
 * also checks the type against the COMMENT_TYPE dictionary, confirms the target exists through
 * imInfoService, adds points and writes a user log. Every JSON endpoint answers with an AjaxResult
 * whose string code is "Success" or a failure code such as "NoLogin", "-1", "-2", "005" or
 * "ParamError". The methods share only the injected services and the logger.
 */
package com.mellerex.ehome.front.behavior;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImInfo;
import com.mellerex.ehome.ehomeserver.module.pojo.log.USER_LOG_TYPE;
import com.mellerex.ehome.ehomeserver.module.service.IImInfoService;
import com.mellerex.ehome.front.annotation.LoginAnnotation;
import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.front.common.PublicAreaBean;
import com.mellerex.ehome.front.common.RequestUtil;
import com.mellerex.ehome.front.log.LogService;
import com.mellerex.ehome.front.login.LoginController;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.behavior.UserCommentExt;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.behavior.IUserCommentExtService;
import com.mellerex.ehome.microwebsite.serviceext.common.DictionaryUtilService;
import com.mellerex.ehome.microwebsite.serviceext.integral.IUserIntegralExtService;
import com.mellerex.khala.common.model.PageConfig;

import java.util.ArrayList;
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
import org.springframework.web.servlet.ModelAndView;

/**
 * 处理用户评论
 */
@Controller
@RequestMapping(value = "/usercomment")
public class MwebCommentController {

	/**
	 * Fetches paged comment lists joined with user info, saves comments and deletes them; each
	 * call here sits in a try/catch that turns failures into a failure code.
	 */
	@Autowired
	IUserCommentExtService userCommentExtService;
	
	/**
	 * Supplies the COMMENT_TYPE dictionary map used to validate objType on save.
	 */
	@Autowired
	DictionaryUtilService dictionaryutilservice;
	
	/**
	 * Looks up the ImInfo a new comment targets; its title also goes into the save log entry.
	 */
	@Autowired
	IImInfoService imInfoService;
	
	/**
	 * The logger is keyed to LoginController's class, so this controller's errors appear under
	 * that category.
	 */
	private Logger log = Logger.getLogger(LoginController.class);
	
	/**
	 * Awards points under the "comment" key after a comment is stored.
	 */
	@Autowired
	IUserIntegralExtService userIntegralExtService;
	 /**
	  * Records user log entries for saved and deleted comments.
	  */
	 @Autowired
	 LogService logservice;
	/**
	 * @param param
	 * @param pageSize
	 * @param pageNum
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping(value = "PersonCommentList", method = { RequestMethod.GET, RequestMethod.POST })
	@ResponseBody
	@LoginAnnotation()
	public AjaxResult<UserCommentExt> QueryPersonCommentList(UserCommentExt param, Integer pageSize, Integer pageNum,
			HttpServletRequest request, HttpServletResponse response) {

		// PageConfig defaults apply unless the request supplies them; only non-null pageNum and
		// pageSize override them.
		PageConfig pageConfig = new PageConfig();
		AjaxResult<UserCommentExt> results = new AjaxResult<UserCommentExt>();
		List<UserCommentExt> list = new ArrayList<UserCommentExt>();

		if (pageNum != null) {
			pageConfig.setPageNum(pageNum);
		}
		if (pageSize != null) {
			pageConfig.setPageSize(pageSize);
		}
		// Returns "NoLogin" before param is touched, so anonymous calls never reach the service.
		WebUserExt user = RequestUtil.getCurrentUser(request);
		if (user == null) {
			results.setResultReason("请先登录");
			results.setResultCode("NoLogin");
			return results;
		}
		// Setting the user id and "INFO" type overrides whatever the client sent, so a caller
		// lists only their own information comments, newest first.
		param.setWebUserId(user.getWebUserId());
		param.setObjType("INFO");
		param.setOrderCondition(" order by  COMMENT_TIME desc");
		try {
			DubboResult<UserCommentExt> dubboResult = userCommentExtService.getWithUserInfo(param, pageConfig);
			list = dubboResult.getResulstList();
			// Each row is stripped of owner and auditing fields before serialization; the status
			// code stays, and "0", "1" and "2" get a label while other values leave the label
			// unset.
			for (UserCommentExt bean : list) {

				bean.setWebUserId(null);
				bean.setAuditingIp(null);
				bean.setAuditingStaffId(null);
				bean.setAuditingTime(null);
				bean.setObjType(null);

				if ("0".equals(bean.getCommentStatus())) {
					bean.setCommentStatusName("待审核");
				} else if ("1".equals(bean.getCommentStatus())) {
					bean.setCommentStatusName("已审核");
				} else if ("2".equals(bean.getCommentStatus())) {
					bean.setCommentStatusName("审核不通过");
				}
			}
			// The total comes from the page config the service returns, not from the list size, so
			// it counts matching rows across all pages.
			pageConfig = dubboResult.getPageConfig();
			results.setRows(list);
			results.setTotal(pageConfig.getRowCount());
			results.setResultReason("成功");
			results.setResultCode("Success");
		} catch (Exception e) {
			log.error(e.getMessage());
			results.setResultReason("失败");
			results.setResultCode("-1");
		}
		return results;
	}

    /**
     * 评论
     * @param type
     * @param request
     * @param response
     * @return
     */
	@RequestMapping(value = "ShowInfoComment", method = { RequestMethod.GET, RequestMethod.POST })
	public ModelAndView ShowInfoComment(String type,HttpServletRequest request, HttpServletResponse response) {

		// Reads the user straight from the "WebUser" session attribute; it is null for anonymous
		// visitors, since this page has no login annotation.
		WebUserExt user = (WebUserExt) request.getSession().getAttribute("WebUser");
		request.setAttribute("user", user);
		return new ModelAndView("/microwebsite/html/comment-list.html");
	}

	/**
	 * 显示资讯评论
	 * @param param
	 * @param pageSize
	 * @param pageNum
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping(value = "InformationCommentList", method = { RequestMethod.GET, RequestMethod.POST })
	@ResponseBody
	public AjaxResult<UserCommentExt> QueryInformationCommentList(UserCommentExt param, Integer pageSize,
			Integer pageNum, HttpServletRequest request, HttpServletResponse response) {

		PageConfig pageConfig = new PageConfig();
		AjaxResult<UserCommentExt> results = new AjaxResult<UserCommentExt>();
		List<UserCommentExt> list = new ArrayList<UserCommentExt>();

		if (pageNum != null) {
			pageConfig.setPageNum(pageNum);
		}
		if (pageSize != null) {
			pageConfig.setPageSize(pageSize);
		}
		// A null or empty objId both return code "005"; this endpoint has no login check.
		if (param.getObjId() ==null ) {

			results.setResultReason("请传入评论对象id");
			results.setResultCode("005");
			return results;

		}
		if ("".equals(param.getObjId())) {

			results.setResultReason("请传入评论对象id");
			results.setResultCode("005");
			return results;

		} else {

			// Clearing webUserId and fixing the status at "1" limits the list to approved comments
			// from all users on the given object.
			param.setWebUserId(null);
			param.setOrderCondition(" order by  COMMENT_TIME desc");
			param.setCommentStatus("1");
			try {
				DubboResult<UserCommentExt> listresult = userCommentExtService.getWithUserInfo(param, pageConfig);
				pageConfig = listresult.getPageConfig();
				list = listresult.getResulstList();
				// This is the same scrub as the personal list, but it also clears commentStatus.
				for (UserCommentExt bean : list) {

					bean.setWebUserId(null);
					bean.setAuditingIp(null);
					bean.setCommentStatus(null);
					bean.setAuditingStaffId(null);
					bean.setAuditingTime(null);
					bean.setObjType(null);

					if ("0".equals(bean.getCommentStatus())) {
						bean.setCommentStatusName("未审核");
					} else if ("1".equals(bean.getCommentStatus())) {
						bean.setCommentStatusName("已审核");
					} else if ("2".equals(bean.getCommentStatus())) {
						bean.setCommentStatusName("审核不通过");
					}
				}
				results.setRows(list);
				results.setTotal(pageConfig.getRowCount());
				results.setResultReason("成功");
				results.setResultCode("Success");
			} catch (Exception e) {
				e.printStackTrace();
				log.error(e.getMessage());
				results.setResultReason("失败");
				results.setResultCode("-1");
			}
			return results;
		}
	}

	/**
	 * 保存评论
	 * @param param
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping(value = "saveInformationComment", method = { RequestMethod.GET, RequestMethod.POST })
	@ResponseBody
	@LoginAnnotation()
	public AjaxResult<UserCommentExt> SaveInformationComment(UserCommentExt param, HttpServletRequest request,
			HttpServletResponse response) {
		PageConfig pageConfig = new PageConfig();
		AjaxResult<UserCommentExt> results = new AjaxResult<UserCommentExt>();
		List<UserCommentExt> list = new ArrayList<UserCommentExt>();
		
        // Checks run in order (objId, then objType against the dictionary, then text, then login),
        // and the first failure returns.
        if (param.getObjId() ==null ) {
			
			results.setResultReason("请传入被评论对象id");
			results.setResultCode("-2");
			return results;	
		}
        if ("".equals(param.getObjId())) {
			
			results.setResultReason("请传入被评论对象id");
			results.setResultCode("-2");
			return results;	
		} 
        
        // objType must be a key in COMMENT_TYPE with a non-empty value; an unknown type looks up
        // null and returns code "-2".
        Map Maptype = dictionaryutilservice.QueryDicForMap("COMMENT_TYPE");
		String type = (String) Maptype.get(param.getObjType());
		if(type == null ||  "".equals(type))
		{
			results.setResultReason("请传入正确的类型");
			results.setResultCode("-2");
			return results;	
		}
		if (param.getCommentText() == null || "".equals(param.getCommentText())) {
			results.setResultReason("请输入评论内容");
			results.setResultCode("-1");
			return results;
		} 
		WebUserExt user = RequestUtil.getCurrentUser(request);
		if (user == null) {
			results.setResultReason("请先登录");
			results.setResultCode("NoLogin");
			return results;
		} 
		// A failing lookup is swallowed and leaves info null, so the check below answers "-1". The
		// id comparison also rejects a record whose infoId differs from the requested id.
		ImInfo info = null;
		try {
			info = imInfoService.get(param.getObjId());
		} catch (Exception e) {

		}
        if(info == null || !param.getObjId().equals(info.getInfoId()))
        {
        	results.setResultReason("请传入正确的评论对象id");
			results.setResultCode("-1");
			return results;
        }
			// A fresh bean copies only objId, text and type from the request, so any status, time
			// or user id the client sent is ignored. New comments start at status "0" with server
			// time, the caller's IP and a random UUID.
			UserCommentExt bean = new UserCommentExt();
			bean.setCommentUid(UUID.randomUUID().toString());
			bean.setObjId(param.getObjId());
			bean.setCommentText(param.getCommentText());
			bean.setWebUserId(user.getWebUserId());
			bean.setObjType(param.getObjType());
			bean.setAuditingIp(RequestUtil.getIpAddr(request));
			bean.setCommentTime(new Date());
			bean.setCommentStatus("0");
			// areaId is taken from the request's current area, not from client input.
			PublicAreaBean area = RequestUtil.getCurrentArea(request);
			bean.setAreaId(area.getAreaId());
			try {
				// Save, points award and log run in that order inside one try; if a later step
				// throws, earlier steps are not undone here and the caller gets "-2".
				userCommentExtService.savecomment(bean,RequestUtil.getloginParam(request));
				userIntegralExtService.addIntegralRecord("comment",user);
				logservice.SaveLog(USER_LOG_TYPE.USER_SAVE_COMMENT, RequestUtil.getCurrentUser(request).getNickName()+"评论了"+info.getInfoTitle(), request);
				// list is never filled in this method, so a success response carries no rows.
				results.setRows(list);
				results.setResultReason("成功");
				results.setResultCode("Success");
			} catch (Exception e) {
				log.error(e.getMessage());
				results.setResultReason("失败");
				results.setResultCode("-2");
			}
			return results;
	}

	/**
	 * @param param
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping(value = "DeleteInformationComment", method = { RequestMethod.GET, RequestMethod.POST })
	@ResponseBody
	@LoginAnnotation()
	public AjaxResult<UserCommentExt> DeleteInformationComment(UserCommentExt param, HttpServletRequest request,
			HttpServletResponse response) {
		AjaxResult<UserCommentExt> results = new AjaxResult<UserCommentExt>();
		
		WebUserExt user = RequestUtil.getCurrentUser(request);
		// commentUids is a comma-separated string; for example "a,b" splits into two ids, which
		// are passed with the current user to DeleteComment.
		if(param.getCommentUids() == null  || "".equals(param.getCommentUids()))
		{
			results.setResultReason("请传入要删除对象id");
			results.setResultCode("-2");
			return results;	
		}
		String[] commentUids = param.getCommentUids().split(",");		   
		try {
			DubboResult<UserCommentExt> result = userCommentExtService.DeleteComment(user,commentUids);
			// Only a service code of exactly "Success" counts as deleted; any other code maps to
			// "ParamError", and an exception maps to "-2".
			if("Success".equals(result.getResultCode()))
			{
			 logservice.SaveLog(USER_LOG_TYPE.USER_DELETE_COMMENT, RequestUtil.getCurrentUser(request).getNickName()+"删除了评论", request);
			 results.setResultCode("Success");
			 results.setResultReason("删除成功");	
			}else
			{
			results.setResultCode("ParamError");
			results.setResultReason("删除失败");	
			}
		} catch (Exception e) {
			log.error(e.getMessage());
			results.setResultReason("失败");
			results.setResultCode("-2");
		}
		return results;
	}
	
}
