/*
 * A subclass of the user points rule record that adds no fields or behavior.
 */
package com.mellerex.ehome.microwebsite.pojoext.integral;

import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserIntegralRule;

public class UserIntegralRuleExt extends UserIntegralRule {
	private static final long serialVersionUID = 1L;
	
}
