/*
 * Serves a logged-in user's personal-center pages about activities. Some handlers only return a
 * view name. The Ajax handlers fill those pages with paged data from the comment and enrollment
 * services, wrapped in AjaxResult. Paged handlers build a PageConfig from pageNum and pageSize,
 * call a service, then copy both the result list and the row count from the PageConfig that comes
 * back in the DubboResult. Handlers that act on a single enrollment first load it by id and
 * compare its web user id with the current user from RequestUtil before showing or changing it.
 * Most Ajax handlers catch service exceptions, log only the message, and report a result code
 * instead of throwing.
 */
package com.mellerex.ehome.front.behavior;

import com.alibaba.druid.util.StringUtils;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityCancel;
import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserCollection;
import com.mellerex.ehome.ehomeserver.module.pojo.common.StaticValue;
import com.mellerex.ehome.ehomeserver.module.pojo.log.USER_LOG_TYPE;
import com.mellerex.ehome.front.annotation.LoginAnnotation;
import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.front.common.RequestUtil;
import com.mellerex.ehome.front.log.LogService;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.activity.ActivityEnrollVo;
import com.mellerex.ehome.microwebsite.pojoext.behavior.AcvityCollection;
import com.mellerex.ehome.microwebsite.pojoext.behavior.UserCommentExt;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityEnroVoService;
import com.mellerex.ehome.microwebsite.serviceext.behavior.IUserCommentExtService;
import com.mellerex.khala.common.model.PageConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping(value = "/activity")
public class MwebActivityController {
	/**
	 * Lists the current user's activity comments and deletes a batch of them.
	 */
	@Autowired
	IUserCommentExtService userCommentExtService;
	/**
	 * Shared by all handlers; they log e.getMessage() only, so stack traces are not written.
	 */
	private Logger log = Logger.getLogger(MwebActivityController.class);
	/**
	 * Used only after a successful comment deletion, to record a USER_DELETE_COMMENT entry.
	 */
	@Autowired
	LogService logservice;
	/**
	 * Backs collections, enrollment lists, single-enrollment lookups, sign-in, cancel requests and
	 * enrollment updates.
	 */
	@Autowired
	IActivityEnroVoService activityEnroVoService;

	/**
	 * 我的积分
	 */
	@RequestMapping(value = "/", method = { RequestMethod.GET, RequestMethod.POST })
	@LoginAnnotation
	public ModelAndView ShowActivity(HttpServletRequest request, HttpServletResponse response) {
		// Returns the view name only; no model data is loaded for it here.
		return new ModelAndView("mine/personal-integral3");
	}

	/**
	 * 我评论的活动
	 */
	@RequestMapping(value = "/activityComment", method = { RequestMethod.GET, RequestMethod.POST })
	@LoginAnnotation
	public ModelAndView activityComment(HttpServletRequest request, HttpServletResponse response) {
		return new ModelAndView("mine/personal-comment-activity");
	}

	/**
	 * 我收藏的互动
	 */
	@RequestMapping(value = "/activityCollection", method = { RequestMethod.GET, RequestMethod.POST })
	@LoginAnnotation
	public ModelAndView activityCollection(HttpServletRequest request, HttpServletResponse response) {
		return new ModelAndView("mine/personal-myactivity");
	}

