/*
 * Maps the user_operation table as a JPA entity that records one user action: who performed it,
 * its business category and action code with their descriptions, the related area and content ids,
 * the time and the client IP. The annotations sit on the getters, so persistence goes through the
 * accessor pairs, and the two condition strings are marked @Transient and never reach the table.
 * The category and action fields are plain strings of up to 30 characters, which fits the codes
 * defined in USER_LOG_TYPE, though nothing here ties them to that enum.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.log;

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
 * 用户行为日志表
 * 
 */
@Entity
@Table(name = "user_operation")
public class UserOperation implements Serializable {
/** 用户ID */
    private String webUserId;
    /** 操作业务大类编码 */
    private String businessCode;
    /** 操作业务大类描述 */
    private String businessDesc;
    /** 区域ID */
    private String areaId;
    /** 内容id */
    private String publicId;
    /** 操作描述 */
    private String operationDesc;
    /** 操作时间 */
    private Date operationTime;
    /** 操作编码 */
    private String operationCode;
    /** 操作IP */
    private String operationIp;

    /** 额外的条件 */
	private String extraCondition;
	/** 排序字段 */
	private String orderCondition;
	
	/**
	 * Primary key, 36 characters wide; with no generator declared, callers must assign it before
	 * saving each row.
	 */
	private String operationUid;

	/**
	 * Held only in memory for the lifetime of this object.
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

	@Id
	@Column(name = "OPERATION_UID", length = 36)
	public String getOperationUid() {
		return operationUid;
	}

	public void setOperationUid(String operationUid) {
		this.operationUid = operationUid;
	}

	@Column(name = "WEB_USER_ID", length = 36)
	public String getWebUserId() {
		return webUserId;
	}

	public void setWebUserId(String webUserId) {
		this.webUserId = webUserId;
	}

	@Column(name = "BUSINESS_CODE", length = 30)
	public String getBusinessCode() {
		return businessCode;
	}

	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}

	/**
	 * Length 65535 allows long free-text descriptions, unlike the 30-character code columns.
	 */
	@Column(name = "BUSINESS_DESC", length = 65535)
	public String getBusinessDesc() {
		return businessDesc;
	}

	public void setBusinessDesc(String businessDesc) {
		this.businessDesc = businessDesc;
	}

	@Column(name = "AREA_ID", length = 36)
	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	@Column(name = "PUBLIC_ID", length = 36)
	public String getPublicId() {
		return publicId;
	}

	public void setPublicId(String publicId) {
		this.publicId = publicId;
	}

	@Column(name = "OPERATION_DESC", length = 65535)
	public String getOperationDesc() {
		return operationDesc;
	}

	public void setOperationDesc(String operationDesc) {
		this.operationDesc = operationDesc;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day; the length attribute only matters for
	 * string columns.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "OPERATION_TIME", length = 19)
	public Date getOperationTime() {
		return operationTime;
	}

	public void setOperationTime(Date operationTime) {
		this.operationTime = operationTime;
	}

	@Column(name = "OPERATION_IP", length = 30)
	public String getOperationIp() {
		return operationIp;
	}

	public void setOperationIp(String operationIp) {
		this.operationIp = operationIp;
	}

	@Column(name = "OPERATION_CODE", length = 30)
	public String getOperationCode() {
		return operationCode;
	}

	public void setOperationCode(String operationCode) {
		this.operationCode = operationCode;
	}

	
}
