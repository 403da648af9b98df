/*
 * Maps a row of activity_pay_detail, one charge line of an enrollment holding a cost id, a name, a
 * count and a price as a BigDecimal, plus creation stamps. Annotations on the getters put the
 * entity in property access mode, and the links to the enrollment and cost rows are plain id
 * columns.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.activity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * 
 * 活动报名费用项目详情表(activity_pay_detail)
 * 
 */

@Entity
@Table(name = "activity_pay_detail")
public class ActivityPayDetail implements Serializable {

	private Long enrollId;

	private Long costId;

	/**
	 * number is stored as given; no total of number and price is kept or computed in this class.
	 */
	private Integer number;

	private String name;

	private BigDecimal price;

	private String staffCreate;

	private Date gmtCreate;
	
	private String extraCondition;

	private String orderCondition;


	/**
	 * Transient: the condition strings are carried in memory only and are never read from or
	 * written to the table.
	 */
	@Transient
	public String getExtraCondition() {
		return extraCondition;
	}
	public void setExtraCondition(String extraCondition) {
		this.extraCondition = extraCondition;
	}
	@Transient
	public String getOrderCondition() {
		return orderCondition;
	}
	public void setOrderCondition(String orderCondition) {
		this.orderCondition = orderCondition;
	}

	private Long activityPayId;

	/**
	 * activityPayId has no generator, so it must be set before a new row is persisted.
	 */
	@Id
	@Column(name = "activity_pay_id", length = 19)
	public Long getActivityPayId() {
		return this.activityPayId;
	}

	public void setActivityPayId(Long value) {
		this.activityPayId = value;
	}

	@Column(name = "enroll_id", length = 19)
	public Long getEnrollId() {
		return this.enrollId;
	}

	public void setEnrollId(Long value) {
		this.enrollId = value;
	}

	@Column(name = "cost_id", length = 19)
	public Long getCostId() {
		return this.costId;
	}

	public void setCostId(Long value) {
		this.costId = value;
	}

	@Column(name = "number", length = 10)
	public Integer getNumber() {
		return this.number;
	}

	public void setNumber(Integer value) {
		this.number = value;
	}

	@Column(name = "name", length = 100)
	public String getName() {
		return this.name;
	}

	public void setName(String value) {
		this.name = value;
	}

	/**
	 * BigDecimal keeps the amount exact, free of the binary rounding a double would add; no
	 * precision or scale is declared here, so the column's own definition decides how many
	 * decimals survive a save.
	 */
	@Column(name = "price", length = 10)
	public BigDecimal getPrice() {
		return this.price;
	}

	public void setPrice(BigDecimal value) {
		this.price = value;
	}

	@Column(name = "staff_create", length = 36)
	public String getStaffCreate() {
		return this.staffCreate;
	}

	public void setStaffCreate(String value) {
		this.staffCreate = value;
	}

    @Temporal(TemporalType.TIMESTAMP)
	@Column(name = "gmt_create", length = 19)
	public Date getGmtCreate() {
		return this.gmtCreate;
	}

	public void setGmtCreate(Date value) {
		this.gmtCreate = value;
	}
	
	
}