	/**
	 * 用户活动评论
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@RequestMapping(value = "activityPersonCommentList", method = { RequestMethod.GET, RequestMethod.POST })
	@ResponseBody
	@LoginAnnotation
	public AjaxResult<UserCommentExt> QueryPersonCommentList(UserCommentExt param, Integer pageSize, Integer pageNum,
			HttpServletRequest request, HttpServletResponse response) {
		// PageConfig keeps its own defaults unless the request supplies pageNum or pageSize; only
		// non-null values override them.
		PageConfig pageConfig = new PageConfig();
		AjaxResult< UserCommentExt> results = new AjaxResult<UserCommentExt>();
		List<UserCommentExt> list = null;

		if (pageNum != null) {
			pageConfig.setPageNum(pageNum);
		}
		if (pageSize != null) {
			pageConfig.setPageSize(pageSize);
		}
		WebUserExt user = RequestUtil.getCurrentUser(request);
		// A missing session user returns NoLogin before any service call, so the query is never
		// sent without a web user id.
		if (user == null) {
			results.setResultReason("请先登录");
			results.setResultCode("NoLogin");
			return results;
		}
		// These three setters overwrite whatever the request bound into param, so a caller can
		// only list their own ACTI comments, newest COMMENT_TIME first.
		param.setWebUserId(user.getWebUserId());
		param.setObjType("ACTI");
		param.setOrderCondition(" order by  COMMENT_TIME desc");
		try {
			DubboResult<UserCommentExt> dubboResult = userCommentExtService.getActivityCommentList(param, pageConfig);

			// A null result list still counts as success: the response gets an empty rows list and
			// the row count from the returned PageConfig.
			if (dubboResult.getResulstList() == null) {
				list = new ArrayList<UserCommentExt>();
				pageConfig = dubboResult.getPageConfig();
				results.setRows(list);
				results.setTotal(pageConfig.getRowCount());
				results.setResultReason("成功");
				results.setResultCode("Success");
				return results;
			}
			list = dubboResult.getResulstList();
			// 对评论的状态进行下处理
			for (UserCommentExt bean : list) {
				if ("CONSULT".equals(bean.getObjType())) {
					if ("0".equals(bean.getCommentStatus())) {
						bean.setCommentStatusName("待回复");
					} else if ("1".equals(bean.getCommentStatus())) {
						bean.setCommentStatusName("已回复");
					} else if ("2".equals(bean.getCommentStatus())) {
						bean.setCommentStatusName("已打回");
					}
				} else {
					if ("0".equals(bean.getCommentStatus())) {
						bean.setCommentStatusName("待审核");
					} else if ("1".equals(bean.getCommentStatus())) {
						bean.setCommentStatusName("已审核");
					} else if ("2".equals(bean.getCommentStatus())) {
						bean.setCommentStatusName("审核不通过");
					}
				}
			}
			// The total shown to the page is the service's row count, not the size of this page's
			// list.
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
	 * 我收藏的活动
	 * @param pageSize
	 * @param pageNum
	 * @param request
	 * @param response
	 */
	@RequestMapping(value = "activityCollectionAjax", method = { RequestMethod.GET, RequestMethod.POST })
	@ResponseBody
	@LoginAnnotation
	public AjaxResult<AcvityCollection> activityCollectionAjax(Integer pageSize, Integer pageNum, HttpServletRequest request, HttpServletResponse response) {
		PageConfig pageConfig = new PageConfig();		
		AjaxResult< AcvityCollection> results = new AjaxResult<AcvityCollection>();
		// Unlike the comment list, pageNum and pageSize are passed through as given, including
		// null.
		pageConfig.setPageNum(pageNum);
		pageConfig.setPageSize(pageSize);
		WebUserExt user = RequestUtil.getCurrentUser(request);
		UserCollection bean = new UserCollection();
		// The filter limits the query to the current user's ACTI collections, newest
		// COLLECTION_TIME first; the service also receives the user object itself.
		bean.setObjType("ACTI");
		bean.setWebUserId(user.getWebUserId());
		bean.setOrderCondition(" order by COLLECTION_TIME desc");
		try {
			DubboResult< AcvityCollection> list = activityEnroVoService.activityCollection(bean, user,pageConfig);			
				// Rows and total both come from the one DubboResult, so the total matches the
				// query that produced the rows.
				results.setRows(list.getResulstList());
				results.setTotal(list.getPageConfig().getRowCount());
				results.setResultCode("Success");			
		} catch (Exception e) {
			log.error(e.getMessage());
			results.setResultCode("-1");
		}
		return results;

	}

