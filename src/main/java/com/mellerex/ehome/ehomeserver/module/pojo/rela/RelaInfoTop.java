/*
 * Records that an information item is pinned within an area. Each row of rela_info_top ties infoId
 * to areaId under a type, and sort gives its position among the pinned items. relaId is the only
 * key and is assigned by the caller.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.rela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 信息置顶关联表
 * 
 */
@Entity
@Table(name = "rela_info_top")
public class RelaInfoTop implements Serializable {

	/** 关联ID */
	private String relaId;
	/** 信息ID（活动时为活动ID） */
	private String infoId;
	/** 区域ID */
	private String areaId;
	/** 置顶类型（acti活动） */
	private String type;
	/** 置顶序号 */
	private Integer sort;

	@Id
	@Column(name = "RELA_ID", length = 36)
	public String getRelaId() {
		return relaId;
	}

	public void setRelaId(String relaId) {
		this.relaId = relaId;
	}

	@Column(name = "INFO_ID", length = 36)
	public String getInfoId() {
		return infoId;
	}

	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}

	@Column(name = "AREA_ID", length = 36)
	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	@Column(name = "TYPE", length = 10)
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * sort is an Integer rather than an int, so it can be null, and any ordering by it must decide
	 * where rows without a number fall.
	 */
	@Column(name = "SORT", length = 10)
	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

}
