/*
 * When the Spring context is refreshed, walks every request mapping registered with
 * RequestMappingHandlerMapping and checks that each has a UserIntegralRequest record keyed by its
 * URL patterns. Mappings that already have a record are skipped. New ones are collected and saved
 * in one batch, each with a random UUID and a placeholder description to be filled in later.
 */
package com.mellerex.ehome.front.annotation;

import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserIntegralRequest;
import com.mellerex.ehome.ehomeserver.module.service.IUserIntegralRequestService;
import com.mellerex.khala.common.model.PageConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.mvc.condition.PatternsRequestCondition;
import org.springframework.web.servlet.mvc.method.RequestMappingInfo;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

public class BeanDefineConfigue implements ApplicationListener<ContextRefreshedEvent> {		

	@Autowired
	IUserIntegralRequestService userIntegralRequestService;	
	
	@Override
	public void onApplicationEvent(ContextRefreshedEvent event) {		
		ApplicationContext appContext = event.getApplicationContext();  
		RequestMappingHandlerMapping bean = appContext.getBean(RequestMappingHandlerMapping.class);  
		Map<RequestMappingInfo, HandlerMethod> handlerMethods = bean.getHandlerMethods();	
		List<UserIntegralRequest> list=new ArrayList<UserIntegralRequest>();
		PageConfig pageConfig=new PageConfig();	
		for (RequestMappingInfo rmi : handlerMethods.keySet()) {
		    PatternsRequestCondition pc = rmi.getPatternsCondition();
		    Set<String> pSet = pc.getPatterns();
		    System.out.println(pSet);	    				
			UserIntegralRequest Requestbean=new UserIntegralRequest();
			// The key is the pattern set's toString, brackets included, so a mapping for
			// /api/omsuser/auth is looked up as [/api/omsuser/auth].
			Requestbean.setIntegralUrl(pSet.toString());	
			List<UserIntegralRequest> mylist=userIntegralRequestService.list(Requestbean, pageConfig);			
			// An empty result means this URL has no record yet; existing rows are not modified
			// here.
			if (mylist.size() == 0){					
				Requestbean.setIntegralRuleRequest(UUID.randomUUID().toString());
				Requestbean.setIntegralUrl(pSet.toString());
				Requestbean.setIntegralUrlDesc("请填写描述");
				Requestbean.setCreateTime(new Date());
				list.add(Requestbean);
			}								
		}
		// A failed batch save is only printed, so startup continues without the new records.
		try {
			userIntegralRequestService.save(list);
		} catch (Exception e) {			
			e.printStackTrace();
		}		
		System.out.println("加载完毕");
		}
}
