/*
 * Serves a logged-in member's personal-center pages and JSON actions under /personal, and every
 * handler carries @LoginAnnotation. The page handlers read the current user, either from session
 * attribute "WebUser" or through RequestUtil.getCurrentUser, put it on the request along with
 * integral, level or rule data, and return a view name under "mine/". The POST actions for avatar,
 * profile, phone and password each build an AjaxResult, send the change through webUserExtService
 * and record a user log through logservice. The avatar and profile actions then call
 * accessService.ReFreshCurrentUser so that later reads of the current user see the new values.
 */
package com.mellerex.ehome.front.behavior;

import com.mellerex.ehome.ehomeserver.module.pojo.integral.UserLevel;
import com.mellerex.ehome.ehomeserver.module.pojo.log.USER_LOG_TYPE;
import com.mellerex.ehome.ehomeserver.module.pojo.member.WebAccount;
import com.mellerex.ehome.ehomeserver.module.pojo.upload.PaFile;
import com.mellerex.ehome.ehomeserver.module.service.IImInfoService;
import com.mellerex.ehome.ehomeserver.module.service.IPaFileService;
import com.mellerex.ehome.front.access.AccessService;
import com.mellerex.ehome.front.annotation.LoginAnnotation;
import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.front.common.RequestUtil;
import com.mellerex.ehome.front.integral.IntegralService;
import com.mellerex.ehome.front.log.LogService;
import com.mellerex.ehome.front.login.LoginController;
import com.mellerex.ehome.front.security.MD5;
import com.mellerex.ehome.front.uploadfile.UploadService;
import com.mellerex.ehome.front.uploadfile.util.UploadFileException;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.behavior.UserIntegralExt;
import com.mellerex.ehome.microwebsite.pojoext.integral.UserIntegralRuleExt;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.behavior.IUserCommentExtService;
import com.mellerex.ehome.microwebsite.serviceext.behavior.IUserThumbsUpExtService;
import com.mellerex.ehome.microwebsite.serviceext.common.DictionaryUtilService;
import com.mellerex.ehome.microwebsite.serviceext.integral.IUserIntegralExtService;
import com.mellerex.ehome.microwebsite.serviceext.login.IWebUserExtService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.commons.CommonsMultipartFile;
import org.springframework.web.servlet.ModelAndView;

/**
 * 个人中心控制层
 */
@Controller
@RequestMapping("/personal")
public class MwebPersonalController {
	@Autowired
	IImInfoService imInfoService;
	@Autowired
	IUserCommentExtService userCommentExtService;
	@Autowired
	IUserIntegralExtService userIntegralExtService;
	/**
	 * Supplies account totals, daily counts, integral rules and the level list; each call is given
	 * the raw request and response rather than a user object.
	 */
	@Autowired
	IntegralService integralService;
	@Autowired
	IUserThumbsUpExtService userThumbsUpExtService;
	@Autowired
	AccessService accessService;
	@Autowired
	IPaFileService paFileService;
	/**
	 * Every user write in this controller goes through this service: UpdateUser for avatar and
	 * profile, ChangePhone for the mobile number and ModifyPsd for the password.
	 */
	@Autowired
	IWebUserExtService webUserExtService;
	@Autowired
	UploadService uploadService;
	/**
	 * Used only by ModifyUser, which loads the "MICRO_USER_SEX" dictionary to decide whether a
	 * submitted sex code is accepted.
	 */
	@Autowired
	DictionaryUtilService dictionaryutilservice;
	private Logger log = Logger.getLogger(LoginController.class);
	@Autowired
	LogService logservice;

	@RequestMapping(value = "ShowPersonal", method = { RequestMethod.GET,
			RequestMethod.POST })
	@LoginAnnotation
	public ModelAndView ShowPersonal(String type,
			HttpServletRequest request, HttpServletResponse response) {
		WebUserExt user = (WebUserExt) request.getSession().getAttribute(
				"WebUser");
		// The account is put on the request as "account" next to the session user, for the
		// personal view to render.
		WebAccount account = integralService.getPersonIntegral(request, response);
		request.setAttribute("user", user);
		request.setAttribute("account", account);
		return new ModelAndView("mine/personal");
	}

	// 消息显示列表
	@RequestMapping(value = "ShowMessage", method = { RequestMethod.GET,
			RequestMethod.POST })
	@LoginAnnotation
	public ModelAndView ShowMyMessage(String type,
			HttpServletRequest request, HttpServletResponse response) {
		return new ModelAndView("mine/personal-message");
	}
	
	// 评论显示列表
	@RequestMapping(value = "ShowComment", method = { RequestMethod.GET,
			RequestMethod.POST })
	@LoginAnnotation
	public ModelAndView ShowComment(String type,
			HttpServletRequest request, HttpServletResponse response) {
		WebUserExt user = (WebUserExt) request.getSession().getAttribute(
				"WebUser");
		request.setAttribute("user", user);
		return new ModelAndView("mine/personal-comment");
	}

