/*
 * Adds the asker's nick name and head image URL, a total consult count and an activity id to the
 * consult record, each held in a private field with a plain getter and setter.
 */
package com.mellerex.ehome.microwebsite.pojoext.activity;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityConsult;

import java.io.Serializable;

public class UserActivityConsultExt extends ActivityConsult implements Serializable{

	private String nickName;
    
	/**
     * 活动咨询总数
     */
    private Integer totalConsultNum;
    
    /**
     * 活动ID
     */
    private Long activityId;
    
    private String headUrl;

	/**
	 * @return the headUrl
	 */
	public String getHeadUrl() {
		return headUrl;
	}

	/**
	 * @param headUrl the headUrl to set
	 */
	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	/**
	 * @return the activityId
	 */
	public Long getActivityId() {
		return activityId;
	}

	/**
	 * @param activityId the activityId to set
	 */
	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}

	/**
	 * totalConsultNum is a boxed Integer that stays null until it is set; it is not counted here.
	 */
	public Integer getTotalConsultNum() {
		return totalConsultNum;
	}

	public void setTotalConsultNum(Integer totalConsultNum) {
		this.totalConsultNum = totalConsultNum;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	

}
