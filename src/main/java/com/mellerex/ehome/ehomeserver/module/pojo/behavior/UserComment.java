/*
 * Maps a row of user_comment: a comment by a web user on some object, which is identified by an id
 * and a type string together. The row also holds the text, time, moderation status, reviewer,
 * review time and an area id. A transient orderCondition rides along for sorting but is never
 * written to the table. The class enforces no status transitions; the moderation fields hold only
 * what callers set.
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

/**
 * 用户评论表
 * 
 */
@Entity
@Table(name = "user_comment")
public class UserComment implements Serializable {

	/** 评论UID */
	private String commentUid;
	/** 评论对象ID */
	private String objId;
	/** 评论对象类型 */
	private String objType;
	/** 用户UID */
	private String webUserId;
	/** 评论内容 */
	private String commentText;
	/** 评论时间 */
	private Date commentTime;
	/** 评论状态 0待审核 1审核通过 2审核不通过 */
	private String commentStatus;
	/** 评论IP */
	private String auditingIp;
	/** 审核人 */
	private String auditingStaffId;
	/** 审核时间 */
	private Date auditingTime;
	/** 地区ID */
	private String areaId;

	/** 排序字段 */
	private String orderCondition;

	/**
	 * Transient keeps orderCondition out of the schema and out of inserts and updates. It must
	 * stay on the getter because the entity uses property access.
	 */
	@Transient
	public String getOrderCondition() {
		return orderCondition;
	}

	public void setOrderCondition(String orderCondition) {
		this.orderCondition = orderCondition;
	}

	@Id
	@Column(name = "COMMENT_UID", length = 36)
	public String getCommentUid() {
		return commentUid;
	}

	public void setCommentUid(String commentUid) {
		this.commentUid = commentUid;
	}

	/**
	 * objId and objType are plain strings with no JPA relationship, so the caller resolves the
	 * commented object, using the type to decide where to look.
	 */
	@Column(name = "OBJ_ID", length = 36)
	public String getObjId() {
		return objId;
	}

	public void setObjId(String objId) {
		this.objId = objId;
	}

	@Column(name = "OBJ_TYPE", length = 10)
	public String getObjType() {
		return objType;
	}

	public void setObjType(String objType) {
		this.objType = objType;
	}

	@Column(name = "WEB_USER_ID", length = 36)
	public String getWebUserId() {
		return webUserId;
	}

	public void setWebUserId(String webUserId) {
		this.webUserId = webUserId;
	}

	/**
	 * Comment text longer than 500 characters will not fit the declared column.
	 */
	@Column(name = "COMMENT_TEXT", length = 500)
	public String getCommentText() {
		return commentText;
	}

	public void setCommentText(String commentText) {
		this.commentText = commentText;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "COMMENT_TIME", length = 19)
	public Date getCommentTime() {
		return commentTime;
	}

	public void setCommentTime(Date commentTime) {
		this.commentTime = commentTime;
	}

	@Column(name = "COMMENT_STATUS", length = 10)
	public String getCommentStatus() {
		return commentStatus;
	}

	public void setCommentStatus(String commentStatus) {
		this.commentStatus = commentStatus;
	}

	@Column(name = "AUDITING_IP", length = 50)
	public String getAuditingIp() {
		return auditingIp;
	}

	public void setAuditingIp(String auditingIp) {
		this.auditingIp = auditingIp;
	}

	@Column(name = "AUDITING_STAFF_ID", length = 36)
	public String getAuditingStaffId() {
		return auditingStaffId;
	}

	public void setAuditingStaffId(String auditingStaffId) {
		this.auditingStaffId = auditingStaffId;
	}

	/**
	 * Nothing links the status, the reviewer and the review time. A caller that records a review
	 * sets each of them itself.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "AUDITING_TIME", length = 19)
	public Date getAuditingTime() {
		return auditingTime;
	}

	public void setAuditingTime(Date auditingTime) {
		this.auditingTime = auditingTime;
	}

	@Column(name = "AREA_ID", length = 36)
	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

}
