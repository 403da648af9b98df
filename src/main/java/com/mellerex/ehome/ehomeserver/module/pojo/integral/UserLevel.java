/*
 * Maps one level of user_level: the points needed to reach it, its position in the sequence, and a
 * status string, plus a transient sort hint that is never stored. Property access applies because
 * the annotations are on the getters, and the caller must assign the id.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.integral;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 用户等级表
 * 
 */
@Entity
@Table(name = "user_level")
public class UserLevel implements Serializable {

	/** 等级ID */
	private String levelId;
	/** 等级所需积分 */
	private Integer levelIntegral;
	/** 等级顺序 */
	private Integer levelOrder;
	/** 状态 1可用 */
	private String levelStatus;

	/** 排序字段 */
	private String orderCondition;

	@Transient
	public String getOrderCondition() {
		return orderCondition;
	}

	public void setOrderCondition(String orderCondition) {
		this.orderCondition = orderCondition;
	}

	@Id
	@Column(name = "LEVEL_ID", length = 36)
	public String getLevelId() {
		return levelId;
	}

	public void setLevelId(String levelId) {
		this.levelId = levelId;
	}

	/**
	 * Column length has effect only on string columns, so it puts no bound on this Integer; the
	 * value is limited by the Integer type and the database column.
	 */
	@Column(name = "LEVEL_INTEGRAL", length = 10)
	public Integer getLevelIntegral() {
		return levelIntegral;
	}

	public void setLevelIntegral(Integer levelIntegral) {
		this.levelIntegral = levelIntegral;
	}

	@Column(name = "LEVEL_ORDER", length = 10)
	public Integer getLevelOrder() {
		return levelOrder;
	}

	public void setLevelOrder(Integer levelOrder) {
		this.levelOrder = levelOrder;
	}

	@Column(name = "LEVEL_STATUS", length = 10)
	public String getLevelStatus() {
		return levelStatus;
	}

	public void setLevelStatus(String levelStatus) {
		this.levelStatus = levelStatus;
	}

}
