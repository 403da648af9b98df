/*
 * Maps one row of activity_form, holding a display name, code, placeholder, type, required flag
 * and ordering value, tied to its activity only by the activityId column. Mapping goes through the
 * annotated getters, since @Id is placed on getFormId, so the plain fields are invisible to the
 * provider.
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
 * 竞赛活动自定义表单项表(activity_form)
 * 
 */

@Entity
@Table(name = "activity_form")
public class ActivityForm implements Serializable {

	private Long activityId;

	private String name;

	private String code;

	/**
	 * isRequire, sequence and formType are boxed Shorts, so each can be null, and this class gives
	 * their values no meaning; whatever encoding callers use must fit the signed 16-bit range.
	 */
	private Short isRequire;

	private Short sequence;

	private String placeholder;

	private Short formType;

	private String staffCreate;

	private Date gmtCreate;
	
	private String extraCondition;

	private String orderCondition;


	/**
	 * Not persisted: both condition strings exist only on the in-memory object and come back null
	 * after a load.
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

	private Long formId;

	/**
	 * The key has no generator, so formId must be set before the entity is persisted.
	 */
	@Id
	@Column(name = "form_id", length = 19)
	public Long getFormId() {
		return this.formId;
	}

	public void setFormId(Long value) {
		this.formId = value;
	}

	/**
	 * activityId is stored as a bare number with no mapped relation, so the provider neither loads
	 * the activity nor cascades anything from it to these rows.
	 */
	@Column(name = "activity_id", length = 19)
	public Long getActivityId() {
		return this.activityId;
	}

	public void setActivityId(Long value) {
		this.activityId = value;
	}

	@Column(name = "name", length = 255)
	public String getName() {
		return this.name;
	}

	public void setName(String value) {
		this.name = value;
	}

	@Column(name = "code", length = 20)
	public String getCode() {
		return this.code;
	}

	public void setCode(String value) {
		this.code = value;
	}

	@Column(name = "is_require", length = 3)
	public Short getIsRequire() {
		return this.isRequire;
	}

	public void setIsRequire(Short value) {
		this.isRequire = value;
	}

	@Column(name = "sequence", length = 3)
	public Short getSequence() {
		return this.sequence;
	}

	public void setSequence(Short value) {
		this.sequence = value;
	}

	@Column(name = "placeholder", length = 255)
	public String getPlaceholder() {
		return this.placeholder;
	}

	public void setPlaceholder(String value) {
		this.placeholder = value;
	}

	@Column(name = "form_type", length = 3)
	public Short getFormType() {
		return this.formType;
	}

	public void setFormType(Short value) {
		this.formType = value;
	}

	@Column(name = "staff_create", length = 36)
	public String getStaffCreate() {
		return this.staffCreate;
	}

	public void setStaffCreate(String value) {
		this.staffCreate = value;
	}

    @Temporal(TemporalType.TIMESTAMP)
	@Column(name = "gmt_create", length = 19)
	public Date getGmtCreate() {
		return this.gmtCreate;
	}

	public void setGmtCreate(Date value) {
		this.gmtCreate = value;
	}
	
	
}
