/*
 * Maps a row of activity_log recording an operation on some object, identified by the objId and
 * objType pair, with the operation's name, code, state, description and audit stamps. All mapping
 * annotations sit on getters, so JPA uses property access and fills a loaded instance through the
 * setters. Rows refer to their object only by value; no relation is mapped.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.activity;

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
 * 
 * 活动操作与状态记录表(activity_log)
 * 
 * 
 */

@Entity
@Table(name = "activity_log")
public class ActivityLog implements Serializable {
	        
	private Long objId;
	
	private String objType;
	
	private String operateName;
	
	/**
	 * The property is spelled oprateCode and maps to oprate_code; renaming the getter changes the
	 * property name JPA sees, so queries written against that name would have to follow.
	 */
	private String oprateCode;
	
	private String operateState;
	
	private String operateDescrip;
	
	private String staffCreate;
	
	private Date gmtCreate;
	
	private String staffModified;
	
	private Date gmtModified;
	
	private String extraCondition;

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
	
	private Long activityLogId;
	
	/**
	 * No generator is declared, so activityLogId must be given before a new log row is persisted.
	 */
	@Id
	@Column(name = "activity_log_id", length = 19)
	public Long getActivityLogId() {
		return this.activityLogId;
	}

	public void setActivityLogId(Long activityLogId) {
		this.activityLogId = activityLogId;
	}

	@Column(name = "obj_id", length = 19)
	public Long getObjId() {
		return objId;
	}

	public void setObjId(Long objId) {
		this.objId = objId;
	}

	@Column(name = "obj_type", length = 10)
	public String getObjType() {
		return objType;
	}

	public void setObjType(String objType) {
		this.objType = objType;
	}

	@Column(name = "operate_name", length = 20)
	public String getOperateName() {
		return operateName;
	}

	public void setOperateName(String operateName) {
		this.operateName = operateName;
	}

	@Column(name = "oprate_code", length = 20)
	public String getOprateCode() {
		return oprateCode;
	}

	public void setOprateCode(String oprateCode) {
		this.oprateCode = oprateCode;
	}

	/**
	 * The column length of 10 here, like the other lengths, matters only when the schema is
	 * generated from these annotations; nothing in this class truncates or rejects a longer value.
	 */
	@Column(name = "operate_state", length = 10)
	public String getOperateState() {
		return operateState;
	}

	public void setOperateState(String operateState) {
		this.operateState = operateState;
	}

	@Column(name = "operate_descrip", length = 200)
	public String getOperateDescrip() {
		return operateDescrip;
	}

	public void setOperateDescrip(String operateDescrip) {
		this.operateDescrip = operateDescrip;
	}

	@Column(name = "staff_create", length = 36)
	public String getStaffCreate() {
		return staffCreate;
	}

	public void setStaffCreate(String staffCreate) {
		this.staffCreate = staffCreate;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "gmt_create", length = 19)
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	@Column(name = "staff_modified", length = 36)
	public String getStaffModified() {
		return staffModified;
	}

	public void setStaffModified(String staffModified) {
		this.staffModified = staffModified;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "gmt_modified", length = 19)
	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
	
	
}
