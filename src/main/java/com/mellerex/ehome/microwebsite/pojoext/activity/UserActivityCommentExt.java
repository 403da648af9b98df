package com.mellerex.ehome.microwebsite.pojoext.activity;

import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserComment;

import java.io.Serializable;

/**
 * Comment record widened with the avatar URL, activity id and total comment count. Because it is
 * Serializable, any added field must stay serializable.
 */
public class UserActivityCommentExt extends UserComment implements Serializable{

	/**
     * 活动评论总数
     */
    private Integer totalCommentNum;
    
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
	 * The total is an Integer, null when not set rather than 0.
	 */
	public Integer getTotalCommentNum() {
		return totalCommentNum;
	}

	public void setTotalCommentNum(Integer totalCommentNum) {
		this.totalCommentNum = totalCommentNum;
	}

}
