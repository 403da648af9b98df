/*
 * Maps one row of the pay_record table through JPA property access, with every column bound by an
 * annotation on its getter. A record holds the request side of a payment (paid object, type,
 * method, amount, start time, system serial, prepay id, user), the result side (result amount,
 * code, platform serial, description, time), a status code with its display name, and creator and
 * modifier audit fields. The class only holds values: whatever code starts or completes a payment
 * fills each side through the setters, and JPA reads and writes them through the same accessors.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.pay;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 支付记录表
 * 
 */
@Entity
@Table(name = "pay_record")
public class PayRecord implements Serializable {

	/** 支付ID */
	private Long payId;
	/** 支付对象ID */
	private Long payObjId;
	/** 支付类型 ACTI活动支付 */
	private String payType;
	/** 支付方式 WX微信 */
	private String payMethod;
	/** 支付金额 */
	private BigDecimal payAmount;
	/** 发起支付时间 */
	private Date payDate;
	/** 系统流水号 */
	private String sysSerials;
	/** 预支付ID */
	private String prepayId;
	/** 用户UID */
	private String webUserId;
	/** 备注 */
	private String payRemark;
	/** 状态 S0G支付中 S0D支付完成 S0B取消支付 */
	private String status;
	/** 状态名称 */
	private String statusName;
	/** 支付结果金额 */
	private BigDecimal payReslutCost;
	/** 支付结果编码 */
	private String payReslutCode;
	/** 支付平台流水号 */
	private String paySerialsNumber;
	/** 支付结果描述 */
	private String payReslutDesc;
	/** 支付结果时间 */
	private Date payReslutDate;
	/** 创建人 */
	private String staffCreate;
	/** 创建时间 */
	private Date gmtCreate;
	/** 最后修改人 */
	private String staffModified;
	/** 最后修改时间 */
	private Date gmtModified;

	@Id
	@Column(name = "PAY_ID", length = 19)
	public Long getPayId() {
		return payId;
	}

	public void setPayId(Long payId) {
		this.payId = payId;
	}

	@Column(name = "PAY_OBJ_ID", length = 19)
	public Long getPayObjId() {
		return payObjId;
	}

	public void setPayObjId(Long payObjId) {
		this.payObjId = payObjId;
	}

	@Column(name = "PAY_TYPE", length = 10)
	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	@Column(name = "PAY_METHOD", length = 10)
	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	/**
	 * BigDecimal keeps exact decimal amounts. Compare amounts with compareTo, not equals: new
	 * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false because the scales differ, while
	 * compareTo returns 0.
	 */
	@Column(name = "PAY_AMOUNT", length = 10)
	public BigDecimal getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(BigDecimal payAmount) {
		this.payAmount = payAmount;
	}

	/**
	 * TIMESTAMP stores the time of day as well as the date, so payDate and payReslutDate can be
	 * compared to measure how long a payment took.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "PAY_DATE", length = 19)
	public Date getPayDate() {
		return payDate;
	}

	public void setPayDate(Date payDate) {
		this.payDate = payDate;
	}

	@Column(name = "SYS_SERIALS", length = 64)
	public String getSysSerials() {
		return sysSerials;
	}

	public void setSysSerials(String sysSerials) {
		this.sysSerials = sysSerials;
	}

	@Column(name = "PREPAY_ID", length = 64)
	public String getPrepayId() {
		return prepayId;
	}

	public void setPrepayId(String prepayId) {
		this.prepayId = prepayId;
	}

	@Column(name = "WEB_USER_ID", length = 36)
	public String getWebUserId() {
		return webUserId;
	}

	public void setWebUserId(String webUserId) {
		this.webUserId = webUserId;
	}

	@Column(name = "PAY_REMARK", length = 200)
	public String getPayRemark() {
		return payRemark;
	}

	public void setPayRemark(String payRemark) {
		this.payRemark = payRemark;
	}

	/**
	 * status and statusName are separate columns, and setStatus does not touch statusName, so code
	 * that changes the status must set both to keep them consistent.
	 */
	@Column(name = "STATUS", length = 10)
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Column(name = "STATUS_NAME", length = 30)
	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	/**
	 * The result amount is stored apart from payAmount. Nothing in this class checks that the two
	 * match, so any comparison between the requested and reported amounts is left to the caller.
	 */
	@Column(name = "PAY_RESLUT_COST", length = 10)
	public BigDecimal getPayReslutCost() {
		return payReslutCost;
	}

	public void setPayReslutCost(BigDecimal payReslutCost) {
		this.payReslutCost = payReslutCost;
	}

	@Column(name = "PAY_RESLUT_CODE", length = 30)
	public String getPayReslutCode() {
		return payReslutCode;
	}

	public void setPayReslutCode(String payReslutCode) {
		this.payReslutCode = payReslutCode;
	}

	/**
	 * The platform serial is kept next to sysSerials, so one payment can be found either by the
	 * system's own serial or by the serial the payment platform returned.
	 */
	@Column(name = "PAY_SERIALS_NUMBER", length = 64)
	public String getPaySerialsNumber() {
		return paySerialsNumber;
	}

	public void setPaySerialsNumber(String paySerialsNumber) {
		this.paySerialsNumber = paySerialsNumber;
	}

	@Column(name = "PAY_RESLUT_DESC", length = 200)
	public String getPayReslutDesc() {
		return payReslutDesc;
	}

	public void setPayReslutDesc(String payReslutDesc) {
		this.payReslutDesc = payReslutDesc;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "PAY_RESLUT_DATE", length = 19)
	public Date getPayReslutDate() {
		return payReslutDate;
	}

	public void setPayReslutDate(Date payReslutDate) {
		this.payReslutDate = payReslutDate;
	}

	@Column(name = "STAFF_CREATE", length = 36)
	public String getStaffCreate() {
		return staffCreate;
	}

	public void setStaffCreate(String staffCreate) {
		this.staffCreate = staffCreate;
	}

	/**
	 * The audit fields are plain columns with no lifecycle callback in this class, so gmtCreate,
	 * gmtModified and the staff fields stay null unless a caller sets them.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "GMT_CREATE", length = 19)
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	@Column(name = "STAFF_MODIFIED", length = 36)
	public String getStaffModified() {
		return staffModified;
	}

	public void setStaffModified(String staffModified) {
		this.staffModified = staffModified;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "GMT_MODIFIED", length = 19)
	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

}
