/*
 * Maps one entry of pay_log that records an operation on a payment: the object id and type, an
 * operation code, name and description, who performed it, and when. Unlike the string keys of most
 * entities shown, its key and object id are Long values, but the key still has no generator and
 * must be set before persisting.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.pay;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 支付日志表
 * 
 */
@Entity
@Table(name = "pay_log")
public class PayLog implements Serializable {

	/** 支付日志ID */
	private Long payLogId;
	/** 对象ID(支付ID) */
	private Long objId;
	/** 对象类型 */
	private String objType;
	/** 操作编码 */
	private String oprateCode;
	/** 操作名称 */
	private String operateName;
	/** 操作描述 */
	private String operateDescrip;
	/** 创建人 */
	private String staffCreate;
	/** 创建时间 */
	private Date gmtCreate;

	/**
	 * Length does not limit a Long column; 19 matches the digit count of the largest Long,
	 * 9223372036854775807.
	 */
	@Id
	@Column(name = "PAY_LOG_ID", length = 19)
	public Long getPayLogId() {
		return payLogId;
	}

	public void setPayLogId(Long payLogId) {
		this.payLogId = payLogId;
	}

	/**
	 * Holds the payment id as a raw Long, not a mapped relation, so no payment row is loaded with
	 * the log entry.
	 */
	@Column(name = "OBJ_ID", length = 19)
	public Long getObjId() {
		return objId;
	}

	public void setObjId(Long objId) {
		this.objId = objId;
	}

	@Column(name = "OBJ_TYPE", length = 20)
	public String getObjType() {
		return objType;
	}

	public void setObjType(String objType) {
		this.objType = objType;
	}

	@Column(name = "OPRATE_CODE", length = 30)
	public String getOprateCode() {
		return oprateCode;
	}

	public void setOprateCode(String oprateCode) {
		this.oprateCode = oprateCode;
	}

	@Column(name = "OPERATE_NAME", length = 50)
	public String getOperateName() {
		return operateName;
	}

	public void setOperateName(String operateName) {
		this.operateName = operateName;
	}

	@Column(name = "OPERATE_DESCRIP", length = 200)
	public String getOperateDescrip() {
		return operateDescrip;
	}

	public void setOperateDescrip(String operateDescrip) {
		this.operateDescrip = operateDescrip;
	}

	@Column(name = "STAFF_CREATE", length = 36)
	public String getStaffCreate() {
		return staffCreate;
	}

	public void setStaffCreate(String staffCreate) {
		this.staffCreate = staffCreate;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day of the entry.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "GMT_CREATE", length = 19)
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

}
