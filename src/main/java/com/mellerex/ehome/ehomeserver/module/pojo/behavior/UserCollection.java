/*
 * Links webUserId to an object given by objType and objId, stored as one row of user_collection,
 * with the time and the client's system, device, browser and IP. Mapping sits on the getters, so
 * columns move through each getter and setter pair, and the two @Transient condition properties
 * are never stored.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.behavior;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "user_collection")
public class UserCollection implements Serializable {
	/**
	 * objType and objId are plain text with no mapped association, so nothing here checks that the
	 * referenced row exists or that the id suits the type.
	 */
	private String objType;

	private String objId;

	private String areaId;

	private String webUserId;

	private Date collectionTime;

	private String terminalSystem;

	private String terminalEquipment;

	private String browser;

	private String operationIp;

	/**
	 * Declared among the fields but mapped as the primary key through its getter; with no
	 * generator declared, it must be assigned before the entity is persisted.
	 */
	private String collectionUid;

	/** 额外查询条件 */
	private String extraCondition;
	/** 排序条件 */
	private String orderCondition;

	/**
	 * 额外查询条件
	 */
	@Transient
	public String getExtraCondition() {
		// Not persisted because of @Transient; on a loaded instance this returns null until set,
		// and orderCondition behaves alike.
		return extraCondition;
	}

	public void setExtraCondition(String extraCondition) {
		this.extraCondition = extraCondition;
	}

	/**
	 * 排序条件
	 */
	@Transient
	public String getOrderCondition() {
		return orderCondition;
	}

	public void setOrderCondition(String orderCondition) {
		this.orderCondition = orderCondition;
	}

	@Id
	@Column(name = "COLLECTION_UID", length = 36)
	public String getCollectionUid() {
		return collectionUid;
	}

	public void setCollectionUid(String collectionUid) {
		this.collectionUid = collectionUid;
	}

	@Column(name = "OBJ_TYPE", length = 10)
	public String getObjType() {
		return objType;
	}

	public void setObjType(String objType) {
		this.objType = objType;
	}

	@Column(name = "OBJ_ID", length = 36)
	public String getObjId() {
		return objId;
	}

	public void setObjId(String objId) {
		this.objId = objId;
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

	/**
	 * TIMESTAMP keeps the time of day; 19 matches yyyy-MM-dd HH:mm:ss, 14 digits plus 5
	 * separators.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "COLLECTION_TIME", length = 19)
	public Date getCollectionTime() {
		return collectionTime;
	}

	public void setCollectionTime(Date collectionTime) {
		this.collectionTime = collectionTime;
	}

	@Column(name = "TERMINAL_SYSTEM", length = 30)
	public String getTerminalSystem() {
		return terminalSystem;
	}

	public void setTerminalSystem(String terminalSystem) {
		this.terminalSystem = terminalSystem;
	}

	@Column(name = "TERMINAL_EQUIPMENT", length = 50)
	public String getTerminalEquipment() {
		return terminalEquipment;
	}

	public void setTerminalEquipment(String terminalEquipment) {
		this.terminalEquipment = terminalEquipment;
	}

	@Column(name = "BROWSER", length = 30)
	public String getBrowser() {
		return browser;
	}

	public void setBrowser(String browser) {
		this.browser = browser;
	}

	/**
	 * Free text; nothing here checks its form.
	 */
	@Column(name = "OPERATION_IP", length = 50)
	public String getOperationIp() {
		return operationIp;
	}

	public void setOperationIp(String operationIp) {
		this.operationIp = operationIp;
	}
}