	// 积分显示列表
	@RequestMapping(value = "ShowIntegral", method = { RequestMethod.GET,
			RequestMethod.POST })
	@LoginAnnotation
	public ModelAndView ShowIntegral(String type,
			HttpServletRequest request, HttpServletResponse response) {
		WebUserExt user = (WebUserExt) request.getSession().getAttribute(
				"WebUser");
		// The rest of the handler only reads this count and the rule list and places them on the
		// request; it does not use them to compute anything.
		Integer countintegral=integralService.getPersonIntegralDayCount(request, response);
		List<UserIntegralRuleExt> rulelist=integralService.getUserIntegralRule(request, response);
		request.setAttribute("countintegral", countintegral);
		request.setAttribute("user", user);
		request.setAttribute("rulelist", rulelist);
	    WebAccount account = integralService.getPersonIntegral(request, response);
	    List<UserLevel> LevelList =integralService.getLevelList(request, response);
	    UserLevel nextlevel=null;
	    // Picks the first level, in list order, whose threshold is above the user's cumulative
	    // integral. For example, with thresholds 100, 500 and 1000 and a cumulative 320, it stops
	    // at 500.
	    for(UserLevel bean:LevelList){
	    	if(bean.getLevelIntegral()>account.getIntegralCumulative()){
	    		nextlevel=bean;
	    		break;
	    	}
	    }
	    // Points still needed to reach that level, so 500 - 320 = 180 in the example. If no
	    // threshold is above the cumulative value, nextlevel stays null and the page receives 0.
	    Integer nextlevelvalue=nextlevel==null?0:nextlevel.getLevelIntegral()-account.getIntegralCumulative();
	    request.setAttribute("nextlevelvalue", nextlevelvalue);
		request.setAttribute("account", account);
		return new ModelAndView("mine/personal-integral");
	}

	// 个人信息展示
	@RequestMapping(value = "ShowInformation", method = { RequestMethod.GET,
			RequestMethod.POST })
	@LoginAnnotation
	public ModelAndView ShowInformation(String type,
			HttpServletRequest request, HttpServletResponse response) {
		// Reloads the current user before reading it, so the information page shows stored values
		// rather than what was cached at login.
		accessService.ReFreshCurrentUser(request);
		WebUserExt user = RequestUtil.getCurrentUser(request);
		// Maps the stored sex code to its display name. Because the comparison is called on the
		// literal, a null code falls to "未知" without an exception, as does any code other than "1"
		// or "2".
		if("1".equals(user.getSex())){
			user.setSexName("男");
		}else if("2".equals(user.getSex())){
			user.setSexName("女");
		}else{
			user.setSexName("未知");
		}
		request.setAttribute("user", user);
		return new ModelAndView("mine/personal-information");
	}

	// 关注页面
	@RequestMapping(value = "ShowAttention", method = { RequestMethod.GET,
			RequestMethod.POST })
	@LoginAnnotation
	public ModelAndView ShowAttention(String type,
			HttpServletRequest request, HttpServletResponse response) {
		WebUserExt user = (WebUserExt) request.getSession().getAttribute(
				"WebUser");
		request.setAttribute("user", user);
		// Only the exact value "LIVE" selects the live-attention view; a null or any other type
		// shows the general attention page.
		if("LIVE".equals(type)){
			return new ModelAndView("mine/personal-attention-live");
		}
		return new ModelAndView("mine/personal-attention");
	}

	// 积分日明细
	@RequestMapping(value = "ShowIntegralDayDetail", method = { RequestMethod.GET,
			RequestMethod.POST })
	@LoginAnnotation
	public ModelAndView ShowIntegralDayDetail(HttpServletRequest request,
			HttpServletResponse response) {
		WebUserExt user = (WebUserExt) request.getSession().getAttribute(
				"WebUser");
		DubboResult<UserIntegralExt> result=
				userIntegralExtService.getPersonIntegralDay(user);
		// Only the list part of the DubboResult reaches the view, as "Integral"; its result code
		// is not checked here.
		request.setAttribute("Integral", result.getResulstList());
		return new ModelAndView("mine/personal-integral2");
	}

	// 等级中心
	@RequestMapping(value = "ShowlevelCenter", method = { RequestMethod.GET,
			RequestMethod.POST })
	@LoginAnnotation
	public ModelAndView ShowlevelCenter(HttpServletRequest request,
			HttpServletResponse response) {
		WebUserExt user = (WebUserExt) request.getSession().getAttribute(
				"WebUser");
		// Only the level list is exposed; the session user read above is not placed on the
		// request.
		List<UserLevel> LevelList =integralService.getLevelList(request, response);
		request.setAttribute("LevelList",LevelList);
		return new ModelAndView("mine/personal-integral3");
	}
	
