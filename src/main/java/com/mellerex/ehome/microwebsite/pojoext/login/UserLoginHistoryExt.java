/*
 * Subclass of UserLoginHistory that adds nothing but a fixed serialization version id.
 */
package com.mellerex.ehome.microwebsite.pojoext.login;

import com.mellerex.ehome.ehomeserver.module.pojo.member.UserLoginHistory;

public class UserLoginHistoryExt  extends UserLoginHistory {

	private static final long serialVersionUID = 1L;
	
}
