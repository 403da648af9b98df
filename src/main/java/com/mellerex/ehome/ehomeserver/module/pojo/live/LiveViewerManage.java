/*
 * Maps a row of live_viewer_manage that holds only its own id and the Integer id of a live
 * broadcast, with no user column. No generator is declared, so the id must be assigned before
 * persisting.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.live;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 直播观众管理表
 * 
 */
@Entity
@Table(name = "live_viewer_manage")
public class LiveViewerManage implements Serializable {

	/** 观众记录ID */
	private String viewerId;
	/** 直播ID */
	private Integer liveId;

	@Id
	@Column(name = "VIEWER_ID", length = 36)
	public String getViewerId() {
		return viewerId;
	}

	public void setViewerId(String viewerId) {
		this.viewerId = viewerId;
	}

	@Column(name = "LIVE_ID", length = 10)
	public Integer getLiveId() {
		return liveId;
	}

	public void setLiveId(Integer liveId) {
		this.liveId = liveId;
	}

}
