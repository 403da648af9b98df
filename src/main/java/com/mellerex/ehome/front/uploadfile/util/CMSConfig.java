/*
 * Serves settings from the classpath resource /context.properties and reloads it lazily: a getter
 * reloads only when it runs after reLoadTime milliseconds have passed since the last load. Each
 * load fills a fresh Properties, lays the runtime values from setContextPath and
 * setContextRealPath over it, then swaps it into config, so readers keep the old set until the
 * swap. Every typed getter goes through getConfig and then getValue, which turns a value that is
 * exactly one ${key} placeholder into that key's raw value.
 */
package com.mellerex.ehome.front.uploadfile.util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

@SuppressWarnings("unchecked")
public class CMSConfig {
    /***默认的配置文件**/
    private static String default_config="/context.properties";
    /****配置***/
    private static Properties config;
    /****运行时设置的配置（context.path 等），重新载入后保留***/
    private static Properties runtime=new Properties();
    private static Logger log=Logger.getLogger(CMSConfig.class);  
    /**
     * Stamped before each load attempt, so once a config exists a failed reload is not retried
     * until the interval passes again.
     */
    private static long lastLoadTime;
    /**
     * Reload interval in milliseconds; after each successful load it is replaced by the file's
     * reLoadTime key, or 60000 when that key is blank.
     */
    private static long reLoadTime=60000;
    /**
     * 加载配置文件
     * @return
     */
    private static Properties getConfig(){
        if(reload()){
            // While config is still null, reload() returns true anyway, so every call retries
            // until a load succeeds.
            lastLoadTime=System.currentTimeMillis();
            //载入到新的对象，载入完成后再替换，其他线程在此期间仍读旧配置
            Properties props=new Properties();
            InputStream is=null;
            try{
                // Class.getResource returns null for a missing resource, so openStream then throws
                // and the catch below handles it.
                URL  url=CMSConfig.class.getResource(default_config);
                is=new BufferedInputStream(url.openStream());
                props.load(is);
                // Runtime entries are added last, so a runtime key overrides a file key of the
                // same name.
                props.putAll(runtime);
                config=props;
                // This re-enters getConfig, but config is already set and lastLoadTime was just
                // stamped, so reload() normally returns false; a non-numeric value throws and
                // keeps the old interval.
                reLoadTime=getLongProperty("reLoadTime", 60000);
            }catch(Exception e){
                log.error(e.getMessage(),e);
                // Only on the very first failure is the partly filled, possibly empty set
                // installed, so getters return null instead of hitting a null config; later
                // failures keep the previous set.
                if(config==null)
                    config=props;
            }finally{
                try {
                    // Errors while closing are ignored because the properties are already loaded
                    // or the failure was already logged.
                    if(is!=null)
                        is.close();
                } catch (IOException e) {
                }
            }
        }
        return config;
    }
  

    /**
     * 判断配置的区域(area)是否为xj
     * @return
     */
    public static boolean isXJCMS(){
    	// Case-insensitive, and a missing area gives false.
    	return "xj".equalsIgnoreCase(getProperty("area"));
    }
    
    /**
     * 获取配置属性值
     * 
     * @param value
     * @return
     */
    private static String getValue(String value) {
        if (org.apache.commons.lang.StringUtils.isBlank(value))
            return value;
        // matches() needs the whole value to be a placeholder: "${base}" yields the raw value of
        // key base, while "${base}/img" comes back unchanged; the result is not resolved a second
        // time.
        Pattern pattern = Pattern.compile("\\$\\{([^\\}]+)\\}",
                Pattern.CASE_INSENSITIVE);
        Matcher m = pattern.matcher(value);
        if (m.matches()) {
            return getConfig().getProperty(m.group(1));
        }
        return value;
    }

    /**
     * 根据属性名称获取配置信息
     * @param key
     * @return
     */
    public static  String getProperty(String key) {
        // Returns null when the key is absent or its placeholder points to an absent key.
        return  getValue(getConfig().getProperty(key));
    }

