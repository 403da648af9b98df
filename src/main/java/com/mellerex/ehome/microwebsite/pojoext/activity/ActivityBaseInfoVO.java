/*
 * Adds a cost, a view count, a full flag and area data to the activity base record for display,
 * each held in a field with a plain getter and setter and no checks.
 */
package com.mellerex.ehome.microwebsite.pojoext.activity;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityBaseInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * Description: 活动基本信息VO
 * 
 */
public class ActivityBaseInfoVO extends ActivityBaseInfo {
	/**
	 * 活动费用
	 */
	private BigDecimal costNumber;

	/**
	 * 浏览数量
	 */
	private Integer sightNumber;

	/**
	 * 是否已报满
	 */
	private short isFull;

	/**
	 * 区域ID列表
	 */
	private List<String> areaIds;
	/**
	 * 默认铺区域
	 */
	private String areaId;
	/**
	 * 默认铺区域显示
	 */
	private String areaShow;

	

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getAreaShow() {
		return areaShow;
	}

	public void setAreaShow(String areaShow) {
		this.areaShow = areaShow;
	}

	public BigDecimal getCostNumber() {
		return costNumber;
	}

	public void setCostNumber(BigDecimal costNumber) {
		this.costNumber = costNumber;
	}

	public Integer getSightNumber() {
		return sightNumber;
	}

	public void setSightNumber(Integer sightNumber) {
		this.sightNumber = sightNumber;
	}

	/**
	 * isFull is a primitive short, so it reads 0 when it was never set, never null.
	 */
	public short getIsFull() {
		return isFull;
	}

	public void setIsFull(short isFull) {
		this.isFull = isFull;
	}

	/**
	 * The area id list is shared by reference with whoever set it, and the single areaId is a
	 * separate value that is not kept in step with the list.
	 */
	public List<String> getAreaIds() {
		return areaIds;
	}

	public void setAreaIds(List<String> areaIds) {
		this.areaIds = areaIds;
	}

	
}
