// 替代件 (stand-in): khala 框架的 DateUtils，仅含本项目调用的成员
package com.mellerex.khala.common.utils.type;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtils {

	/** 当前时间按格式输出 */
	public static String getCurDate(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/** 解析 yyyyMMddHHmmss，空或格式不对返回 null */
	public static Date stringToDate(String str) {
		if (str == null || str.isEmpty()) {
			return null;
		}
		try {
			return new SimpleDateFormat("yyyyMMddHHmmss").parse(str);
		} catch (ParseException e) {
			return null;
		}
	}
}
