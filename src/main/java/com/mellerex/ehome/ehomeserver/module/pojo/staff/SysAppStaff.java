/*
 * Maps an app staff member in sys_app_staff, keyed by loginName itself, so each login name
 * identifies exactly one row.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.staff;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * APP人员对象表
 * 
 */
@Entity
@Table(name = "sys_app_staff")
public class SysAppStaff implements Serializable {

	/** 登录名 */
	private String loginName;
	/** 人员中文名 */
	private String sStaffCnName;

	@Id
	@Column(name = "LOGIN_NAME", length = 50)
	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	/**
	 * The column name S_STAFF_CN_NAME is given explicitly, so the mapped column does not depend on
	 * how the getter's name is read as a property.
	 */
	@Column(name = "S_STAFF_CN_NAME", length = 100)
	public String getSStaffCnName() {
		return sStaffCnName;
	}

	public void setSStaffCnName(String sStaffCnName) {
		this.sStaffCnName = sStaffCnName;
	}

}
