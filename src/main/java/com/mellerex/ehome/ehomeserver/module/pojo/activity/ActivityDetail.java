/*
 * Maps one row of activity_detail: a long text body keyed by the activity id, with create and
 * modify audit columns. Mapping is read from the getters since the @Id is on one; extraCondition
 * and orderCondition are @Transient and never stored.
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

@Entity
@Table(name = "activity_detail")
public class ActivityDetail implements Serializable {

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
     * The key is the activity id itself with no generator, so there is at most one detail row per
     * id value; no relationship annotation ties it to any other entity.
     */
    @Id
    @Column(name = "activity_id", length = 19)
    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    private String activityDetail;

    /**
     * 65535 is 2^16 - 1 characters, far above every other column here; how the schema realises
     * that length depends on the database dialect.
     */
    @Column(name = "activity_detail", length = 65535)
    public String getActivityDetail() {
        return activityDetail;
    }

    public void setActivityDetail(String activityDetail) {
        this.activityDetail = activityDetail;
    }

    private String staffCreate;

    @Column(name = "staff_create", length = 36)
    public String getStaffCreate() {
        return staffCreate;
    }

    public void setStaffCreate(String staffCreate) {
        this.staffCreate = staffCreate;
    }

    private Date gmtCreate;

    /**
     * No lifecycle callback sets the audit times; they stay null until assigned.
     */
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
