/*
 * Maps one row of im_search_history: the text a web user searched, when they searched it, the
 * area, and a hotness flag kept as a string code. Property access applies because the mapping
 * annotations are on the getters. The id has no generator, so it must be assigned before
 * persisting.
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

/**
 * 搜索历史表
 * 
 */
@Entity
@Table(name = "im_search_history")
public class ImSearchHistory implements Serializable {

	/** 搜索记录ID */
	private String searchId;
	/** 搜索内容 */
	private String searchContent;
	/** 是否热门（2否） */
	private String ishot;
	/** 搜索时间 */
	private Date searchTime;
	/** 用户UID */
	private String webUserId;
	/** 区域ID */
	private String areaId;

	@Id
	@Column(name = "SEARCH_ID", length = 36)
	public String getSearchId() {
		return searchId;
	}

	public void setSearchId(String searchId) {
		this.searchId = searchId;
	}

	@Column(name = "SEARCH_CONTENT", length = 200)
	public String getSearchContent() {
		return searchContent;
	}

	public void setSearchContent(String searchContent) {
		this.searchContent = searchContent;
	}

	/**
	 * ISHOT holds a short string code rather than a boolean, so comparisons need the exact stored
	 * text, such as "2".
	 */
	@Column(name = "ISHOT", length = 10)
	public String getIshot() {
		return ishot;
	}

	public void setIshot(String ishot) {
		this.ishot = ishot;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day of the search, not the date alone.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "SEARCH_TIME", length = 19)
	public Date getSearchTime() {
		return searchTime;
	}

	public void setSearchTime(Date searchTime) {
		this.searchTime = searchTime;
	}

	@Column(name = "WEB_USER_ID", length = 36)
	public String getWebUserId() {
		return webUserId;
	}

	public void setWebUserId(String webUserId) {
		this.webUserId = webUserId;
	}

	@Column(name = "AREA_ID", length = 36)
	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

}
