/*
 * Maps one live broadcast of tb_vm_video: its state code, start time, title, and live or replay
 * URL. Its Integer LIVE_ID is the value that the chat, introduction, reminder, review and viewer
 * rows store in their own LIVE_ID columns. It still has no generator, so the key must be set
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
 * 直播视频表
 * 
 */
@Entity
@Table(name = "tb_vm_video")
public class TbVmVideo implements Serializable {

	/** 直播ID */
	private Integer liveId;
	/** 直播状态（2未开始） */
	private String status;
	/** 开始时间 */
	private Date startTime;
	/** 直播标题 */
	private String title;
	/** 直播（回放）地址 */
	private String videoUrl;

	@Id
	@Column(name = "LIVE_ID", length = 10)
	public Integer getLiveId() {
		return liveId;
	}

	public void setLiveId(Integer liveId) {
		this.liveId = liveId;
	}

	/**
	 * Stored as a string code, so comparisons must use text such as "2", not the number 2.
	 */
	@Column(name = "STATUS", length = 10)
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "START_TIME", length = 19)
	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	@Column(name = "TITLE", length = 200)
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Column(name = "VIDEO_URL", length = 500)
	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
}