	/**
	 * 删除活动评论
	 */
	@SuppressWarnings({ "unchecked", "rawtypes", "unused" })
	@RequestMapping(value = "DeleteInformationComment", method = { RequestMethod.GET, RequestMethod.POST })
	@ResponseBody
	@LoginAnnotation
	public AjaxResult<UserCommentExt> DeleteInformationComment(String commentObj, HttpServletRequest request, HttpServletResponse response) {
		AjaxResult< UserCommentExt> results = new AjaxResult<UserCommentExt>();
		WebUserExt user = RequestUtil.getCurrentUser(request);
		// A null or empty commentObj returns -2 before any JSON parsing.
		if (StringUtils.isEmpty(commentObj)) {
			results.setResultReason("请传入要删除对象id");
			results.setResultCode("-2");
			return results;
		}
		// commentObj must be a JSON array of objects. json-lib maps each object onto a
		// UserCommentExt by matching keys to bean properties, so an array of two objects yields a
		// list of two beans. A non-object element fails the JSONObject cast.
		JSONArray array = JSONArray.fromObject(commentObj);
		Iterator<Object> it = array.iterator();
		List<UserCommentExt> list = new ArrayList<UserCommentExt>();
		while (it.hasNext()) {
			JSONObject ob = (JSONObject) it.next();
			UserCommentExt comment = (UserCommentExt) JSONObject.toBean(ob, UserCommentExt.class);
			list.add(comment);
		}
		try {
			// The whole list goes to the service in one call, together with the current user.
			DubboResult< UserCommentExt> result = userCommentExtService.DeleteCommentActivity(user, list);
			// Only a service result code of exactly "Success" counts as deleted; it logs the
			// action with the user's nick name.
			if ("Success".equals(result.getResultCode())) {
				logservice.SaveLog(USER_LOG_TYPE.USER_DELETE_COMMENT, RequestUtil.getCurrentUser(request).getNickName() + "删除了评论", request);
				results.setResultCode("Success");
				results.setResultReason("删除成功");
			} else {
				// Any other service result code is reported as ParamError.
				results.setResultCode("ParamError");
				results.setResultReason("删除失败");
			}
		} catch (Exception e) {
			log.error(e.getMessage());
			// A thrown exception reports -2, the same code used for a missing commentObj.
			results.setResultReason("失败");
			results.setResultCode("-2");
		}
		return results;
	}

	/**
	 * 我报名的活动
	 * @param pageSize
	 * @param pageNum
	 * @param request
	 * @param response
	 */
	@RequestMapping(value = "showActivityEnroll", method = { RequestMethod.GET, RequestMethod.POST })
	@ResponseBody
	@LoginAnnotation
	public AjaxResult<ActivityEnrollVo> Enroll(Integer pageSize, Integer pageNum, HttpServletRequest request, HttpServletResponse response) {
		WebUserExt user = RequestUtil.getCurrentUser(request);
		AjaxResult< ActivityEnrollVo> results = new AjaxResult<ActivityEnrollVo>();
		PageConfig page = new PageConfig();
		// pageSize and pageNum go straight into PageConfig, including null.
		page.setPageSize(pageSize);
		page.setPageNum(pageNum);
		DubboResult< ActivityEnrollVo> result = null;
		try {
			result = activityEnroVoService.getEnrolllist(user, page);
			// page is replaced by the service's PageConfig so that total reflects the service's
			// row count.
			page = result.getPageConfig();
			results.setRows(result.getResulstList());
			results.setResultCode("Success");
			results.setTotal(page.getRowCount());
		} catch (Exception e) {
			// This failure path sets a code and reason but does not log the exception.
			results.setResultCode("-1");
			results.setResultReason("加载失败");
		}
		return results;
	}

	/**
	 * 我报名的活动详情
	 */
	@RequestMapping(value = "/orderActivityView", method = { RequestMethod.GET, RequestMethod.POST })
	@LoginAnnotation
	public ModelAndView orderActivityView(String enrollId, HttpServletRequest request, HttpServletResponse response) {
		// A missing enrollId goes straight to the ERROR view before any lookup.
		if (StringUtils.isEmpty(enrollId)) {
			return new ModelAndView("ERROR");
		}
		WebUserExt user = RequestUtil.getCurrentUser(request);
		// The user and, after the ownership check, the enrollment are passed to the view as
		// request attributes.
		request.setAttribute("user", user);
		ActivityEnrollVo bean = activityEnroVoService.getActivityEnrollVo(Long.parseLong(enrollId));
		// An enrollment owned by another web user yields ERROR instead of its details.
		if (!bean.getWebUserId().equals(user.getWebUserId())) {
			return new ModelAndView("ERROR");
		}
		request.setAttribute("activityEnrollVo", bean);
		return new ModelAndView("mine/personal-myactivity-info");
	}
	
