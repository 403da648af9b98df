/*
 * Maps the live_stat table as a JPA entity that holds audience, chat and thumbs-up counters and a
 * peak time for one live record. The annotations sit on the getters, so the provider uses property
 * access, and the two condition strings are marked @Transient and never stored.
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
import javax.persistence.Transient;

/**
 * 直播统计表
 * 
 */
@Entity
@Table(name = "live_stat")
public class LiveStat implements Serializable {

	private Integer totalNumber;

	private Integer maxNumber;

	private Date peakTime;

	private Integer chatTotal;

	private Integer thumpUpNumber;
	private String extraCondition;
	private String orderCondition;
	
	private Integer liveId;

	/**
	 * Lives only on this object; an entity freshly loaded from the table has it null.
	 */
	@Transient
	public String getExtraCondition() {
		return extraCondition;
	}

	public void setExtraCondition(String extraCondition) {
		this.extraCondition = extraCondition;
	}
	
	@Transient
	public String getOrderCondition() {
		return orderCondition;
	}

	public void setOrderCondition(String orderCondition) {
		this.orderCondition = orderCondition;
	}

	/**
	 * The live id is also the primary key, so there is at most one stats row per live id; no
	 * generator is declared, so it must be set before persisting.
	 */
	@Id
	@Column(name = "LIVE_ID", length = 10)
	public Integer getLiveId() {
		return liveId;
	}

	public void setLiveId(Integer liveId) {
		this.liveId = liveId;
	}

	/**
	 * In JPA, length applies only to string columns, so it has no effect on this Integer column.
	 */
	@Column(name = "TOTAL_NUMBER", length = 10)
	public Integer getTotalNumber() {
		return this.totalNumber;
	}

	public void setTotalNumber(Integer totalNumber) {
		this.totalNumber = totalNumber;
	}

	@Column(name = "MAX_NUMBER", length = 10)
	public Integer getMaxNumber() {
		return this.maxNumber;
	}

	public void setMaxNumber(Integer maxNumber) {
		this.maxNumber = maxNumber;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "PEAK_TIME", length = 19)
	public Date getPeakTime() {
		return this.peakTime;
	}

	public void setPeakTime(Date peakTime) {
		this.peakTime = peakTime;
	}

	@Column(name = "CHAT_TOTAL", length = 10)
	public Integer getChatTotal() {
		return this.chatTotal;
	}

	public void setChatTotal(Integer chatTotal) {
		this.chatTotal = chatTotal;
	}

	@Column(name = "THUMP_UP_NUMBER", length = 10)
	public Integer getThumpUpNumber() {
		return this.thumpUpNumber;
	}

	public void setThumpUpNumber(Integer thumpUpNumber) {
		this.thumpUpNumber = thumpUpNumber;
	}

}
