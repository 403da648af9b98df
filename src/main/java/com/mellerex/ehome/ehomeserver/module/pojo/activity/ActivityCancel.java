/*
 * Maps one row of activity_cancel, which refers by plain id values to an activity and an
 * enrollment and carries plan, reduced and real amounts, a web user id, an apply date and reason,
 * the modifying staff and a status. Mapping runs through the annotated getters because the @Id is
 * on a getter, and the extraCondition and orderCondition properties are excluded from the table by
 * @Transient getters. No method computes or checks anything: each setter stores its argument as
 * is.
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
@Table(name = "activity_cancel")
public class ActivityCancel implements Serializable {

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

    private Long cancelId;

    /**
     * Assigned key with no generator, so set it before persisting. Length 19 covers the 19 digits
     * of Long.MAX_VALUE.
     */
    @Id
    @Column(name = "cancel_id", length = 19)
    public Long getCancelId() {
        return cancelId;
    }

    public void setCancelId(Long cancelId) {
        this.cancelId = cancelId;
    }

    private String remark;

    @Column(name = "remark", length = 500)
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private Long activityId;

    /**
     * activityId and enrollId are bare Long columns with no JPA association, so nothing here keeps
     * them consistent with the rows they name, and either may be null.
     */
    @Column(name = "activity_id", length = 19)
    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    private Long enrollId;

    @Column(name = "enroll_id", length = 19)
    public Long getEnrollId() {
        return enrollId;
    }

    public void setEnrollId(Long enrollId) {
        this.enrollId = enrollId;
    }

    private Short isRefund;

    @Column(name = "is_refund", length = 3)
    public Short getIsRefund() {
        return isRefund;
    }

    public void setIsRefund(Short isRefund) {
        this.isRefund = isRefund;
    }

    private BigDecimal planCost;

    /**
     * Money is held as BigDecimal, so arithmetic on these amounts stays exact in decimal; compare
     * them with compareTo, since equals also compares scale, e.g. 10.0 and 10.00 are not equal.
     */
    @Column(name = "plan_cost", length = 10)
    public BigDecimal getPlanCost() {
        return planCost;
    }

    public void setPlanCost(BigDecimal planCost) {
        this.planCost = planCost;
    }

    private BigDecimal reduceCost;

    @Column(name = "reduce_cost", length = 10)
    public BigDecimal getReduceCost() {
        return reduceCost;
    }

    public void setReduceCost(BigDecimal reduceCost) {
        this.reduceCost = reduceCost;
    }

    private String reducelCostDesc;

    /**
     * The column name reducel_cost_desc must match the table exactly; renaming the Java property
     * does not rename the column, which is fixed by this annotation.
     */
    @Column(name = "reducel_cost_desc", length = 500)
    public String getReducelCostDesc() {
        return reducelCostDesc;
    }

    public void setReducelCostDesc(String reducelCostDesc) {
        this.reducelCostDesc = reducelCostDesc;
    }

    private BigDecimal realCost;

    @Column(name = "real_cost", length = 10)
    public BigDecimal getRealCost() {
        return realCost;
    }

    public void setRealCost(BigDecimal realCost) {
        this.realCost = realCost;
    }

    private String webUserId;

    @Column(name = "web_user_id", length = 36)
    public String getWebUserId() {
        return webUserId;
    }

    public void setWebUserId(String webUserId) {
        this.webUserId = webUserId;
    }

    private Date applyDate;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "apply_date", length = 19)
    public Date getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(Date applyDate) {
        this.applyDate = applyDate;
    }

    private String applyReason;

    @Column(name = "apply_reason", length = 500)
    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    private String modifyStaff;

    @Column(name = "modify_staff", length = 36)
    public String getModifyStaff() {
        return modifyStaff;
    }

    public void setModifyStaff(String modifyStaff) {
        this.modifyStaff = modifyStaff;
    }

    private Date gmtModify;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "gmt_modify", length = 19)
    public Date getGmtModify() {
        return gmtModify;
    }

    public void setGmtModify(Date gmtModify) {
        this.gmtModify = gmtModify;
    }

    private String status;

    /**
     * Up to 5 characters; the class defines no allowed values.
     */
    @Column(name = "status", length = 5)
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