	/**
	 * 我的报名详情签到
	 */
	@RequestMapping(value = "/orderCheck", method = { RequestMethod.GET, RequestMethod.POST })
	@LoginAnnotation
	public ModelAndView orderCheck(String activityId, HttpServletRequest request, HttpServletResponse response) {
		if (StringUtils.isEmpty(activityId)) {
			return new ModelAndView("ERROR");
		}
		WebUserExt user = RequestUtil.getCurrentUser(request);
		request.setAttribute("user", user);
		ActivityEnrollVo bean =null;
		try {
			// The id here is an activity id, not an enrollment id. The service returns the current
			// user's enrollment for that activity, or null, which redirects to the static none
			// page.
			bean = activityEnroVoService.getCheckActivityEnrollVo(Long.parseLong(activityId),user);
			if(bean == null){
				return new ModelAndView("redirect:/html/common/none.html");
			}
		} catch (NumberFormatException e1) {
			log.error(e1.getMessage());
			return new ModelAndView("ERROR");
		}
		// The enrollment must still belong to the current user before the sign-in view is shown.
		if (!bean.getWebUserId().equals(user.getWebUserId())) {
			return new ModelAndView("ERROR");
		}
		request.setAttribute("activityEnrollVo", bean);
		return new ModelAndView("mine/personal-myactivity-infoCheck");
	}
	
	/**
	 * 我的报名详情签到Ajax
	 * @param enrollId
	 */
	@RequestMapping(value = "/orderCheckAjax", method = { RequestMethod.GET, RequestMethod.POST })
	@ResponseBody
	@LoginAnnotation
	public AjaxResult<ActivityEnrollVo> orderCheckAjax(String enrollId, HttpServletRequest request, HttpServletResponse response) {
		AjaxResult< ActivityEnrollVo> results = new AjaxResult<ActivityEnrollVo>();
		// The enrollment is loaded by its own id only to check ownership and obtain its activity
		// id. The sign-in then works on whatever getCheckActivityEnrollVo returns for that
		// activity and user.
		ActivityEnrollVo bean = activityEnroVoService.getActivityEnrollVo(Long.parseLong(enrollId));
		WebUserExt user = RequestUtil.getCurrentUser(request);
		if (!bean.getWebUserId().equals(user.getWebUserId())) {
			results.setResultCode("Errror");
			results.setResultReason("报名状态已经更新请刷新后重试");
			return results;
		}
		try {
			bean = activityEnroVoService.getCheckActivityEnrollVo(bean.getActivityId(),user);

			// An enrollment already in SIGN state returns Success without calling
			// activityOrderCheck again, so a repeated click does not repeat the sign-in call.
			if("SIGN".equals(bean.getEnrollState())){
				results.setResultCode("Success");
				results.setResultReason("您已经签到过了，请刷新后再试！");
				return results;
			}
			activityEnroVoService.activityOrderCheck(bean,user);
			results.setResultCode("Success");
			results.setResultReason("签到成功");
		} catch (Exception e) {
			log.error(e.getMessage());
			results.setResultCode("Errror");
			results.setResultReason("签到失败");
		}
		return results;
	}
	
	/**
	 * 我的报名详情取消
	 * 
	 * @param enrollId
	 */
	@RequestMapping(value = "/orderActivityCancelFrist", method = { RequestMethod.GET, RequestMethod.POST })
	@LoginAnnotation
	public ModelAndView orderActivityCancel(String enrollId, String replay, HttpServletRequest request, HttpServletResponse response) {
		// The user attribute is set before the enrollId check, so it is present even on the ERROR
		// view.
		WebUserExt user = RequestUtil.getCurrentUser(request);
		request.setAttribute("user", user);
		if (StringUtils.isEmpty(enrollId)) {
			return new ModelAndView("ERROR");
		}
		ActivityEnrollVo bean = activityEnroVoService.getActivityEnrollVo(Long.parseLong(enrollId));
		if (!bean.getWebUserId().equals(user.getWebUserId())) {
			return new ModelAndView("ERROR");
		}
		request.setAttribute("activityEnrollVo", bean);
		// The view is chosen by enroll state. S0A always gets the cancel form. S0C gets it only
		// when a replay parameter is present with any value, even empty. S0D gets the detail view.
		// Every other state, including S0C without replay, gets the cancel-a view.
		if (bean.getEnrollState().equals("S0A")) {
			return new ModelAndView("mine/personal-myactivity-cancel");
		}
		if(bean.getEnrollState().equals("S0C")&& replay != null){
			return new ModelAndView("mine/personal-myactivity-cancel");
		}
		if(bean.getEnrollState().equals("S0D")){
			return new ModelAndView("mine/personal-myactivity-info");
		}
		return new ModelAndView("mine/personal-myactivity-cancel-a");
	}

