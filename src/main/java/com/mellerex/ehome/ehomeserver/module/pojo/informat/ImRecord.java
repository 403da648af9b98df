/*
 * Maps a row of im_record, one view of an object by a user. It holds the object and its type, the
 * area, the user id, the client IP, the time, and the browser, device and system reported for the
 * visit. Only accessors are present, and nothing here parses the client details; they are stored
 * as whatever strings the caller sets.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.informat;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 信息浏览记录表
 * 
 */
@Entity
@Table(name = "im_record")
public class ImRecord implements Serializable {

	/** 记录ID */
	private String recordId;
	/** 对象ID */
	private String objId;
	/** 对象类型 */
	private String objType;
	/** 区域ID */
	private String areaId;
	/** 用户UID */
	private String webUserId;
	/** 访问IP */
	private String recordIp;
	/** 访问时间 */
	private Date recordTime;
	/** 浏览器信息 */
	private String browser;
	/** 终端设备 */
	private String terminalEquipment;
	/** 终端系统 */
	private String terminalSystem;

	/**
	 * recordId has no generator, so a unique value must be set before each insert.
	 */
	@Id
	@Column(name = "RECORD_ID", length = 36)
	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	/**
	 * objId and objType are plain strings with no relationship mapped, so the viewed object is
	 * looked up separately.
	 */
	@Column(name = "OBJ_ID", length = 36)
	public String getObjId() {
		return objId;
	}

	public void setObjId(String objId) {
		this.objId = objId;
	}

	@Column(name = "OBJ_TYPE", length = 30)
	public String getObjType() {
		return objType;
	}

	public void setObjType(String objType) {
		this.objType = objType;
	}

	@Column(name = "AREA_ID", length = 36)
	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	@Column(name = "WEB_USER_ID", length = 36)
	public String getWebUserId() {
		return webUserId;
	}

	public void setWebUserId(String webUserId) {
		this.webUserId = webUserId;
	}

	@Column(name = "RECORD_IP", length = 36)
	public String getRecordIp() {
		return recordIp;
	}

	public void setRecordIp(String recordIp) {
		this.recordIp = recordIp;
	}

	/**
	 * TIMESTAMP keeps the time of day along with the date of the visit.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "RECORD_TIME", length = 19)
	public Date getRecordTime() {
		return recordTime;
	}

	public void setRecordTime(Date recordTime) {
		this.recordTime = recordTime;
	}

	/**
	 * The browser, device and system columns each take up to 50 characters of text.
	 */
	@Column(name = "BROWSER", length = 50)
	public String getBrowser() {
		return browser;
	}

	public void setBrowser(String browser) {
		this.browser = browser;
	}

	@Column(name = "TERMINAL_EQUIPMENT", length = 50)
	public String getTerminalEquipment() {
		return terminalEquipment;
	}

	public void setTerminalEquipment(String terminalEquipment) {
		this.terminalEquipment = terminalEquipment;
	}

	@Column(name = "TERMINAL_SYSTEM", length = 50)
	public String getTerminalSystem() {
		return terminalSystem;
	}

	public void setTerminalSystem(String terminalSystem) {
		this.terminalSystem = terminalSystem;
	}

}
