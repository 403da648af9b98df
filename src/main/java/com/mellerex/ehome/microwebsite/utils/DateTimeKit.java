/*
 * Static date helpers: formatting with a fresh SimpleDateFormat on each call, so no formatter is
 * shared, and a whole-minute difference.
 */
package com.mellerex.ehome.microwebsite.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期时间工具
 */
public class DateTimeKit {

	/**
	 * 按格式格式化日期
	 */
	public static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * 两个时间相差的分钟数（to - from）
	 */
	public static int getDateMinuteSpace(Date from, Date to) {
		// Integer division truncates toward zero, so times 90 seconds apart give 1, and a "to"
		// earlier than "from" gives a negative count.
		return (int) ((to.getTime() - from.getTime()) / (60 * 1000));
	}
}
