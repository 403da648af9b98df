/*
 * Loads key/value settings from a properties file on the classpath and serves them as strings,
 * booleans, ints and longs. The file is read again once the reload interval has passed since the
 * last load. Every getter goes through getConfig, which loads into a fresh Properties and then
 * swaps it into config, merging in runtime values so that context paths set at startup survive
 * each reload. A value of the exact form ${name} is resolved one level by looking up name in the
 * same config. The interval comes from the file's own reLoadTime key, in milliseconds.
 */
package com.mellerex.ehome.front.login.util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * properties配置文件辅助类
 */
public class ParamSourceUtil {
	
	private static String default_config = "/ThirdAppPath.properties";

	/**
	 * Current snapshot of the settings, null until the first load attempt. A reload replaces it
	 * whole rather than editing it in place.
	 */
	private static Properties config;
	//运行时设置的值（context.path 等），重新加载后保留
	private static Properties runtime=new Properties();
	
	private static Logger log=Logger.getLogger(ParamSourceUtil.class);
	//加载时间
	private static long lastLoadTime;
			
	/**
	 * Reload interval in milliseconds; 60000 means the file is read at most once a minute. After
	 * each successful load it is overwritten from the reLoadTime key.
	 */
	private static long reLoadTime=1*60000;
	
	
	/**
	 * 获得配置文件
	 * @return
	 */
	private static Properties getConfig() {
		if(reload()){
			// Stamped before loading, so a failed load also waits a full interval before the next
			// attempt instead of retrying on every call.
			lastLoadTime = System.currentTimeMillis();
			//载入到新的对象，载入完成后再替换，其他线程在此期间仍读旧配置
			Properties props=new Properties();
			
			InputStream is=null;
			try {
				URL url=ParamSourceUtil.class.getResource(default_config);
				is=new BufferedInputStream(url.openStream());
				props.load(is);
				// Runtime values go in last, so they override the same keys in the file.
				props.putAll(runtime);
				config=props;
				// This nested lookup goes back through getConfig, but reload() now returns false
				// because lastLoadTime was just set, so it does not recurse.
				reLoadTime=getLongProperty("reLoadTime", 1*60000);				
			}catch (Exception e) {
				log.error(e.getMessage(), e);
				// If the very first load fails, callers get the partly filled props instead of
				// null. On later failures the previous config stays in use.
				if(config==null) config=props;
			}finally{
				try { if(is!=null) is.close(); }catch (IOException e) { }
			}
		}
		
		return config;
	}
	
	public static boolean isXJCMS() {
		// Case-insensitive, so "XJ" and "xj" both give true; a missing key gives false.
		return "xj".equalsIgnoreCase(getProperty("area"));
	}


	/*
	 * 解析 ${} 表达式
	 */
	private static String getValue(String value) {
		if(StringUtils.isBlank(value))
			return value;
		// The pattern must match the whole value. "${db.url}" returns the value of db.url, while
		// "jdbc:${x}" is returned unchanged. The looked-up value is not parsed again.
		Pattern pattern=Pattern.compile("\\$\\{([^\\}]+)\\}",Pattern.CASE_INSENSITIVE);
		Matcher m=pattern.matcher(value);
		if(m.matches()){
			return getConfig().getProperty(m.group(1));
		}else
			return value;
	}

	/**
	 * 获得通用配置值
	 * @param key
	 * @return
	 */
	public static String getProperty(String key){

		return  getValue(getConfig().getProperty(key));
	}
	
	/**
	 * 获得通用配置值
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public static String getProperty(String key,String defaultValue){
		String value= getValue(getConfig().getProperty(key));
		// Null, empty and whitespace-only values all fall back to defaultValue.
		if(StringUtils.isBlank(value))
			return defaultValue;
		return value;
	}
	/**
	 * 获得通用配置值
	 */
	public static boolean getBooleanProperty(String name)
	{
		return getBooleanProperty(name, false);
	}
	/**
	 * 获得通用配置值
	 * @param name
	 * @param defaultValue
	 * @return
	 */
	public static boolean getBooleanProperty(String name,boolean defaultValue){
		String value= getValue(getConfig().getProperty(name));
		if(StringUtils.isBlank(value))
			return defaultValue;
		
		// Only "true" in any case gives true; other text such as "yes" or "1" gives false rather
		// than the default.
		return Boolean.valueOf(value);
	}
	
	/**
	 * 获得通用配置值
	 */
	public static int getIntProperty(String name)
	{
		return getIntProperty(name,0);
	}
	/**
	 * 获得通用配置值
	 * @param name
	 * @param defaultValue
	 * @return
	 */
	public static int getIntProperty(String name,int defaultValue){
		String value= getValue(getConfig().getProperty(name));
		if(StringUtils.isBlank(value))
			return defaultValue;
		
		// The default covers only blank values; non-numeric text throws NumberFormatException to
		// the caller.
		return Integer.parseInt(value);
	}
	
	/**
	 * 获得通用配置值
	 * @param name
	 * @return
	 */
	public static long getLongProperty(String name)
	{
		return getLongProperty(name,0L);
	}
	
	/**
	 * 获得通用配置值
	 * @param name
	 * @param defaultValue
	 * @return
	 */
	public static long getLongProperty(String name,long defaultValue){
		String value= getValue(getConfig().getProperty(name));
		if(StringUtils.isBlank(value))
			return defaultValue;
		
		// Same rule as the int getter: blank gives the default, bad text throws.
		return Long.parseLong(value);
	}
	
	public static Enumeration<Object> keys(){
		return getConfig().keys();
	}
	
	/**
	 * 设置web应用的真实地址
	 */
	public static void  setContextRealPath(String path)
	{
		// Stored in runtime so the next reload merges it back, and also written into the live
		// config so it is visible at once.
		runtime.setProperty("context.realPath", path);
		getConfig().setProperty("context.realPath", path);
	}
	
	/**
	 * 
	 * 设置web应用的path
	 */
	public static void  setContextPath(String path)
	{
		runtime.setProperty("context.path", path);
		getConfig().setProperty("context.path", path);
	}
	
	/**
	 * 验证是否重新加载
	 *
	 */
	private static boolean reload(){
		if(config==null)
			return true;
		long now=System.currentTimeMillis();
		// With reLoadTime 60000 and a load at time t, a call at t+60001 triggers a reload, while
		// one at t+60000 does not.
		if(now-lastLoadTime>reLoadTime)
			return true;
		else
			return false;
	}
}
