/*
 * Maps one row of im_reporter, linking a staff login name to an information item through OBJ_ID,
 * with a per-link alias and a type code that tells reporter from editor. The mapping annotations
 * sit on the getters, so the JPA provider uses property access and reads and writes state through
 * these getter and setter pairs. No generation strategy is declared on the id, so callers must set
 * reporId before persisting.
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
import javax.persistence.Transient;

/**
 * 记者表
 * 
 */
@Entity
@Table(name = "im_reporter")
public class ImReporter implements Serializable {

	/** 记者关联ID */
	private String reporId;
	/** 信息ID */
	private String objId;
	/** 人员登录名 */
	private String staffId;
	/** 记者别名 */
	private String reportAlias;
	/** 报道类型（1记者 2编辑） */
	private String reportTypr;
	/** 创建时间 */
	private Date cretaeDate;

	/** 排序字段 */
	private String orderCondition;

	/**
	 * Marked transient, so this sort hint never reaches a column: it is not written on save, and a
	 * loaded instance has it null until a caller sets it.
	 */
	@Transient
	public String getOrderCondition() {
		return orderCondition;
	}

	public void setOrderCondition(String orderCondition) {
		this.orderCondition = orderCondition;
	}

	@Id
	@Column(name = "REPOR_ID", length = 36)
	public String getReporId() {
		return reporId;
	}

	public void setReporId(String reporId) {
		this.reporId = reporId;
	}

	@Column(name = "OBJ_ID", length = 36)
	public String getObjId() {
		return objId;
	}

	public void setObjId(String objId) {
		this.objId = objId;
	}

	@Column(name = "STAFF_ID", length = 50)
	public String getStaffId() {
		return staffId;
	}

	public void setStaffId(String staffId) {
		this.staffId = staffId;
	}

	@Column(name = "REPORT_ALIAS", length = 100)
	public String getReportAlias() {
		return reportAlias;
	}

	public void setReportAlias(String reportAlias) {
		this.reportAlias = reportAlias;
	}

	@Column(name = "REPORT_TYPR", length = 10)
	public String getReportTypr() {
		return reportTypr;
	}

	public void setReportTypr(String reportTypr) {
		this.reportTypr = reportTypr;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CRETAE_DATE", length = 19)
	public Date getCretaeDate() {
		return cretaeDate;
	}

	public void setCretaeDate(Date cretaeDate) {
		this.cretaeDate = cretaeDate;
	}

}
