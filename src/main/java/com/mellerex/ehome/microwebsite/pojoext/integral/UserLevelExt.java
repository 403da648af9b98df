/*
 * A subclass of the user level record adding no fields or behavior.
 */
package com.mellerex.ehome.microwebsite.pojoext.integral;

import com.mellerex.ehome.ehomeserver.module.pojo.integral.UserLevel;

public class UserLevelExt extends UserLevel {
	private static final long serialVersionUID = 1L;

}
