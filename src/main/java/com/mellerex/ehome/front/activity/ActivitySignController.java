/*
 * Handles enrollment in activities. The read-only endpoints return an activity's base info, cost
 * items, custom form configuration and ticket availability, each parsing the activityId string to
 * a Long before calling IActivitySignService. saveEnrollInfo checks binding errors, saves the
 * enrollment with its pay and detail lines for the current user, and returns a relative URL for
 * the next page, chosen by the activity's isFree flag. ServerResult here is the microwebsite.help
 * type.
 */
package com.mellerex.ehome.front.activity;

import com.mellerex.ehome.ehomefront.service.activity.IActivitySignService;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityBaseInfo;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityCost;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityEnroll;
import com.mellerex.ehome.ehomeserver.module.pojo.ext.ActivityEnrollDetailBO;
import com.mellerex.ehome.ehomeserver.module.pojo.ext.ActivityPayBO;
import com.mellerex.ehome.front.common.RequestUtil;
import com.mellerex.ehome.microwebsite.help.ServerResult;
import com.mellerex.ehome.microwebsite.pojoext.activity.ActivityFormVO;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;

import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/** 
 * 活动系统报名  ActivitySignController
 */
@Controller
@RequestMapping("/activitySign")
public class ActivitySignController {
	@Autowired
	private IActivitySignService activitySignServiceImpl;

	/**   
	 * @MethodName: getBaseInfo
	 */
	@RequestMapping("/getBaseInfo")
	@ResponseBody
	public ServerResult getBaseInfo(String activityId) {
		// Long.valueOf throws for a null or non-numeric activityId, and the exception leaves this
		// handler unhandled.
		return activitySignServiceImpl.getBaseInfo(Long.valueOf(activityId));
	}

	/**
	*@MethodName: getCostList
	*@Description:获取费用信息
	 */
	@RequestMapping("/getCostList")
	@ResponseBody
	public List<ActivityCost> getCostList(String activityId) {
		return activitySignServiceImpl.getCostList(Long.valueOf(activityId));
	}

	/**
	 * 
	*@MethodName: getFormVOList
	*@Description:获取自定义表单配置信息列表
	 * @param activityId
	 * @return
	 */
	@RequestMapping("/getFormVOList")
	@ResponseBody
	public List<ActivityFormVO> getFormVOList(String activityId) {
		return activitySignServiceImpl.getFormVOList(Long.valueOf(activityId));
	}

	/**
	 * 
	*@MethodName: saveEnrollInfo
	*@Description:保存报名信息
	 * @param request
	 * @param enroll
	 * @return
	 */
	@RequestMapping("/saveEnrollInfo")
	@ResponseBody
	public ServerResult saveEnrollInfo(@RequestParam("payDetai") List<ActivityPayBO> payDetai,
			@RequestParam("enrollDetail") Set<ActivityEnrollDetailBO> enrollDetail,
			ActivityEnroll enroll,final BindingResult result,
			HttpServletRequest request) {
		// The ModelAndView only collects validation errors inside validate; the client sees
		// nothing but the ServerResult.
		ModelAndView mav = new ModelAndView();
		// Spring fills BindingResult with the binding errors of the enroll model attribute, the
		// parameter just before it; any error ends the request with 500 ERROR.
		if (!this.validate(result, mav)) {
			return ServerResult.build(500, "ERROR");
		}
		WebUserExt user = RequestUtil.getCurrentUser(request);
		String webUserId = null;
		if(user != null){
			// webUserId stays null for an anonymous request and is passed to the service as is.
			webUserId = user.getWebUserId();
		}
		ServerResult serverResult = activitySignServiceImpl.saveEnrollInfo(payDetai,enrollDetail, enroll,webUserId);
		if (serverResult.getStatus() == 200) {
			String data = null;
			// On success the service's data is the new enrollment id, which is appended to the
			// next-page URL.
			ActivityBaseInfo baseInfo = activitySignServiceImpl.getActivityInfo(enroll.getActivityId());
			// isFree equal to 1 leads to ActivityPayController's initPayPage, any other value to
			// the order view; with id 42 and isFree 1 the data is
			// "/activityPay/initPayPage?enrollId=42".
			if(baseInfo.getIsFree() == 1){
				data = new StringBuilder("/activityPay/initPayPage?enrollId=").append(serverResult.getData()).toString();
			}else{
				data = new StringBuilder("/activity/orderActivityView?enrollId=").append(serverResult.getData()).toString();
			}			
			return ServerResult.build(200, "OK", data);
		}
		// On failure the service's data is returned as the error detail with status 500.
		return ServerResult.build(500, "ERROR",serverResult.getData());
	}

	/**
	 * 
	*@MethodName: validate
	 * @param result
	 * @param mav
	 * @return
	 */
	private Boolean validate(BindingResult result, ModelAndView mav) {
		// With errors, the list goes into the model under "error", the view name is cleared and
		// false is returned.
		if (result.hasErrors()) {
			List<ObjectError> errors = result.getAllErrors();
			mav.addObject("error", errors);
			mav.setViewName("");
			return false;
		}
		return true;
	}

	/**
	 * 
	*@MethodName: getHaveTicket
	*@Description:获取当前票数
	 * @param activityId
	 * @return
	 */
	@RequestMapping("/getHaveTicket")
	@ResponseBody
	public ServerResult getHaveTicket(String activityId,int number) {
		// number is a primitive int, so the request must supply it for the handler to be called.
		return activitySignServiceImpl.getHaveTicket(Long.valueOf(activityId),number);
	}
	
	
}