	/**
	 * 改变我的头像
	 */
	@RequestMapping(value="CheangeMyHeadUrl",method=RequestMethod.POST)
	@ResponseBody
	@LoginAnnotation
	public AjaxResult<PaFile> uploadImage(
			@RequestParam(required=true)CommonsMultipartFile upfile,
			HttpServletRequest request){
		AjaxResult<PaFile> resultMap = new AjaxResult<PaFile>();  
		final WebUserExt user=RequestUtil.getCurrentUser(request);
		try {
			// The upload service receives the field name "user_headUrl", the limit 2048 and the
			// user id as owner. A rejected upload throws UploadFileException, which skips every
			// step below, so the stored head URL stays unchanged.
			PaFile file=uploadService.UploadFile(upfile, "user_headUrl", 2048, user.getWebUserId(), null);
			  
			user.setOrderCondition(null);//查询条件清空
			user.setExtraCondition(null);
			// The head URL is set on the user object from RequestUtil, and that same object is
			// then passed to UpdateUser.
			user.setHeadUrl(file.getFileUrl());
			webUserExtService.UpdateUser(user);//更新用户信息
			// Refreshing must come after UpdateUser so the reloaded user carries the new head URL.
			// The log line below therefore reads the nickname from the refreshed user.
			accessService.ReFreshCurrentUser(request);//刷新session中的用户缓存
			logservice.SaveLog(USER_LOG_TYPE.USER_REHEADURL, RequestUtil.getCurrentUser(request).getNickName()+"重置头像成功", request);
			
			resultMap.setResultCode("Sueecss");
			resultMap.setResultReason("成功");
			resultMap.setPojo(file);
		} catch (UploadFileException e) {
			resultMap.setResultCode("-1");
			resultMap.setResultReason(e.getMessage());
			logservice.SaveLog(USER_LOG_TYPE.USER_REHEADURL, RequestUtil.getCurrentUser(request).getNickName()+"重置头像失败", request);
			log.error(e.getMessage());
		}  
		return resultMap;
	}
	
	/**
	 * 修改用户信息
	 * @param pram webusereext 参数实体
	 * @param request
	 * @return
	 */
	@RequestMapping(value="ModifyUser",method=RequestMethod.POST)
	@ResponseBody
	@LoginAnnotation
	public AjaxResult<WebUserExt> ModifyUser(WebUserExt pram,HttpServletRequest request){
		 AjaxResult<WebUserExt> resultMap = new AjaxResult<WebUserExt>(); 
		 WebUserExt user=RequestUtil.getCurrentUser(request);
		 // The keys of this dictionary map are the sex codes that ModifyUser accepts.
		 Map Maptype = dictionaryutilservice.QueryDicForMap("MICRO_USER_SEX");
		 // tag records whether at least one field was accepted, so an empty submission never calls
		 // UpdateUser.
		 boolean tag=false;
		 // A null or empty nickname leaves the current one unchanged instead of clearing it.
		 if(pram.getNickName()!=null&&!"".equals(pram.getNickName())){
			 user.setNickName(pram.getNickName());
			 tag=true;
		 }
		 // A sex code is applied only when it is a key in the dictionary. Given nickname "" and a
		 // sex code missing from the map, tag stays false and the call returns "Error" with no
		 // update and no log.
		 if(Maptype.get(pram.getSex())!=null){
			 user.setSex(pram.getSex());
			 tag=true;
		 }
		 if(tag){
			 try {
				webUserExtService.UpdateUser(user);
			    resultMap.setResultCode("Success");
			  	resultMap.setResultReason("修改成功");
			  	logservice.SaveLog(USER_LOG_TYPE.USER_USERINFO, RequestUtil.getCurrentUser(request).getNickName()+"修改用户信息成功", request);
			  	// The session copy is refreshed only after a successful update and log, so a
			  	// failure leaves the cached user as it was.
			  	accessService.ReFreshCurrentUser(request);
			 } catch (Exception e) {
				 	log.error(e.getMessage());
				 	resultMap.setResultCode("Error");
					resultMap.setResultReason("修改失败");
					logservice.SaveLog(USER_LOG_TYPE.USER_USERINFO, RequestUtil.getCurrentUser(request).getNickName()+"修改用户信息失败", request);
			}
		 }else{
			 	resultMap.setResultCode("Error");
 				resultMap.setResultReason("修改失败");
		 }
		return resultMap;
	}
	
