/*
 * Adds nothing to WebUserBind except a fixed serialization version identifier.
 */
package com.mellerex.ehome.microwebsite.pojoext.login;

import com.mellerex.ehome.ehomeserver.module.pojo.member.WebUserBind;

public class WebUserBindExt extends WebUserBind {
	
	
	private static final long serialVersionUID = 1L;
	
}
