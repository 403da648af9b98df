/*
 * Runtime-retained method annotation with two string attributes; AutoProxyCreator proxies any bean
 * whose class has a public method carrying it.
 */
package com.mellerex.ehome.front.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * 类描述：标记需要记录日志的方法
 * @类名 LogMethod
 */
@Target(value =   { ElementType.METHOD })
@Retention(value = RetentionPolicy.RUNTIME)  
public @interface LogMethod {
	String code() default "";
	String codeExp() default "";
}
