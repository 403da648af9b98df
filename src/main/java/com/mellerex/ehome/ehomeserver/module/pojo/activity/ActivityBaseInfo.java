/*
 * Maps one row of the activity_base_info table to a JPA entity whose state lives in private fields
 * exposed through getter and setter pairs. Because the @Id sits on a getter, the persistence
 * provider reads and writes every mapped column through these accessors, so any new mapping
 * belongs on a getter. The extraCondition and orderCondition properties travel with an instance
 * but are kept out of the table. No method validates, derives or links values; each setter stores
 * its argument as given.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.activity;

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
 * JPA creates instances through the implicit no-argument constructor, so adding any constructor
 * means declaring a no-argument one too; Serializable lets whole instances be written to a stream.
 */
@Entity
@Table(name = "activity_base_info")
public class ActivityBaseInfo implements Serializable {

    private String extraCondition;

    private String orderCondition;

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

    private Long activityId;

    /**
     * Primary key with no generation strategy, so the id must be assigned before the entity is
     * persisted, and two instances with the same value refer to the same row. Length 19 matches
     * the 19 digits of Long.MAX_VALUE, 9223372036854775807.
     */
    @Id
    @Column(name = "activity_id", length = 19)
    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    private String activityName;

    @Column(name = "activity_name", length = 200)
    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    private Date beginTime;

    /**
     * TIMESTAMP keeps both the date and the time of day; length 19 equals the character count of
     * yyyy-MM-dd HH:mm:ss, that is 14 digits plus 5 separators.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "begin_time", length = 19)
    public Date getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    private Date endTime;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "end_time", length = 19)
    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    private String activityAddr;

    @Column(name = "activity_addr", length = 200)
    public String getActivityAddr() {
        return activityAddr;
    }

    public void setActivityAddr(String activityAddr) {
        this.activityAddr = activityAddr;
    }

    private String activityLocale;

    @Column(name = "activity_locale", length = 200)
    public String getActivityLocale() {
        return activityLocale;
    }

    public void setActivityLocale(String activityLocale) {
        this.activityLocale = activityLocale;
    }

    private String activitySite;

    @Column(name = "activity_site", length = 200)
    public String getActivitySite() {
        return activitySite;
    }

    public void setActivitySite(String activitySite) {
        this.activitySite = activitySite;
    }

    /**
     * Stored as a plain id value with no JPA relationship annotation, so loading this entity does
     * not fetch any related type row.
     */
    private Long activityTypeId;

    @Column(name = "activity_type_id", length = 19)
    public Long getActivityTypeId() {
        return activityTypeId;
    }

    public void setActivityTypeId(Long activityTypeId) {
        this.activityTypeId = activityTypeId;
    }

    private Short isCollect;

    /**
     * Short wrapper rather than a primitive, so a NULL column loads as null and callers must guard
     * before unboxing.
     */
    @Column(name = "is_collect", length = 3)
    public Short getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(Short isCollect) {
        this.isCollect = isCollect;
    }

    private Short isFree;

    @Column(name = "is_free", length = 3)
    public Short getIsFree() {
        return isFree;
    }

    public void setIsFree(Short isFree) {
        this.isFree = isFree;
    }

    private String activityAddrId;

    /**
     * Length 36 fits exactly the 36 characters of a hyphenated UUID string, 32 hex digits plus 4
     * hyphens; longer values do not fit the column.
     */
    @Column(name = "activity_addr_id", length = 36)
    public String getActivityAddrId() {
        return activityAddrId;
    }

    public void setActivityAddrId(String activityAddrId) {
        this.activityAddrId = activityAddrId;
    }

    private String activityPicPath;

    @Column(name = "activity_pic_path", length = 200)
    public String getActivityPicPath() {
        return activityPicPath;
    }

    public void setActivityPicPath(String activityPicPath) {
        this.activityPicPath = activityPicPath;
    }

    private Short activityNumber;

    /**
     * Length 5 equals the digit count of Short.MAX_VALUE, 32767; larger counts cannot be held by
     * the Short property itself.
     */
    @Column(name = "activity_number", length = 5)
    public Short getActivityNumber() {
        return activityNumber;
    }

    public void setActivityNumber(Short activityNumber) {
        this.activityNumber = activityNumber;
    }

    private String publishMethod;

    @Column(name = "publish_method", length = 200)
    public String getPublishMethod() {
        return publishMethod;
    }

    public void setPublishMethod(String publishMethod) {
        this.publishMethod = publishMethod;
    }

    private Date publishDate;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "publish_date", length = 19)
    public Date getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    private String activityPhone;

    @Column(name = "activity_phone", length = 200)
    public String getActivityPhone() {
        return activityPhone;
    }

    public void setActivityPhone(String activityPhone) {
        this.activityPhone = activityPhone;
    }

    private String activityIntroduce;

    @Column(name = "activity_introduce", length = 500)
    public String getActivityIntroduce() {
        return activityIntroduce;
    }

    public void setActivityIntroduce(String activityIntroduce) {
        this.activityIntroduce = activityIntroduce;
    }

    private String activityStatus;

    /**
     * Status is a free string of up to 5 characters; no codes are defined or checked in this
     * class.
     */
    @Column(name = "activity_status", length = 5)
    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    private String staffCreate;

    /**
     * Audit columns: the create and modify staff ids and timestamps are plain properties, filled
     * only when a caller sets them, since no lifecycle callback is declared here.
     */
    @Column(name = "staff_create", length = 36)
    public String getStaffCreate() {
        return staffCreate;
    }

    public void setStaffCreate(String staffCreate) {
        this.staffCreate = staffCreate;
    }

    private Date gmtCreate;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "gmt_create", length = 19)
    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    private String staffModified;

    @Column(name = "staff_modified", length = 36)
    public String getStaffModified() {
        return staffModified;
    }

    public void setStaffModified(String staffModified) {
        this.staffModified = staffModified;
    }

    private Date gmtModified;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "gmt_modified", length = 19)
    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

}
