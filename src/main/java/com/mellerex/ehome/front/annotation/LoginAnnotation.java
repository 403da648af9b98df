/*
 * Runtime-visible marker that LoginHandlerInterceptorAdapter reads from handler methods to require
 * a login; value is only a label.
 */
package com.mellerex.ehome.front.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.PARAMETER, ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface LoginAnnotation {

	String value() default "登录拦截器";
}
