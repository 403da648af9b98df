/*
 * Spring auto-proxy creator that proxies a bean only when its class has a public method marked
 * @LogMethod, using just the creator's common interceptors; other beans stay unproxied.
 */
package com.mellerex.ehome.front.api.annotation;

import java.lang.reflect.Method;

import org.springframework.aop.TargetSource;
import org.springframework.aop.framework.autoproxy.AbstractAutoProxyCreator;
import org.springframework.beans.BeansException;

public class AutoProxyCreator extends AbstractAutoProxyCreator {
	private static final long serialVersionUID = 1L;

	// 只为含有@LogMethod方法的bean创建代理
	@Override
	protected Object[] getAdvicesAndAdvisorsForBean(Class<?> beanClass, String beanName, TargetSource customTargetSource) throws BeansException {
		// getMethods on a CGLIB subclass sees its overriding methods, which lack the annotation,
		// so the base class is inspected instead.
		Method[] methods = getOrgClass(beanClass).getMethods();
		if (methods != null) {
			for (int i = 0; i < methods.length; i++) {
				LogMethod logMethod = methods[i].getAnnotation(LogMethod.class);
				if (logMethod != null) {
					return PROXY_WITHOUT_ADDITIONAL_INTERCEPTORS;
				}
			}
		}
		return DO_NOT_PROXY;
	}

	public static Class getOrgClass(Class srcClass) {
		Class orgClass = srcClass;
		String classStr = srcClass.getName();
		// E.g. com.x.Foo$$EnhancerBySpringCGLIB$$1a2b yields com.x.Foo; if that class cannot be
		// loaded, any Throwable is swallowed and the enhanced class is returned.
		if (classStr.indexOf("$$EnhancerBySpringCGLIB$$") != -1) {
			String[] split = classStr.split("\\$\\$EnhancerBySpringCGLIB\\$\\$");
			String newClassStr = split[0];
			try {
				orgClass = Class.forName(newClassStr);

			} catch (Throwable e) {

			}
		}
		return orgClass;

	}

}