	/**
	 * 修改用户 手机号码
	 * @param mobile 手机号
	 * @param identifyingCode 收到的验证码
	 * @param request
	 * @return
	 */
	@RequestMapping(value="ModifyPhone",method=RequestMethod.POST)
	@ResponseBody
	@LoginAnnotation
	public AjaxResult<WebUserExt> ModifyPhone(String mobile,String identifyingCode,HttpServletRequest request){
		 AjaxResult<WebUserExt> result = new AjaxResult<WebUserExt>(); 
		 // The checks run in order: empty mobile, empty code, then the attempt gate. Each one
		 // returns a "-1" result with isTrue false, so blank submissions return before
		 // setChangePhone is reached.
		 if(mobile==null||"".equals(mobile)){
			 	result.setResultCode("-1");
				result.setResultReason("号码不能为空");
			 	result.setTrue(false);
				return result;
		 }
		 if(identifyingCode==null||"".equals(identifyingCode)){
			 	result.setResultCode("-1");
				result.setResultReason("验证码码不能为空");
				result.setTrue(false);
				return result;
		 }
		 // RequestUtil.setChangePhone decides from the request and mobile whether another change
		 // attempt is allowed. When it returns false, the user is told to log in again before
		 // retrying.
		 if(!RequestUtil.setChangePhone(request,mobile)){
			 	result.setResultCode("-1");
				result.setResultReason("尝试的次数太多，重新登录后再试");
				result.setTrue(false);
				 return result;
		 }
		
		try {
			final WebUserExt user=RequestUtil.getCurrentUser(request);
			// The client IP is passed along with the user, mobile and verification code. The
			// service's result code and reason are copied to the response unchanged, and "Success"
			// is the only code logged as a success.
			DubboResult<WebUserExt> resultwebuser=webUserExtService.ChangePhone(user,RequestUtil.getIpAddr(request),mobile,identifyingCode);
		    if("Success".equals(resultwebuser.getResultCode())){
		    	logservice.SaveLog(USER_LOG_TYPE.USER_RESETPHONE, RequestUtil.getCurrentUser(request).getNickName()+"重置手机号码成功", request);
		    }else{
		    	logservice.SaveLog(USER_LOG_TYPE.USER_RESETPHONE, RequestUtil.getCurrentUser(request).getNickName()+"重置手机号码失败 （"+resultwebuser.getResuleReason()+"）", request);
		    }
			result.setResultCode(resultwebuser.getResultCode());
			result.setResultReason(resultwebuser.getResuleReason());
		} catch (Exception e) {
			result.setResultCode("Error");
			result.setResultReason("服务器繁忙，请稍后再试");
		}
		return result;
	}
	
	/**
	 * 进入修改密码页面
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping(value = "toModifyPsd", method = { RequestMethod.GET,
			RequestMethod.POST })
	@LoginAnnotation
	public ModelAndView toModifyPsd(HttpServletRequest request,
			HttpServletResponse response){
		return new ModelAndView("mine/modifypsd");
	}
	
	/**
	 * 密码修改
	 * @param oldpassword
	 * @param password
	 * @param repassword
	 * @param request
	 * @return
	 */
	@RequestMapping(value="ModifyPsd",method=RequestMethod.POST)
	@ResponseBody
	@LoginAnnotation
	public AjaxResult<WebUserExt> ModifyPsd(String oldpassword,String password,String repassword,HttpServletRequest request){
		 AjaxResult<WebUserExt> result = new AjaxResult<WebUserExt>(); 
		 if(oldpassword==null||"".equals(oldpassword)){
			 	result.setResultCode("-1");
				result.setResultReason("旧密码不能为空");
				result.setTrue(false);
				return result;
		 }
		 if(password==null||"".equals(password)){
			 	result.setResultCode("-1");
				result.setResultReason("密码不能为空");
				result.setTrue(false);
				return result;
		 }
		 // This also rejects a null repassword, because a non-empty password never equals null.
		 if(!password.equals(repassword)){
			 	result.setResultCode("-1");
				result.setResultReason("两次输入的密码不一样");
				result.setTrue(false);
				return result;
		 }
		 WebUserExt user=RequestUtil.getCurrentUser(request);
		 
		try {
			     // Both the new and the old password go through MD5.GetMD5Code before the service
			     // call, so the service compares and stores the converted values rather than the
			     // raw input.
			     password=MD5.GetMD5Code(password);
				 oldpassword=MD5.GetMD5Code(oldpassword);
			DubboResult<WebUserExt> resultwebuser=webUserExtService.ModifyPsd(user, oldpassword, password);
			// Only a successful change is logged; a failed result is returned to the client
			// without a log entry.
			if("Success".equals(resultwebuser.getResultCode())){
				logservice.SaveLog(USER_LOG_TYPE.USER_RESETPHONE, RequestUtil.getCurrentUser(request).getNickName()+"重置密码码成功", request);
			}
		    result.setResultCode(resultwebuser.getResultCode());
			result.setResultReason(resultwebuser.getResuleReason());
		} catch (Exception e) {
			result.setResultCode("Error");
			result.setResultReason("服务器繁忙，请稍后再试");
		}
		return result;
	}
	
	
}
