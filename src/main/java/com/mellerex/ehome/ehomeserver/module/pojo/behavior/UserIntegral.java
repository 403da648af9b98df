/*
 * Holds one row of user_integral: for one user, an integral value before a change, the change, the
 * value after, the rule applied and a description. Annotations on the getters make columns move
 * through the getter and setter pairs; the condition pair is @Transient and never stored.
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
 * @Description: 用户积分信息
 */
@Entity
@Table(name = "user_integral")
public class UserIntegral implements Serializable {
	/**
	 * Fixed at 1; it must be changed by hand when an edit breaks compatibility with serialized
	 * instances.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 用户ID
	 */
	private String webUserId;

	/**
	 * 处理前积分
	 */
	private Integer integralBefore;
	/**
	 * 本次积分增加或减少积分
	 */
	private Integer integralAddReduce;
	/**
	 * 处理后积分
	 */
	private Integer integralAfter;
	/**
	 * 积分ID
	 */
	private String integralRuleUid;

	private String integralDesc;
	
	private Date createTime;

	private String extraCondition;

	private String orderCondition;

	/**
	 * 额外查询条件
	 * 
	 * @return
	 */
	@Transient
	public String getExtraCondition() {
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
	 *主键ID
	 */
	private String integralUid;

	/**
	 * No generator is declared, so integralUid must be set before persisting; placing its field
	 * after the condition accessors has no effect, since mapping is read from getters.
	 */
	@Id
	@Column(name = "INTEGRAL_UID", length = 36)
	public String getIntegralUid() {
		return integralUid;
	}

	public void setIntegralUid(String integralUid) {
		this.integralUid = integralUid;
	}

	@Column(name = "WEB_USER_ID", length = 36)
	public String getWebUserId() {
		return webUserId;
	}

	public void setWebUserId(String webUserId) {
		this.webUserId = webUserId;
	}

	/**
	 * Nothing here computes or checks a relation among before, change and after; each is written
	 * as set, and a null Integer is stored as SQL NULL.
	 */
	@Column(name = "INTEGRAL_BEFORE", length = 10)
	public Integer getIntegralBefore() {
		return integralBefore;
	}

	public void setIntegralBefore(Integer integralBefore) {
		this.integralBefore = integralBefore;
	}

	@Column(name = "INTEGRAL_ADD_REDUCE", length = 10)
	public Integer getIntegralAddReduce() {
		return integralAddReduce;
	}

	public void setIntegralAddReduce(Integer integralAddReduce) {
		this.integralAddReduce = integralAddReduce;
	}

	@Column(name = "INTEGRAL_AFTER", length = 10)
	public Integer getIntegralAfter() {
		return integralAfter;
	}

	public void setIntegralAfter(Integer integralAfter) {
		this.integralAfter = integralAfter;
	}

	/**
	 * Shares the column name INTEGRAL_RULE_UID with the key of user_integral_rule, but no
	 * association is mapped, so the rule is not loaded with this row and its existence is not
	 * checked.
	 */
	@Column(name = "INTEGRAL_RULE_UID", length = 36)
	public String getIntegralRuleUid() {
		return integralRuleUid;
	}

	public void setIntegralRuleUid(String integralRuleUid) {
		this.integralRuleUid = integralRuleUid;
	}

	@Column(name = "INTEGRAL_DESC", length = 800)
	public String getIntegralDesc() {
		return integralDesc;
	}

	public void setIntegralDesc(String integralDesc) {
		this.integralDesc = integralDesc;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_TIME", length = 19)
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	
	
	
}
