/*
 * Shifts a date by whole days by setting day-of-month on a lenient Calendar, so overflow rolls
 * into adjacent months.
 */
package com.mellerex.ehome.front.common.util;

import java.util.Calendar;
import java.util.Date;

public class MyDateUtil {
	
	/**
	 * 日期天数加减
	 * @param now
	 * @param addvalue
	 * @return
	 */
	public static Date AddDay(Date now,Integer addvalue){
		Calendar date = Calendar.getInstance();
		date.setTime(now);
        int nowint = date.get(Calendar.DAY_OF_MONTH);
        // For example, day 30 plus 5 in a 31-day month gives day 4 of the next month, and a null
        // addvalue fails when it is unboxed.
        date.set(Calendar.DAY_OF_MONTH, nowint+addvalue);
        return date.getTime();
	}
	
}
