/*
 * Sends a verification code. It rejects requests with no template code, adds the logged-in user's
 * id if there is one, and passes the mobile, function code, template and client IP to the
 * identifying-code service. The service's result code and reason go back as an AJAX result, and
 * any exception from it becomes an "Error" result with "服务繁忙".
 */
package com.mellerex.ehome.front.login;

import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.front.common.RequestUtil;
import com.mellerex.ehome.microwebsite.pojoext.login.WebIdentifyingcExt;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.login.IWebIdentifyingcExtService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 验证码
 */
@Controller
@RequestMapping("/ValidateCode")
public class ValidateCodeController {
	
	@Autowired
	IWebIdentifyingcExtService webIdentifyingcExtService;

	/**
	 * 发送验证码<br>
	 * mobile 用户手机号<br>
	 * templet_code 验证码类型<br>
	 * funCode 功能码
	 */
	@ResponseBody
	@RequestMapping(value="SendValidateCode",method={RequestMethod.GET,RequestMethod.POST})
	public AjaxResult<WebIdentifyingcExt> SendValidateCode(String mobile,String templet_code,String funCode,HttpServletRequest request){
		AjaxResult<WebIdentifyingcExt> result = new AjaxResult<WebIdentifyingcExt>();
		String identifyingIp = RequestUtil.getIpAddr(request);
		// Only the template code is checked here. A missing or empty template fails with "发送失败"
		// before the service is called, while mobile and funCode are passed on as given.
		if(templet_code==null||"".equals(templet_code)){
			result.setResultCode("Error");
			result.setResultReason("发送失败");
			return result;
		}
		// Stays null for anonymous callers, so the service receives no user id when nobody is
		// logged in.
		String toUserId = null;
		WebUserExt usert = RequestUtil.getCurrentUser(request);
		if(usert!=null){
			toUserId = usert.getWebUserId();
		}
		try{
			WebIdentifyingcExt bean = webIdentifyingcExtService.SendValidateCode(mobile, toUserId, funCode, templet_code,identifyingIp);
			// Only the code and reason are copied from the service bean; the bean itself is not
			// put into the result.
			result.setResultCode(bean.getResultCode());
			result.setResultReason(bean.getResultReason());
		}catch(Exception e){
			result.setResultCode("Error");
			result.setResultReason("服务繁忙");
		}
		return result;
	}
	
}
