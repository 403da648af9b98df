/*
 * Extends UserTooken with no added fields, declaring Serializable explicitly and pinning its
 * serialization version at 1.
 */
package com.mellerex.ehome.microwebsite.pojoext.login;

import com.mellerex.ehome.ehomeserver.module.pojo.member.UserTooken;

import java.io.Serializable;

/**
 * 用户认证referTokenExt
 */
public class UserTookenExt extends UserTooken implements Serializable{

	private static final long serialVersionUID = 1L;

}
