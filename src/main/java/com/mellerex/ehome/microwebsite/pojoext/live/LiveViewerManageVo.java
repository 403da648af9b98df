/*
 * Extends a live viewer management record with statistics fields held as plain values: hours and
 * hoursNum, maxHoursNum, startTime, view and IP totals, a nickname and extraOrderColumns. Nothing
 * here computes one field from another.
 */
package com.mellerex.ehome.microwebsite.pojoext.live;

import com.mellerex.ehome.ehomeserver.module.pojo.live.LiveViewerManage;

import java.io.Serializable;
import java.util.Date;

public class LiveViewerManageVo extends LiveViewerManage implements Serializable{
	private Integer hoursNum;
	/**
	 * hours is a Date while hoursNum is an Integer, and this class does not link the two.
	 */
	private Date hours;
	private Integer maxHoursNum;
	private Date startTime;
	/**
	 * These totals are boxed Integers, so unset values read as null, not 0.
	 */
	private Integer totalViewCount;
	private Integer totalViewIP;
	private String nickName;
	/**
	 * A free-form String; nothing here checks what it contains.
	 */
	private String extraOrderColumns;
	
	
	public String getExtraOrderColumns() {
		return extraOrderColumns;
	}
	public void setExtraOrderColumns(String extraOrderColumns) {
		this.extraOrderColumns = extraOrderColumns;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public Integer getTotalViewCount() {
		return totalViewCount;
	}
	public void setTotalViewCount(Integer totalViewCount) {
		this.totalViewCount = totalViewCount;
	}
	public Integer getTotalViewIP() {
		return totalViewIP;
	}
	public void setTotalViewIP(Integer totalViewIP) {
		this.totalViewIP = totalViewIP;
	}
	public Date getStartTime() {
		return startTime;
	}
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
	public Integer getMaxHoursNum() {
		return maxHoursNum;
	}
	public void setMaxHoursNum(Integer maxHoursNum) {
		this.maxHoursNum = maxHoursNum;
	}
	public Date getHours() {
		return hours;
	}
	public void setHours(Date hours) {
		this.hours = hours;
	}
	public Integer getHoursNum() {
		return hoursNum;
	}
	public void setHoursNum(Integer hoursNum) {
		this.hoursNum = hoursNum;
	}

	
}
