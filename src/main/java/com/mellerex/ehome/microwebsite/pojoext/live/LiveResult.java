/*
 * A serializable class with no fields of its own.
 */
package com.mellerex.ehome.microwebsite.pojoext.live;

import java.io.Serializable;

/**
 * 直播开始/结束结果
 */
public class LiveResult implements Serializable {

	private static final long serialVersionUID = 1L;

}
