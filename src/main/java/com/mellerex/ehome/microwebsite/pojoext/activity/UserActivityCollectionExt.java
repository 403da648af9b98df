/*
 * Extends a user collection record with the collected activity's details, so one object carries
 * both. Those details are name, start and end dates, place and coordinates, type, collect and free
 * flags, picture, capacity, publishing method and date, contact, introduction, status, audit
 * stamps, query conditions, a list address and an activity id. Each added field is private, with a
 * getter returning the stored value and a setter replacing it, and there are no checks or
 * defaults. All added fields are String, Date, Long or Short, which are themselves serializable.
 */
package com.mellerex.ehome.microwebsite.pojoext.activity;

import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserCollection;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * removing a field changes it and stops older serialized copies from deserializing.
 */
public class UserActivityCollectionExt extends UserCollection implements Serializable {
	
	/**
     * 收藏活动名称
     */ 
    private String activityName;

    /**
     * 活动开始日期
     */ 
    private Date beginTime;

    /**
     * 活动结束日期
     */ 
    private Date endTime;

    /**
     * 活动地点
     */ 
    private String activityLocale;

    /**
     * 活动地点经纬度
     */ 
    private String activitySite;

    /**
     * 活动类型编码
     */ 
    private Long activityTypeId;

    /**
     * 是否收藏
     */ 
    private Short isCollect;

    /**
     * 是否免费：0-否 1-是
     */ 
    private Short isFree;

    /**
     * 活动基础信息关联表id
     */ 
    private String activityAddrId;

    /**
     * 活动宣传图地址
     */ 
    private String activityPicPath;

    /**
     * 活动人数限制
     */ 
    private Short activityNumber;

    /**
     * 发布方式
     */ 
    private String publishMethod;

    /**
     * 发布日期
     */ 
    private Date publishDate;

    /**
     * 联系方式
     */ 
    private String activityPhone;

    /**
     * 活动介绍
     */ 
    private String activityIntroduce;

    /**
     * 活动状态
     */ 
    private String activityStatus;

    /**
     * 创建人
     */ 
    private String staffCreate;

    /**
     * 创建时间
     */ 
    private Date gmtCreate;

    /**
     * 最后操作人
     */ 
    private String staffModified;

    /**
     * 最后修改时间
     */
    private Date gmtModified;

    /**
     * 额外条件
     */
    private String extraCondition;

    /**
     * 排序条件
     */
    private String orderCondition;

    /**
     * 活动地点（查询列表用）
     */
    private String activityAddr;
    
    /**
     * 活动ID
     */
    private Long activityId;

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
		// Stores the activity id as a boxed Long. Null is accepted, and nothing ties this value to
		// activityAddrId.
		this.activityId = activityId;
	}

    /**
     * Kept separate from activityLocale and activityAddrId; setting one leaves the others
     * unchanged.
     */
    public String getActivityAddr() {
        return activityAddr;
    }

    public void setActivityAddr(String activityAddr) {
        this.activityAddr = activityAddr;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    /**
     * Returns the stored Date instance, not a copy, so calling setTime on it alters this record's
     * begin time.
     */
    public Date getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    /**
     * There is no check that endTime falls after beginTime; both are stored exactly as given.
     */
    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getActivityLocale() {
        return activityLocale;
    }

    public void setActivityLocale(String activityLocale) {
        this.activityLocale = activityLocale;
    }

    public String getActivitySite() {
        return activitySite;
    }

    public void setActivitySite(String activitySite) {
        this.activitySite = activitySite;
    }

    public Long getActivityTypeId() {
        return activityTypeId;
    }

    public void setActivityTypeId(Long activityTypeId) {
        this.activityTypeId = activityTypeId;
    }

    /**
     * Boxed Short that is null when unset, so a comparison such as == 1 unboxes it and throws
     * NullPointerException on null.
     */
    public Short getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(Short isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * Per its Javadoc, 0 means not free and 1 means free, but the setter does not reject any other
     * value.
     */
    public Short getIsFree() {
        return isFree;
    }

    public void setIsFree(Short isFree) {
        this.isFree = isFree;
    }

    public String getActivityAddrId() {
        return activityAddrId;
    }

    public void setActivityAddrId(String activityAddrId) {
        this.activityAddrId = activityAddrId;
    }

    public String getActivityPicPath() {
        return activityPicPath;
    }

    public void setActivityPicPath(String activityPicPath) {
        this.activityPicPath = activityPicPath;
    }

    /**
     * The capacity is a Short, so it only spans -32768 to 32767. Casting a larger int wraps
     * around, so 40000 becomes 40000 - 65536 = -25536.
     */
    public Short getActivityNumber() {
        return activityNumber;
    }

    public void setActivityNumber(Short activityNumber) {
        this.activityNumber = activityNumber;
    }

    public String getPublishMethod() {
        return publishMethod;
    }

    public void setPublishMethod(String publishMethod) {
        this.publishMethod = publishMethod;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    public String getActivityPhone() {
        return activityPhone;
    }

    public void setActivityPhone(String activityPhone) {
        this.activityPhone = activityPhone;
    }

    public String getActivityIntroduce() {
        return activityIntroduce;
    }

    public void setActivityIntroduce(String activityIntroduce) {
        this.activityIntroduce = activityIntroduce;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getStaffCreate() {
        return staffCreate;
    }

    public void setStaffCreate(String staffCreate) {
        this.staffCreate = staffCreate;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getStaffModified() {
        return staffModified;
    }

    public void setStaffModified(String staffModified) {
        this.staffModified = staffModified;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    /**
     * Stored verbatim; no trimming or escaping is done here.
     */
    public String getExtraCondition() {
        return extraCondition;
    }

    public void setExtraCondition(String extraCondition) {
        this.extraCondition = extraCondition;
    }

    public String getOrderCondition() {
        return orderCondition;
    }

    public void setOrderCondition(String orderCondition) {
        this.orderCondition = orderCondition;
    }
}
