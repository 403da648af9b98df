/*
 * Maps one highlight entry of a live broadcast, tying the live to an information item and a file
 * name, with a listing status. Property access applies, and reviewId is not generated.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.live;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 直播精彩回顾表
 * 
 */
@Entity
@Table(name = "live_review")
public class LiveReview implements Serializable {

	/** 回顾ID */
	private String reviewId;
	/** 直播ID */
	private Integer liveId;
	/** 信息ID */
	private String infoId;
	/** 文件名称 */
	private String fileName;
	/** 上下架状态（1上架） */
	private Integer status;

	@Id
	@Column(name = "REVIEW_ID", length = 36)
	public String getReviewId() {
		return reviewId;
	}

	public void setReviewId(String reviewId) {
		this.reviewId = reviewId;
	}

	@Column(name = "LIVE_ID", length = 10)
	public Integer getLiveId() {
		return liveId;
	}

	public void setLiveId(Integer liveId) {
		this.liveId = liveId;
	}

	@Column(name = "INFO_ID", length = 36)
	public String getInfoId() {
		return infoId;
	}

	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}

	@Column(name = "FILE_NAME", length = 200)
	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Status is an Integer here, unlike the string status code of TbVmVideo, so callers compare it
	 * as a number, for example 1.
	 */
	@Column(name = "STATUS", length = 10)
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

}
