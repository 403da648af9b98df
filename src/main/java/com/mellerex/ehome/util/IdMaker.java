/*
 * Hands out increasing Long ids from the clock. Each id is the current milliseconds times 1000, or
 * one more than the last id when that would not be larger.
 */
package com.mellerex.ehome.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 数字主键生成（毫秒时间*1000递增，不重复）
 */
public class IdMaker {

	private static final AtomicLong last = new AtomicLong();

	public static Long generateIntId() {
		long now = System.currentTimeMillis() * 1000;
		while (true) {
			long prev = last.get();
			long next = Math.max(prev + 1, now);
			// If another thread changed last in the meantime, the compare-and-set fails and the
			// loop retries, so no two calls here return the same value. For example, three calls
			// in one millisecond t give t*1000, t*1000+1 and t*1000+2.
			if (last.compareAndSet(prev, next)) {
				return next;
			}
		}
	}
}
