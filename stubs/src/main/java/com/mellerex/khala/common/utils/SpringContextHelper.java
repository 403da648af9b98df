// 替代件 (stand-in): khala 框架的 SpringContextHelper，仅含本项目调用的成员（在 XML 中声明为 bean）
package com.mellerex.khala.common.utils;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 按名称取 Spring bean
 */
public class SpringContextHelper implements ApplicationContextAware {

	private static ApplicationContext context;

	public void setApplicationContext(ApplicationContext applicationContext) {
		context = applicationContext;
	}

	public static Object getBean(String name) {
		return context.getBean(name);
	}
}