    /**
     * 获取配置信息，当配置信息不存在时，返回默认值
     * 
     * @param key
     * @param defaultValue
     * @return
     */
    public static String getProperty(String key, String defaultValue) {
        String value = getValue(getConfig().getProperty(key));
        // Blank covers null, empty and whitespace-only, so "  " yields defaultValue.
        if (org.apache.commons.lang.StringUtils.isBlank(value))
            return defaultValue;
        return value;
    }
    
    /**
     * 获取boolean类型的配置项
     * 
     * @param name
     *            配置项属性名称
     * @return 属性值
     */
    public static boolean getBooleanProperty(String name) {
        return getBooleanProperty(name, false);
    }

    /**
     * 获取boolean类型的配置项,当配置项属性值为空是，返回默认值
     * 
     * @param name
     *            属性名称
     * @param defaultValue
     *            默认值
     * @return 属性值
     */
    public static boolean getBooleanProperty(String name, boolean defaultValue) {
        String value = getValue(getConfig().getProperty(name));
        if (org.apache.commons.lang.StringUtils.isBlank(value))
            return defaultValue;
        // Boolean.valueOf is true only for "true" in any case; "yes" or "1" give false.
        return Boolean.valueOf(value);
    }
    
    /**
     * 获取int类型的配置项
     * 
     * @param name
     *            配置项名
     * @return 属性值
     */
    public static int getIntProperty(String name) {
        return getIntProperty(name, 0);
    }

    /**
     * 获取int类型的配置项，当配置项属性值为空时，返回默认值
     * 
     * @param name
     *            配置项名
     * @param defaultValue
     *            默认值
     * @return 属性值
     */
    public static int getIntProperty(String name, int defaultValue) {
        String value = getValue(getConfig().getProperty(name));
        if (org.apache.commons.lang.StringUtils.isBlank(value))
            return defaultValue;
        // The value is not trimmed, so " 5" passes the blank check and then parseInt throws
        // NumberFormatException.
        return Integer.parseInt(value);
    }
    
    /**
     * 获取long类型的配置项
     * 
     * @param name
     *            配置项名
     * @return 属性值
     */
    public static long getLongProperty(String name) {
        return getLongProperty(name, 0L);
    }

    /**
     * 获取long类型的配置项，当配置项属性值为空时，返回默认值
     * 
     * @param name
     *            配置项名
     * @param defaultValue
     *            默认值
     * @return 属性值
     */
    public static long getLongProperty(String name, long defaultValue) {
        String value = getValue(getConfig().getProperty(name));
        if (org.apache.commons.lang.StringUtils.isBlank(value))
            return defaultValue;
        return Long.parseLong(value);
    }
    /**
     * 获取所有配置项名
     * 
     * @return 配置项名
     */
    public static Enumeration<Object> keys() {
        // Keys of the current snapshot, runtime keys included.
        return getConfig().keys();
    }
    
    
    /**
     * 在取配置文件之前，需要力向配置文件设置web应用实际路径
     * @param path
     */
    public static  void setContextRealPath(String path){
        // Stored in runtime so it survives later reloads, and written into the live set so it is
        // visible at once; getConfig() may itself trigger a load first.
        runtime.setProperty("context.realPath", path);
        getConfig().setProperty("context.realPath", path);
    }
    /**
     * 在取配置文件之前，需要力向配置文件设置web应用部署路径
     * @param path
     */
    public static  void setContextPath(String path){
        runtime.setProperty("context.path", path);
        getConfig().setProperty("context.path", path);
    }
    /***
     * 是否需要重新载入配置文件
     * @return
     */
    private static boolean reload(){
        if(config==null)
            return true;
        long now=System.currentTimeMillis();
        // Strictly greater: with a 60000 interval a call 60000 ms after the last load reuses it,
        // and one at 60001 ms reloads.
        if((now-lastLoadTime)>reLoadTime){
            return true;
        }
        return false;
    }

}
