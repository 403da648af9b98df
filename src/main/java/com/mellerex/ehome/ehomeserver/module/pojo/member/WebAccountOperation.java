/*
 * Maps one recorded action on a user account: which user, the action type code, the IP it came
 * from, and when it happened. Rows link to a user only through the shared WEB_USER_ID text, and
 * operationId must be assigned before persisting.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.member;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 用户账户操作记录表
 * 
 */
@Entity
@Table(name = "web_account_operation")
public class WebAccountOperation implements Serializable {

	/** 操作ID */
	private String operationId;
	/** 用户UID */
	private String webUserId;
	/** 操作类型 */
	private String operationType;
	/** 操作IP */
	private String operationIp;
	/** 操作时间 */
	private Date operationTime;

	@Id
	@Column(name = "OPERATION_ID", length = 36)
	public String getOperationId() {
		return operationId;
	}

	public void setOperationId(String operationId) {
		this.operationId = operationId;
	}

	@Column(name = "WEB_USER_ID", length = 36)
	public String getWebUserId() {
		return webUserId;
	}

	public void setWebUserId(String webUserId) {
		this.webUserId = webUserId;
	}

	@Column(name = "OPERATION_TYPE", length = 30)
	public String getOperationType() {
		return operationType;
	}

	public void setOperationType(String operationType) {
		this.operationType = operationType;
	}

	/**
	 * 50 characters is room for an IPv4 address or a full IPv6 address, which takes at most 39
	 * characters in text form.
	 */
	@Column(name = "OPERATION_IP", length = 50)
	public String getOperationIp() {
		return operationIp;
	}

	public void setOperationIp(String operationIp) {
		this.operationIp = operationIp;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date of the operation.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "OPERATION_TIME", length = 19)
	public Date getOperationTime() {
		return operationTime;
	}

	public void setOperationTime(Date operationTime) {
		this.operationTime = operationTime;
	}

}
