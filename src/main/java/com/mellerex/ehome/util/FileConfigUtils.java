/*
 * Looks up one key in a properties file on the classpath, and reads the file afresh on every call.
 */
package com.mellerex.ehome.util;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 读取classpath下的配置文件
 */
public class FileConfigUtils {

	private static Logger log = Logger.getLogger(FileConfigUtils.class);

	/**
	 * 取配置文件中的属性值
	 * @param fileName classpath下的文件，如 conf/common.properties
	 * @param key 属性名
	 */
	public static String getProperties(String fileName, String key) {
		Properties props = new Properties();
		try (InputStream is = FileConfigUtils.class.getClassLoader().getResourceAsStream(fileName)) {
			if (is == null) {
				log.error("配置文件不存在:" + fileName);
				return null;
			}
			// Reading through a UTF-8 reader loads non-ASCII values intact, whereas
			// Properties.load on a raw stream decodes as ISO-8859-1.
			props.load(new InputStreamReader(is, "UTF-8"));
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}
		// After a load error the properties are empty, so the result is null, just as it is for a
		// missing key.
		return props.getProperty(key);
	}
}
