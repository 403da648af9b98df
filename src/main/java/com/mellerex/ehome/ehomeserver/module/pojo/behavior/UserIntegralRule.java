/*
 * Describes a rule by code, description, value, type and frequency, stored as one row of
 * user_integral_rule with creation and modification audit fields. Other entities refer to it only
 * through plain strings, user_integral by INTEGRAL_RULE_UID and user_integral_request by
 * INTEGRAL_RULE_CODE, with no mapped association either way. Getters carry the mapping, and the
 * condition pair is @Transient.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.behavior;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/** 
 * @Description: 用户积分规则
 */
@Entity
@Table(name = "user_integral_rule")
public class UserIntegralRule implements Serializable {
	/**
	 * Fixed at 1; change it by hand when an edit breaks compatibility with serialized instances.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 主键UID
	 */
	private String integralRuleUid;
	/**
	 * 积分规则编码
	 */
	private String integralRuleCode;
	/**
	 * 描述
	 */
	private String integralRuleDesc;
	/**
	 * 积分值
	 */
	private Integer integralValue;
	/**
	 * 积分类型
	 */
	private String integralType;
	/**
	 * 积分生效次数
	 */
	private Integer integralFrequency;

	/**
	 * 创建时间
	 */
	private Date createTime;

	/**
	 * 创建员工
	 */
	private String createStraff;
	private Date modifyTime;

	private String modifyStraff;

	private String extraCondition;

	private String orderCondition;

	/**
	 * 额外查询条件
	 * 
	 * @return
	 */
	@Transient
	public String getExtraCondition() {
		// @Transient keeps this and orderCondition out of the table, so both are null on a loaded
		// instance until set.
		return extraCondition;
	}

	public void setExtraCondition(String extraCondition) {
		this.extraCondition = extraCondition;
	}

	/**
	 * 排序条件
	 * 
	 * @return
	 */
	@Transient
	public String getOrderCondition() {
		return orderCondition;
	}

	public void setOrderCondition(String orderCondition) {
		this.orderCondition = orderCondition;
	}

	/**
	 * The key; no generator is declared, so it must be assigned before persisting.
	 */
	@Id
	@Column(name = "INTEGRAL_RULE_UID", length = 36)
	public String getIntegralRuleUid() {
		return integralRuleUid;
	}

	public void setIntegralRuleUid(String integralRuleUid) {
		this.integralRuleUid = integralRuleUid;
	}

	/**
	 * No unique constraint is declared, so two rules may share a code, and a lookup by code from
	 * user_integral_request could then match both.
	 */
	@Column(name = "INTEGRAL_RULE_CODE", length = 20)
	public String getIntegralRuleCode() {
		return integralRuleCode;
	}

	public void setIntegralRuleCode(String integralRuleCode) {
		this.integralRuleCode = integralRuleCode;
	}

	@Column(name = "INTEGRAL_RULE_DESC", length = 200)
	public String getIntegralRuleDesc() {
		return integralRuleDesc;
	}

	public void setIntegralRuleDesc(String integralRuleDesc) {
		this.integralRuleDesc = integralRuleDesc;
	}

	/**
	 * Integer wrappers with no range check, so value and frequency are stored as given, negative
	 * or null included; unboxing a null into an int throws NullPointerException.
	 */
	@Column(name = "INTEGRAL_VALUE", length = 10)
	public Integer getIntegralValue() {
		return integralValue;
	}

	public void setIntegralValue(Integer integralValue) {
		this.integralValue = integralValue;
	}

	@Column(name = "INTEGRAL_TYPE", length = 20)
	public String getIntegralType() {
		return integralType;
	}

	public void setIntegralType(String integralType) {
		this.integralType = integralType;
	}

	@Column(name = "INTEGRAL_FREQUENCY", length = 10)
	public Integer getIntegralFrequency() {
		return integralFrequency;
	}

	public void setIntegralFrequency(Integer integralFrequency) {
		this.integralFrequency = integralFrequency;
	}

	/**
	 * TIMESTAMP keeps the time of day; 19 matches yyyy-MM-dd HH:mm:ss, 14 digits plus 5
	 * separators.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_TIME", length = 19)
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	@Column(name = "CREATE_STRAFF", length = 36)
	public String getCreateStraff() {
		return createStraff;
	}

	public void setCreateStraff(String createStraff) {
		this.createStraff = createStraff;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "MODIFY_TIME", length = 19)
	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	@Column(name = "MODIFY_STRAFF", length = 36)
	public String getModifyStraff() {
		return modifyStraff;
	}

	public void setModifyStraff(String modifyStraff) {
		this.modifyStraff = modifyStraff;
	}

}
