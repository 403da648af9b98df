/*
 * Maps a row of the area table, one node in a tree of regions. Each row names its parent through
 * parentId, and rank gives its level.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.area;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 地区表
 * 
 */
@Entity
@Table(name = "area")
public class Area implements Serializable {

	/** 地区ID */
	private String areaId;
	/** 地区名称 */
	private String areaName;
	/** 地区拼音(大写) */
	private String areaPinyin;
	/** 地区级别 3街道 */
	private String rank;
	/** 上级地区ID */
	private String parentId;

	@Id
	@Column(name = "AREA_ID", length = 36)
	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	@Column(name = "AREA_NAME", length = 100)
	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	@Column(name = "AREA_PINYIN", length = 100)
	public String getAreaPinyin() {
		return areaPinyin;
	}

	public void setAreaPinyin(String areaPinyin) {
		this.areaPinyin = areaPinyin;
	}

	/**
	 * The rank is stored as text, so levels compare as strings.
	 */
	@Column(name = "RANK", length = 10)
	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	/**
	 * parentId is a plain string, not a JPA relationship. Finding the parent therefore needs a
	 * separate lookup of the Area whose areaId equals this value.
	 */
	@Column(name = "PARENT_ID", length = 36)
	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

}
