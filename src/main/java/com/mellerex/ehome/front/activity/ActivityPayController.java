/*
 * Drives payment for activity enrollments through WeChat Pay. initPayPage renders the order page
 * for an enrollment, prePay asks the service for prepay parameters for the logged-in user and
 * client host, callBack parses the payment notification XML, and cancelPay cancels a payment. Each
 * step reads the current user from RequestUtil and leaves the work to IActivityPayService, whose
 * ServerResult status 200 means success.
 */
package com.mellerex.ehome.front.activity;

import com.mellerex.ehome.ehomefront.service.activity.IActivityPayService;
import com.mellerex.ehome.front.common.RequestUtil;
import com.mellerex.ehome.front.common.ServerResult;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.wx.util.WXPayUtil;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/activityPay")
public class ActivityPayController {
	
	@Autowired
	IActivityPayService activityPayServiceImpl;
	
	@RequestMapping("/initPayPage")
	public ModelAndView initPayPage(Long enrollId,HttpServletRequest request){
		WebUserExt user = RequestUtil.getCurrentUser(request);
		ModelAndView mav = new ModelAndView();
		// The context path and enrollId are exposed as request attributes for the view to build
		// its links and form.
		request.setAttribute("path",request.getContextPath());
		request.setAttribute("enrollId", enrollId);
		String userId = null;
		if(user != null){
			userId = user.getWebUserId();// 获取用户ID
			ServerResult result = activityPayServiceImpl.getPayInfo(enrollId,userId);
			// Only status 200 shows the order view; any other status, or no logged-in user,
			// redirects to the enrollment info page with an empty activityId.
			if(result.getStatus() == 200){//初始化订单信息
				mav.addObject("vo", result.getData());
				mav.setViewName("/activity/activity-signup-pay-order");
				return mav;
			}else{
				return new ModelAndView("redirect:/activity/add/essential_info.html?activityId=");
			}
		}
		return new ModelAndView("redirect:/activity/add/essential_info.html?activityId=");
	}
	
	@RequestMapping("/prePay")
	@ResponseBody
	public ServerResult prePay(String enrollId,HttpServletRequest request){
		WebUserExt user = RequestUtil.getCurrentUser(request);
		String userId = null;
		if(user != null){
			userId = user.getWebUserId();// 获取用户ID
		}else{
			// A missing user yields status 200 with message "ERROR", so clients must check the
			// message as well as the status.
			return ServerResult.build(200, "ERROR");
		}
		// The client host name or address is sent to the service as the payer IP.
		String ip = request.getRemoteHost();
		ServerResult result = null;
		try {
			// Long.valueOf throws on a null or non-numeric enrollId; the catch below turns that
			// into a 500 ERROR result.
			result = activityPayServiceImpl.getPrePayParam(Long.valueOf(enrollId),userId,ip);
			if(result.getStatus() == 200){
				@SuppressWarnings("unchecked")
				HashMap<String, String> data = (HashMap<String, String>)result.getData();
				return ServerResult.build(200, "OK", data);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return ServerResult.build(500, "ERROR");
		}
		// Reached when the service answers with a status other than 200; its data is passed back
		// as the error detail.
		return ServerResult.build(500, "ERROR",result.getData());
	}
	
	@RequestMapping("/callBack")
	@ResponseBody
	String callBack(HttpServletRequest request) throws Exception{
		ServletInputStream instream = request.getInputStream();
		ByteArrayOutputStream sb = new ByteArrayOutputStream();
		int len = -1;  
		byte[] buffer = new byte[1024];  
		// The whole notification body is buffered in memory in 1024-byte chunks before it is
		// parsed.
		while ((len = instream.read(buffer)) != -1) {  
		   sb.write(buffer,0,len);  
		}  
		instream.close();
		// The body is decoded as UTF-8 and its XML turned into a flat string map.
		Map<String, String> map = WXPayUtil.xmlToMap(sb.toString("UTF-8"));
		// Only a notification the service accepts gets the SUCCESS/OK XML reply; otherwise the
		// response body is null.
		if(activityPayServiceImpl.callBackValidate(map)){
			Map<String, String> xml = new HashMap<String, String>();  
		    xml.put("return_code", "SUCCESS");  
		    xml.put("return_msg", "OK");
		    return WXPayUtil.mapToXml(xml);  
		}
		return null;
	}
	
	/**
	 * 取消支付
	* @MethodName: cancelPay
	 */
	@RequestMapping("/cancelPay")
	@ResponseBody
	ServerResult cancelPay(String payId, HttpServletRequest request) throws Exception{
		WebUserExt user = RequestUtil.getCurrentUser(request);
		String webUserId = null;
		if(user != null){
			webUserId = user.getWebUserId();// 获取用户ID
		}
		// webUserId stays null for an anonymous request and is passed on as is; a non-numeric
		// payId makes Long.valueOf throw out of this handler.
		return activityPayServiceImpl.cancelPay(Long.valueOf(payId), webUserId);
	}
	

}
