/*
 * Maps one row of ap_ser_client_log, which records a single service call: the service and the
 * caller, when the call started and ended, the caller's IP, the request and response text, and
 * whether the row is a business entry or an error entry. Values go in through plain setters and
 * come back through getters. The annotations on those getters drive the column mapping.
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
 * 接口调用日志表
 * 
 */
@Entity
@Table(name = "ap_ser_client_log")
public class ApSerClientLog implements Serializable {

	/** 日志ID */
	private String logId;
	/** 服务名称 */
	private String serverName;
	/** 调用方编码 */
	private String userCode;
	/** 开始时间 */
	private Date startTime;
	/** 结束时间 */
	private Date entTime;
	/** 记录时间 */
	private Date logTime;
	/** 调用IP */
	private String ip;
	/** 输入数据 */
	private String inputData;
	/** 输出数据 */
	private String outData;
	/** 日志类型 0业务日志 1异常错误日志 */
	private String logType;

	/**
	 * No generator is declared, so the caller supplies logId before saving. A second row with the
	 * same id breaks the primary key.
	 */
	@Id
	@Column(name = "LOG_ID", length = 36)
	public String getLogId() {
		return logId;
	}

	public void setLogId(String logId) {
		this.logId = logId;
	}

	@Column(name = "SERVER_NAME", length = 200)
	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	@Column(name = "USER_CODE", length = 50)
	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date, so startTime and entTime can be
	 * compared to get how long a call took.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "START_TIME", length = 19)
	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "ENT_TIME", length = 19)
	public Date getEntTime() {
		return entTime;
	}

	public void setEntTime(Date entTime) {
		this.entTime = entTime;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LOG_TIME", length = 19)
	public Date getLogTime() {
		return logTime;
	}

	public void setLogTime(Date logTime) {
		this.logTime = logTime;
	}

	@Column(name = "IP", length = 50)
	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	/**
	 * A length of 65535 matters only when the schema is generated from these mappings. How much
	 * text really fits depends on the real column type.
	 */
	@Column(name = "INPUT_DATA", length = 65535)
	public String getInputData() {
		return inputData;
	}

	public void setInputData(String inputData) {
		this.inputData = inputData;
	}

	@Column(name = "OUT_DATA", length = 65535)
	public String getOutData() {
		return outData;
	}

	public void setOutData(String outData) {
		this.outData = outData;
	}

	/**
	 * The log type is stored as text, not as a number, so checks against it must compare string
	 * codes.
	 */
	@Column(name = "LOG_TYPE", length = 10)
	public String getLogType() {
		return logType;
	}

	public void setLogType(String logType) {
		this.logType = logType;
	}

}
