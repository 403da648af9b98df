/*
 * Maps one row of activity_type to a JPA entity whose annotations sit on the getters, so the
 * provider moves each column through a getter and setter pair rather than the fields. The two
 * condition properties are @Transient and stay in memory only.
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

@Entity
@Table(name = "activity_type")
public class ActivityType implements Serializable {

	private String typeName;
	private Short sequence;
	private String picPath;
	/**
	 * A bare Long, not a mapped association, so a parent type is never loaded along with this one.
	 */
	private Long parentId;
	/**
	 * Short wrappers, so both can be null, and unboxing a null into a short throws
	 * NullPointerException; no code here limits them to particular values.
	 */
	private Short isShow;
	private Short isValid;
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

	@Id
	@Column(name = "type_id", length = 19)
	public Long getTypeId() {
		return typeId;
	}

	public void setTypeId(Long typeId) {
		this.typeId = typeId;
	}

	private Long typeId;

	@Column(name = "type_name", length = 36)
	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	@Column(name = "sequence", length = 3)
	public Short getSequence() {
		return sequence;
	}

	public void setSequence(Short sequence) {
		this.sequence = sequence;
	}

	@Column(name = "pic_path", length = 500)
	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	@Column(name = "parent_id", length = 19)
	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	@Column(name = "is_show", length = 3)
	public Short getIsShow() {
		return isShow;
	}

	public void setIsShow(Short isShow) {
		this.isShow = isShow;
	}

	@Column(name = "is_valid", length = 3)
	public Short getIsValid() {
		return isValid;
	}

	public void setIsValid(Short isValid) {
		this.isValid = isValid;
	}

	@Column(name = "staff_create", length = 36)
	public String getStaffCreate() {
		return staffCreate;
	}

	public void setStaffCreate(String staffCreate) {
		this.staffCreate = staffCreate;
	}

	/**
	 * 19 is the width of yyyy-MM-dd HH:mm:ss: 14 digits plus 5 separators.
	 */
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
