/*
 * Records a user id against an object given by objType and objId, as one row of user_thumbs_up
 * with the client's IP, time, system, device and browser. Its layout follows UserCollection,
 * though OBJ_TYPE allows 20 characters here against 10 there. Getters carry the mapping, and the
 * condition pair is @Transient.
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
@Table(name = "user_thumbs_up")
public class UserThumbsUp  implements Serializable{

	private String objType;
		
	private String objId;
		
	private String areaId;
		
	/**
	 * No uniqueness over user and object is declared, so one user may hold several rows for the
	 * same object unless callers prevent it.
	 */
	private String thumbsupUserId;
		
	private String thumbsupIp;
		
	private Date thumbsupTime;
		
	private String terminalSystem;
		
	private String terminalEquipment;
		
	private String browser;

	/** 额外查询条件 */
	private String extraCondition;
	/** 排序条件 */
	private String orderCondition;
	
	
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
	@Column(name = "THUMBSUP_ID", length = 36)
	public String getThumbsupId() {
		return thumbsupId;
	}

	public void setThumbsupId(String thumbsupId) {
		this.thumbsupId = thumbsupId;
	}
		private String thumbsupId;

	@Column(name = "OBJ_TYPE", length = 20)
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

	@Column(name = "THUMBSUP_USER_ID", length = 36)
	public String getThumbsupUserId() {
		return thumbsupUserId;
	}
	public void setThumbsupUserId(String thumbsupUserId) {
		this.thumbsupUserId = thumbsupUserId;
	}

	@Column(name = "THUMBSUP_IP", length = 100)
	public String getThumbsupIp() {
		return thumbsupIp;
	}
	public void setThumbsupIp(String thumbsupIp) {
		this.thumbsupIp = thumbsupIp;
	}

	/**
	 * TIMESTAMP keeps the time of day; 19 matches yyyy-MM-dd HH:mm:ss, 14 digits plus 5
	 * separators.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "THUMBSUP_TIME", length = 19)
	public Date getThumbsupTime() {
		return thumbsupTime;
	}
	public void setThumbsupTime(Date thumbsupTime) {
		this.thumbsupTime = thumbsupTime;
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
	
	
}
