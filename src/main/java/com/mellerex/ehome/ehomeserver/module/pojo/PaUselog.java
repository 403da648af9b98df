/*
 * Maps one row of pa_uselog, an audit record of a staff action. It holds the business area and the
 * operation, each as a type code plus a display name, a free-text description, the acting staff id
 * and the time. The class has no behaviour beyond its accessors.
 */
package com.mellerex.ehome.ehomeserver.module.pojo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 系统操作日志表
 * 
 */
@Entity
@Table(name = "pa_uselog")
public class PaUselog implements Serializable {

	/** 日志ID */
	private String logId;
	/** 业务类型 */
	private String busiType;
	/** 业务名称 */
	private String busiName;
	/** 操作类型 */
	private String paOperType;
	/** 操作名称 */
	private String paOper;
	/** 操作描述 */
	private String operDesc;
	/** 操作人 */
	private String createStaffId;
	/** 操作时间 */
	private Date createDate;

	/**
	 * Annotations on getters select property access for the whole entity. logId is not generated
	 * and must be set before persisting.
	 */
	@Id
	@Column(name = "LOG_ID", length = 36)
	public String getLogId() {
		return logId;
	}

	public void setLogId(String logId) {
		this.logId = logId;
	}

	@Column(name = "BUSI_TYPE", length = 30)
	public String getBusiType() {
		return busiType;
	}

	public void setBusiType(String busiType) {
		this.busiType = busiType;
	}

	@Column(name = "BUSI_NAME", length = 50)
	public String getBusiName() {
		return busiName;
	}

	public void setBusiName(String busiName) {
		this.busiName = busiName;
	}

	@Column(name = "PA_OPER_TYPE", length = 30)
	public String getPaOperType() {
		return paOperType;
	}

	public void setPaOperType(String paOperType) {
		this.paOperType = paOperType;
	}

	@Column(name = "PA_OPER", length = 50)
	public String getPaOper() {
		return paOper;
	}

	public void setPaOper(String paOper) {
		this.paOper = paOper;
	}

	/**
	 * A description must fit the 500-character column that the mapping declares.
	 */
	@Column(name = "OPER_DESC", length = 500)
	public String getOperDesc() {
		return operDesc;
	}

	public void setOperDesc(String operDesc) {
		this.operDesc = operDesc;
	}

	@Column(name = "CREATE_STAFF_ID", length = 36)
	public String getCreateStaffId() {
		return createStaffId;
	}

	public void setCreateStaffId(String createStaffId) {
		this.createStaffId = createStaffId;
	}

	/**
	 * Stored with TIMESTAMP precision, so the time of day is kept along with the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_DATE", length = 19)
	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

}
