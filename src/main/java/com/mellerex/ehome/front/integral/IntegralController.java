/*
 * Exposes the logged-in user's points under /Integral and accepts GET or POST. Each handler reads
 * the current user from the request and answers with code NoLogin when there is none. Otherwise
 * the account lookup goes through IntegralService, while today's point records come straight from
 * the points service. A missing account or a failed service result maps to code Error.
 */
package com.mellerex.ehome.front.integral;

import com.mellerex.ehome.ehomeserver.module.pojo.member.WebAccount;
import com.mellerex.ehome.ehomeserver.module.service.IWebAccountService;
import com.mellerex.ehome.front.annotation.LoginAnnotation;
import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.front.common.RequestUtil;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.behavior.UserIntegralExt;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.integral.IUserIntegralExtService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/Integral")
public class IntegralController  {
	@Autowired
    IUserIntegralExtService userIntegralExtService;

	@Autowired
	IWebAccountService webAccountService;
	
	@Autowired
	IntegralService integralService ; 
	
	
	@RequestMapping(value = "PersonIntegral", method = { RequestMethod.GET, RequestMethod.POST })
	@ResponseBody
	@LoginAnnotation
	public AjaxResult<WebAccount> getPersonIntegral(HttpServletRequest request, HttpServletResponse response) {
		
		AjaxResult<WebAccount> results=new AjaxResult<WebAccount>();
		WebUserExt user = RequestUtil.getCurrentUser(request);
		if (user == null) {
			results.setResultReason("请先登录");
			results.setResultCode("NoLogin");
			return results;
		}
		
		// The service reads the current user from the request again on its own. Only a null
		// account here produces code Error.
		WebAccount bean = integralService.getPersonIntegral(request,response);
		
		if (bean != null) {
			results.setResultReason("成功");
			results.setResultCode("Success");
			results.setPojo(bean);
		} else {
			results.setResultReason("查询不到账户信息");
			results.setResultCode("Error");
		}
		return results;
	}

	@RequestMapping(value = "getPersonIntegralDay", method = { RequestMethod.GET, RequestMethod.POST })
	@ResponseBody
	@LoginAnnotation
	public AjaxResult<UserIntegralExt> getPersonIntegralDay(HttpServletRequest request, HttpServletResponse response) {
		
		AjaxResult<UserIntegralExt> results=new AjaxResult<UserIntegralExt>();
		
		WebUserExt user = RequestUtil.getCurrentUser(request);
		if(user==null) {
			results.setResultReason("请先登录");
			results.setResultCode("NoLogin");
			return results;
		}

		// Only a result code of exactly "Success" counts as success. Any other code, including
		// null, is reported as account not found.
		DubboResult<UserIntegralExt> result = userIntegralExtService.getPersonIntegralDay(user);// 今天
		if ("Success".equals(result.getResultCode())) {
			results.setRows(result.getResulstList());
			results.setResultReason("成功");
			results.setResultCode("Success");
			// Total is the row count from the service result's page config, so a successful result
			// must carry one.
			results.setTotal(result.getPageConfig().getRowCount());
		} else {
			results.setResultReason("查询不到账户信息");
			results.setResultCode("Error");
		}
		return results;
	}
}
