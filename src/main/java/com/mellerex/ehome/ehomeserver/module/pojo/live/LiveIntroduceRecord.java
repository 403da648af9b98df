/*
 * Maps one introduction entry published for a live broadcast, which can quote a chat record by id
 * and carries a pin order and a publish time. Property access applies, and introduceId must be set
 * before persisting.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.live;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 直播介绍记录表
 * 
 */
@Entity
@Table(name = "live_introduce_record")
public class LiveIntroduceRecord implements Serializable {

	/** 介绍记录ID */
	private String introduceId;
	/** 直播ID */
	private Integer liveId;
	/** 介绍内容 */
	private String content;
	/** 引用的聊天记录ID */
	private String referenceObj;
	/** 置顶排序 */
	private Integer orderBy = 0;
	/** 发布时间 */
	private Date publishTime;

	@Id
	@Column(name = "INTRODUCE_ID", length = 36)
	public String getIntroduceId() {
		return introduceId;
	}

	public void setIntroduceId(String introduceId) {
		this.introduceId = introduceId;
	}

	@Column(name = "LIVE_ID", length = 10)
	public Integer getLiveId() {
		return liveId;
	}

	public void setLiveId(Integer liveId) {
		this.liveId = liveId;
	}

	/**
	 * The 65535-character length allows far longer text than the 1000 characters of a chat message
	 * in LiveChatRecord.
	 */
	@Column(name = "CONTENT", length = 65535)
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Holds the id of a chat record as plain text, not a mapped relation, so loading this entity
	 * never loads the quoted chat.
	 */
	@Column(name = "REFERENCE_OBJ", length = 36)
	public String getReferenceObj() {
		return referenceObj;
	}

	public void setReferenceObj(String referenceObj) {
		this.referenceObj = referenceObj;
	}

	/**
	 * The field initializer starts this at 0, so a record persisted without a call to setOrderBy
	 * stores 0 rather than null; a caller can still pass null here.
	 */
	@Column(name = "ORDER_BY", length = 10)
	public Integer getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(Integer orderBy) {
		this.orderBy = orderBy;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "PUBLISH_TIME", length = 19)
	public Date getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(Date publishTime) {
		this.publishTime = publishTime;
	}

}
