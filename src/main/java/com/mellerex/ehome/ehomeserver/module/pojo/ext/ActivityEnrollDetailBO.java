/*
 * Carries one filled-in enrolment form item sent from the front end: the form item id, its label
 * and code, the entered value and a sequence number. It is not a JPA entity and maps to no table.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.ext;

import java.io.Serializable;

/**
 * 活动报名表单项（前端提交）
 * 
 */
public class ActivityEnrollDetailBO implements Serializable {

	/** 表单项ID */
	private Long fromlId;
	/** 报名名称 */
	private String enrollName;
	/** 报名标识 */
	private String enrollCode;
	/** 报名值 */
	private String enrollValue;
	/** 序号 */
	private Integer sequence;

	public Long getFromlId() {
		return fromlId;
	}

	public void setFromlId(Long fromlId) {
		this.fromlId = fromlId;
	}

	public String getEnrollName() {
		return enrollName;
	}

	public void setEnrollName(String enrollName) {
		this.enrollName = enrollName;
	}

	public String getEnrollCode() {
		return enrollCode;
	}

	public void setEnrollCode(String enrollCode) {
		this.enrollCode = enrollCode;
	}

	public String getEnrollValue() {
		return enrollValue;
	}

	public void setEnrollValue(String enrollValue) {
		this.enrollValue = enrollValue;
	}

	/**
	 * sequence is a boxed Integer and may be null when the client omits it, so sorting by it must
	 * handle null.
	 */
	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

}