	/**
	 * 提交取消报名
	 */
	@RequestMapping(value = "/orderCancelComitActivityAjax", method = { RequestMethod.GET, RequestMethod.POST })
	@ResponseBody
	@LoginAnnotation
	public AjaxResult<ActivityEnrollVo> orderCancelComitActivityAjax(String enrollId, String reason, String remark, HttpServletRequest request, HttpServletResponse response) {
		AjaxResult< ActivityEnrollVo> results = new AjaxResult<ActivityEnrollVo>();
		ActivityEnrollVo bean = activityEnroVoService.getActivityEnrollVo(Long.parseLong(enrollId));
		WebUserExt user = RequestUtil.getCurrentUser(request);
		if (!bean.getWebUserId().equals(user.getWebUserId())) {
			results.setResultCode("Errror");
			results.setResultReason("报名状态已经更新请刷新后重试");
			return results;
		}
		// A cancel request is accepted only in states S0A or S0C, the same states for which the
		// cancel form can be shown.
		if (!bean.getEnrollState().equals("S0A") && !bean.getEnrollState().equals("S0C")) {
			results.setResultCode("Errror");
			results.setResultReason("报名状态已经更新请刷新后重试");
			return results;
		}
		// 当活动状态不为报名中，不可以取消报名
		if (bean.getActivityBaseInfo() == null || !"A6".equals(bean.getActivityBaseInfo().getActivityStatus())) {
			results.setResultCode("Errror");
			results.setResultReason("活动状态已经开始，无法取消！");
			return results;
		}
		// The cancel record carries the enrollment id, the activity id taken from the loaded
		// enrollment, and the user's reason and remark. creaCancelFlow receives it along with the
		// enrollment and the user.
		ActivityCancel activityCancel = new ActivityCancel();
		activityCancel.setEnrollId(Long.parseLong(enrollId));
		activityCancel.setActivityId(bean.getActivityId());
		activityCancel.setRemark(remark);
		activityCancel.setApplyReason(reason);
		try {
			activityEnroVoService.creaCancelFlow(bean, activityCancel,user);
			results.setResultCode("Success");
			results.setResultReason("提交取消报名成功");
		} catch (Exception e) {
			log.error(e.getMessage());
			results.setResultCode("Errror");
			results.setResultReason("提交取消报名失败");
		}
		return results;

	}

	/**
	 * 我的报名取消 Ajax
	 * 
	 * @param enrollId
	 */
	@RequestMapping(value = "/removeorderActivityAjax", method = { RequestMethod.GET, RequestMethod.POST })
	@ResponseBody
	@LoginAnnotation
	public AjaxResult<ActivityEnrollVo> orderActivityViewAjax(String enrollId, HttpServletRequest request, HttpServletResponse response) {
		ActivityEnrollVo bean = activityEnroVoService.getActivityEnrollVo(Long.parseLong(enrollId));
		AjaxResult<ActivityEnrollVo> results = new AjaxResult<ActivityEnrollVo>();
		WebUserExt user = RequestUtil.getCurrentUser(request);
		if (!bean.getWebUserId().equals(user.getWebUserId())) {
			results.setResultCode("Errror");
			results.setResultReason("报名状态已经更新请刷新后重试");
			return results;
		}
		// A fresh bean carries only the id, modified time, state S0F and modifier id, rather than
		// the loaded enrollment. Unlike the cancel-request path, no enroll or activity state is
		// checked before S0F is set.
		ActivityEnrollVo beans = new ActivityEnrollVo();
		beans.setEnrollId(bean.getEnrollId());
		beans.setGmtModified(new Date());
		beans.setEnrollState("S0F");
		beans.setStaffModified(user.getWebUserId());
		try {
			activityEnroVoService.updateActivityEnrollVo(beans);

			results.setResultCode("Success");
			results.setResultReason("取消报名成功");
		} catch (Exception e) {
			log.error(e.getMessage());
			results.setResultCode("Errror");
			results.setResultReason("取消失败");
		}
		return results;
	}

	/**
	 * Returns StaticValue.activityEnrollStates() as it is.
	 */
	private Map<String, String> getStateMap() {
		return StaticValue.activityEnrollStates();
	}
}
