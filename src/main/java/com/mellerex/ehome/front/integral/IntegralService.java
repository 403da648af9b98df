/*
 * Groups point-related lookups for the front controllers: the current user's account, today's
 * point total, the daily point rules and the active user levels. The account and daily-total
 * methods read the logged-in user from the request. The rule and level methods run fixed queries
 * built from probe objects and page configs.
 */
package com.mellerex.ehome.front.integral;

import com.mellerex.ehome.ehomeserver.module.pojo.integral.UserLevel;
import com.mellerex.ehome.ehomeserver.module.pojo.member.WebAccount;
import com.mellerex.ehome.ehomeserver.module.service.IUserLevelService;
import com.mellerex.ehome.ehomeserver.module.service.IWebAccountService;
import com.mellerex.ehome.front.common.RequestUtil;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.behavior.UserIntegralExt;
import com.mellerex.ehome.microwebsite.pojoext.integral.UserIntegralRuleExt;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.integral.IUserIntegralExtService;
import com.mellerex.ehome.microwebsite.serviceext.integral.IUserIntegralRuleExtService;
import com.mellerex.khala.common.model.PageConfig;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IntegralService  {

	@Autowired
	IWebAccountService webAccountService;

	@Autowired
	IUserIntegralExtService userIntegralExtService;

	@Autowired
	IUserIntegralRuleExtService userIntegralRuleExtService;

	@Autowired
	IUserLevelService userLevelService;

    public WebAccount getPersonIntegral(HttpServletRequest request, HttpServletResponse response) {
	    	WebUserExt user =RequestUtil.getCurrentUser(request);
	    	WebAccount bean = new WebAccount();
	
	    	// With no logged-in user, an empty WebAccount is returned rather than null.
	    	if(user==null) {
	    		return bean;
	    	}
	    	
	    	bean.setWebUserId(user.getWebUserId());
		
	    	// The same object serves as the query probe, filtered only by webUserId.
	    	List<WebAccount> list =  webAccountService.list(bean, null);//账户表里去查
		
	    	// If several accounts match, the first is used. With none, the probe itself is
	    	// returned: for example, user id 42 with no account yields a WebAccount whose only set
	    	// field is webUserId 42.
	    	if(list.size()>0) {
	    		bean=list.get(0);
	    	}
	    	return bean;
    }
    
    
    public Integer getPersonIntegralDayCount(HttpServletRequest request, HttpServletResponse response) {
	    	WebUserExt user =RequestUtil.getCurrentUser(request);
	    	// The user read from the request is passed unchanged to the service.
	    	DubboResult<UserIntegralExt> result = userIntegralExtService.getPersonIntegralDay(user);//今天
	    	List<UserIntegralExt> lists = result.getResulstList();
	    	Integer count = 0;
	    	// Sums dayIntegral over today's entries. For example, entries of 5 and 10 give 15, and
	    	// no entries give 0. Each dayIntegral is unboxed for the addition, so it must not be
	    	// null.
	    	for (UserIntegralExt bean : lists) {
	    		count = count+bean.getDayIntegral();
	    	}
	    	return count;
    }
    
    
	public List<UserIntegralRuleExt> getUserIntegralRule(HttpServletRequest request, HttpServletResponse response) {
		UserIntegralRuleExt bean = new UserIntegralRuleExt();
		bean.setIntegralType("DAY"); // 每天作为一个范围
		PageConfig page = new PageConfig();
		// A page size of 99999 returns every daily rule in one page as long as there are fewer
		// rules than that.
		page.setPageSize(99999);// 查询所有的
		return userIntegralRuleExtService.list(bean, page);
	}


public List<UserLevel> getLevelList(HttpServletRequest request, HttpServletResponse response) {
    	UserLevel bean = new UserLevel();
		// Only levels with status "1" are listed.
		bean.setLevelStatus("1");
		// 升序
		bean.setOrderCondition(" order by LEVEL_ORDER asc ");
		// The order condition set above sorts by LEVEL_ORDER ascending, and the page config keeps
		// its constructed values.
		PageConfig page = new PageConfig();
		return userLevelService.list(bean,page);// 等级
	}
	
}
