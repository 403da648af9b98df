/*
 * Maps one row of activity_cost, a named amount with a description attached to an activity by a
 * plain id, plus create and modify audit columns. Getters carry the mapping because the @Id is on
 * one, and the @Transient getters keep extraCondition and orderCondition in memory only. The class
 * only stores values; it sums nothing and checks nothing.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.activity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "activity_cost")
public class ActivityCost implements Serializable {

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

    private Long activityCostId;

    /**
     * Assigned key with no generator; length 19 is the digit count of Long.MAX_VALUE,
     * 9223372036854775807.
     */
    @Id
    @Column(name = "activity_cost_id", length = 19)
    public Long getActivityCostId() {
        return activityCostId;
    }

    public void setActivityCostId(Long activityCostId) {
        this.activityCostId = activityCostId;
    }

    private Long activityId;

    /**
     * A plain Long with no association mapping, so several cost rows may carry the same
     * activityId, and loading one does not load the activity.
     */
    @Column(name = "activity_id", length = 19)
    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    private String costName;

    @Column(name = "cost_name", length = 100)
    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    private BigDecimal costNumber;

    /**
     * BigDecimal keeps decimal amounts exact; use compareTo for value checks, since equals treats
     * 5.0 and 5.00 as different.
     */
    @Column(name = "cost_number", length = 10)
    public BigDecimal getCostNumber() {
        return costNumber;
    }

    public void setCostNumber(BigDecimal costNumber) {
        this.costNumber = costNumber;
    }

    private String costDescribe;

    @Column(name = "cost_describe", length = 300)
    public String getCostDescribe() {
        return costDescribe;
    }

    public void setCostDescribe(String costDescribe) {
        this.costDescribe = costDescribe;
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
     * gmtCreate and gmtModified are TIMESTAMP values holding date and time; no callback fills
     * them, so they stay null unless set.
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
