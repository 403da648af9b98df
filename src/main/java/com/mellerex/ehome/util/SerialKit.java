/*
 * Builds serials from the prefix, the type, a millisecond timestamp and a three-digit counter
 * shared by all callers.
 */
package com.mellerex.ehome.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 流水号生成
 */
public class SerialKit {

	private static final AtomicInteger seq = new AtomicInteger();

	/**
	 * 流水号：前缀+类型+yyyyMMddHHmmssSSS+3位序号
	 */
	public static String createSerial(String prefix, String type) {
		String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
		// floorMod keeps the counter in 0..999 even after the int wraps negative, and %03d pads
		// it; for example, 7 becomes 007.
		int no = Math.floorMod(seq.getAndIncrement(), 1000);
		return prefix + type + time + String.format("%03d", no);
	}
}
