/*
 * Maps a row of im_home_page, a welcome page entry for an area with a title, an image, a display
 * order, a state flag and a last modification time. Rows carry their own order and state, so
 * picking and sorting the pages to show is left to queries over these columns.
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
 * 欢迎页表
 * 
 */
@Entity
@Table(name = "im_home_page")
public class ImHomePage implements Serializable {

	/** 欢迎页ID */
	private String homeId;
	/** 区域ID */
	private String areaId;
	/** 排序 */
	private Integer homeOrder;
	/** 修改时间 */
	private Date modifyTime;
	/** 欢迎页标题 */
	private String homeTitle;
	/** 欢迎页图片 */
	private String homeImg;
	/** 状态（1有效） */
	private String state;

	@Id
	@Column(name = "HOME_ID", length = 36)
	public String getHomeId() {
		return homeId;
	}

	public void setHomeId(String homeId) {
		this.homeId = homeId;
	}

	@Column(name = "AREA_ID", length = 36)
	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	/**
	 * homeOrder is a boxed Integer and may be null. Queries that sort on it follow the database's
	 * ordering of nulls.
	 */
	@Column(name = "HOME_ORDER", length = 10)
	public Integer getHomeOrder() {
		return homeOrder;
	}

	public void setHomeOrder(Integer homeOrder) {
		this.homeOrder = homeOrder;
	}

	/**
	 * modifyTime is not updated automatically; callers set it on each change.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "MODIFY_TIME", length = 19)
	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	@Column(name = "HOME_TITLE", length = 200)
	public String getHomeTitle() {
		return homeTitle;
	}

	public void setHomeTitle(String homeTitle) {
		this.homeTitle = homeTitle;
	}

	/**
	 * The image is kept as text of up to 500 characters, not as binary data.
	 */
	@Column(name = "HOME_IMG", length = 500)
	public String getHomeImg() {
		return homeImg;
	}

	public void setHomeImg(String homeImg) {
		this.homeImg = homeImg;
	}

	@Column(name = "STATE", length = 10)
	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
