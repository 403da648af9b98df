/*
 * Maps a mute entry of live_ban that ties a user to a live broadcast. Because USER_ID alone is the
 * primary key, each user can hold at most one row at a time, whatever the live.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.live;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 直播禁言表
 * 
 */
@Entity
@Table(name = "live_ban")
public class LiveBan implements Serializable {

	/** 用户ID */
	private String userId;
	/** 直播ID */
	private String liveId;

	@Id
	@Column(name = "USER_ID", length = 36)
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Column(name = "LIVE_ID", length = 36)
	public String getLiveId() {
		return liveId;
	}

	public void setLiveId(String liveId) {
		this.liveId = liveId;
	}

}
