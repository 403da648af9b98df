/*
 * Maps a row of im_collect, which holds the counters for one object id: reads, likes, follows,
 * shares and comments. The object id is the primary key, so each object has at most one counter
 * row.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.informat;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 信息统计表
 * 
 */
@Entity
@Table(name = "im_collect")
public class ImCollect implements Serializable {

	/** 对象ID */
	private String objId;
	/** 阅读数 */
	private Integer readNumber;
	/** 点赞数 */
	private Integer thumbsUpNumber;
	/** 关注数 */
	private Integer followNumber;
	/** 分享数 */
	private Integer shareNumber;
	/** 评论数 */
	private Integer commentNumber;

	@Id
	@Column(name = "OBJ_ID", length = 36)
	public String getObjId() {
		return objId;
	}

	public void setObjId(String objId) {
		this.objId = objId;
	}

	/**
	 * The counters are boxed Integer values. A new row left unset stores nulls rather than zeros,
	 * so incrementing a counter read from such a row needs a null check first.
	 */
	@Column(name = "READ_NUMBER", length = 10)
	public Integer getReadNumber() {
		return readNumber;
	}

	public void setReadNumber(Integer readNumber) {
		this.readNumber = readNumber;
	}

	/**
	 * Under JPA the length attribute applies only to string columns, so it has no effect on these
	 * integer columns.
	 */
	@Column(name = "THUMBS_UP_NUMBER", length = 10)
	public Integer getThumbsUpNumber() {
		return thumbsUpNumber;
	}

	public void setThumbsUpNumber(Integer thumbsUpNumber) {
		this.thumbsUpNumber = thumbsUpNumber;
	}

	@Column(name = "FOLLOW_NUMBER", length = 10)
	public Integer getFollowNumber() {
		return followNumber;
	}

	public void setFollowNumber(Integer followNumber) {
		this.followNumber = followNumber;
	}

	@Column(name = "SHARE_NUMBER", length = 10)
	public Integer getShareNumber() {
		return shareNumber;
	}

	public void setShareNumber(Integer shareNumber) {
		this.shareNumber = shareNumber;
	}

	@Column(name = "COMMENT_NUMBER", length = 10)
	public Integer getCommentNumber() {
		return commentNumber;
	}

	public void setCommentNumber(Integer commentNumber) {
		this.commentNumber = commentNumber;
	}

}
