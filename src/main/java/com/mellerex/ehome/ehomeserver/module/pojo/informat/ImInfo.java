/*
 * Maps a row of im_info: an article with a title, summary, state, library type, origin, creation
 * time and publish time. Two transient properties travel with it unstored: orderCondition for
 * sorting and infoOrd for pin order. Callers fill infoOrd themselves, since nothing in this
 * mapping loads it.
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
 * 信息表
 * 
 */
@Entity
@Table(name = "im_info")
public class ImInfo implements Serializable {

	/** 信息ID */
	private String infoId;
	/** 信息标题 */
	private String infoTitle;
	/** 摘要 */
	private String summary;
	/** 状态（B9已发布） */
	private String state;
	/** 库类型（B业务库） */
	private String libType;
	/** 信息来源（VIDEO视频） */
	private String infoOrigin;
	/** 创建时间 */
	private Date createTime;
	/** 发布时间 */
	private Date publishTime;

	/** 排序字段 */
	private String orderCondition;
	/** 置顶序号（取自置顶关联表） */
	private Integer infoOrd;

	/**
	 * Transient on the getter keeps this property off the table, because property access reads
	 * mapping annotations from getters.
	 */
	@Transient
	public String getOrderCondition() {
		return orderCondition;
	}

	public void setOrderCondition(String orderCondition) {
		this.orderCondition = orderCondition;
	}

	@Id
	@Column(name = "INFO_ID", length = 36)
	public String getInfoId() {
		return infoId;
	}

	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}

	@Column(name = "INFO_TITLE", length = 200)
	public String getInfoTitle() {
		return infoTitle;
	}

	public void setInfoTitle(String infoTitle) {
		this.infoTitle = infoTitle;
	}

	@Column(name = "SUMMARY", length = 500)
	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	/**
	 * State, library type and origin are short text codes, so filters compare them as strings.
	 */
	@Column(name = "STATE", length = 10)
	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	@Column(name = "LIB_TYPE", length = 10)
	public String getLibType() {
		return libType;
	}

	public void setLibType(String libType) {
		this.libType = libType;
	}

	@Column(name = "INFO_ORIGIN", length = 30)
	public String getInfoOrigin() {
		return infoOrigin;
	}

	public void setInfoOrigin(String infoOrigin) {
		this.infoOrigin = infoOrigin;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_TIME", length = 19)
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	/**
	 * publishTime is kept apart from createTime, so an article created earlier can carry a later
	 * publish time.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "PUBLISH_TIME", length = 19)
	public Date getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(Date publishTime) {
		this.publishTime = publishTime;
	}

	/**
	 * infoOrd is a boxed Integer that stays null until something sets it, so code that sorts by it
	 * must handle null.
	 */
	@Transient
	public Integer getInfoOrd() {
		return infoOrd;
	}

	public void setInfoOrd(Integer infoOrd) {
		this.infoOrd = infoOrd;
	}

}
