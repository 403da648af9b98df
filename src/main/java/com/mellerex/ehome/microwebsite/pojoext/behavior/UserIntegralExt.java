/*
 * Adds reporting fields to a user points record: a per-day total, a start and end date, and the
 * code and description of the rule the points came from. Values are only stored; nothing checks
 * that startDate precedes endDate or that dayIntegral fits that range.
 */
package com.mellerex.ehome.microwebsite.pojoext.behavior;

import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserIntegral;

import java.util.Date;

public class UserIntegralExt extends UserIntegral {
	private static final long serialVersionUID = 1L;
	/**
	 * 每日积分
	 */
	private Integer dayIntegral;
	/**
	 * 开始时间
	 */
	private Date startDate;
	/**
	 * 结束时间
	 */
	private Date endDate;
	/**
	 * 积分规则CODE
	 */
	private String integralRuleCode;
	/**
	 * 积分规则描述
	 */
	private String integralRuleDesc;
	public Integer getDayIntegral() {
		return dayIntegral;
	}
	public void setDayIntegral(Integer dayIntegral) {
		this.dayIntegral = dayIntegral;
	}
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public String getIntegralRuleCode() {
		return integralRuleCode;
	}
	public void setIntegralRuleCode(String integralRuleCode) {
		this.integralRuleCode = integralRuleCode;
	}
	public String getIntegralRuleDesc() {
		return integralRuleDesc;
	}
	public void setIntegralRuleDesc(String integralRuleDesc) {
		this.integralRuleDesc = integralRuleDesc;
	}

}
