/*
 * Adds nothing to the live statistics record except an explicit Serializable declaration and a
 * serial version.
 */
package com.mellerex.ehome.microwebsite.pojoext.live;

import com.mellerex.ehome.ehomeserver.module.pojo.live.LiveStat;

import java.io.Serializable;

public class LiveStatVo extends LiveStat implements Serializable {

	private static final long serialVersionUID = 1L;

}
