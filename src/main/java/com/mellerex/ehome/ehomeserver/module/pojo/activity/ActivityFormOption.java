/*
 * Maps a row of activity_form_option, a selectable choice with content, code and ordering
 * position, attached to a form item through the formId column rather than a mapped relation. JPA
 * uses property access here because @Id is on a getter, so only the getter annotations define the
 * mapping.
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
 * 竞赛活动自定义表单选项表(activity_form_option)
 * 
 */

@Entity
@Table(name = "activity_form_option")
public class ActivityFormOption implements Serializable {

	private Long formId;

	private String optContent;

	private String optCode;

	private Short optSequence;

	private String staffCreate;

	private Date gmtCreate;
	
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

	private Long optId;

	/**
	 * optId is not generated, so it must be assigned before a new option is persisted.
	 */
	@Id
	@Column(name = "opt_id", length = 19)
	public Long getOptId() {
		return this.optId;
	}

	public void setOptId(Long value) {
		this.optId = value;
	}

	@Column(name = "form_id", length = 19)
	public Long getFormId() {
		return this.formId;
	}

	public void setFormId(Long value) {
		this.formId = value;
	}

	@Column(name = "opt_content", length = 200)
	public String getOptContent() {
		return this.optContent;
	}

	public void setOptContent(String value) {
		this.optContent = value;
	}

	@Column(name = "opt_code", length = 20)
	public String getOptCode() {
		return this.optCode;
	}

	public void setOptCode(String value) {
		this.optCode = value;
	}

	/**
	 * optSequence is a nullable Short, and nothing in this class sorts options by it.
	 */
	@Column(name = "opt_sequence", length = 3)
	public Short getOptSequence() {
		return this.optSequence;
	}

	public void setOptSequence(Short value) {
		this.optSequence = value;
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
