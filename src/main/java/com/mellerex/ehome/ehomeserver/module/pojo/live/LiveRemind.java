/*
 * Maps one reminder request of live_remind, linking a web user to a live broadcast by its Integer
 * id. Only REMIND_ID is the key, so the mapping allows two rows for the same user and live, and
 * remindId must be assigned before persisting.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.live;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 直播提醒表
 * 
 */
@Entity
@Table(name = "live_remind")
public class LiveRemind implements Serializable {

	/** 提醒ID */
	private String remindId;
	/** 直播ID */
	private Integer liveId;
	/** 用户ID */
	private String webUserId;

	@Id
	@Column(name = "REMIND_ID", length = 36)
	public String getRemindId() {
		return remindId;
	}

	public void setRemindId(String remindId) {
		this.remindId = remindId;
	}

	@Column(name = "LIVE_ID", length = 10)
	public Integer getLiveId() {
		return liveId;
	}

	public void setLiveId(Integer liveId) {
		this.liveId = liveId;
	}

	@Column(name = "WEB_USER_ID", length = 36)
	public String getWebUserId() {
		return webUserId;
	}

	public void setWebUserId(String webUserId) {
		this.webUserId = webUserId;
	}
}
