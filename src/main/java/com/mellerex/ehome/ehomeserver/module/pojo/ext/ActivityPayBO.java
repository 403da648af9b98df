/*
 * Carries one fee line from an enrolment request: a fee id, a quantity and a unit price, with no
 * persistence mapping.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.ext;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 活动报名费用（前端提交）
 * 
 */
public class ActivityPayBO implements Serializable {

	/** 费用ID */
	private Long costId;
	/** 购买数量 */
	private Integer number;
	/** 单价（元） */
	private BigDecimal price;

	public Long getCostId() {
		return costId;
	}

	public void setCostId(Long costId) {
		this.costId = costId;
	}

	public Integer getNumber() {
		return number;
	}

	public void setNumber(Integer number) {
		this.number = number;
	}

	/**
	 * Price and number are both boxed and may be null if the client leaves them out.
	 */
	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

}
