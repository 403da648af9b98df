/*
 * Wraps an enrollment record with what a view of one enrollment needs: display names for its state
 * and free flag, the activity it belongs to, the activity record, cost and payment-detail lists,
 * the current cancellation, its operation logs and an expiry flag. Each field is filled separately
 * through its setter and read back unchanged. The class computes nothing and links no field to
 * another, so enrollStateName, for example, is not derived from any other value here.
 */
package com.mellerex.ehome.microwebsite.pojoext.activity;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityBaseInfo;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityCancel;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityCost;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityEnroll;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityLog;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityPayDetail;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityRecord;

import java.util.List;

public class ActivityEnrollVo extends ActivityEnroll {

    /**
     * Fixed serialization version id: if instances are serialized, changing this value makes
     * copies written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 报名状态名称描述
     */
    private String enrollStateName;
    /**
     * 是否免费名称描述
     */
    private String isFreeName;

    /**
     * 活动信息
     */
    private ActivityBaseInfo activityBaseInfo;

    /**
     * 活动记录
     */
    private ActivityRecord activityRecord;

    /**
     * 活动费用列表
     */
    private List<ActivityCost> activityCostlist;

    /**
     * activityPayDetailList 活动-付费详情
     */
    private List<ActivityPayDetail> activityPayDetailList;

    /**
     * activityCancel 活动-取消活动
     */
    private ActivityCancel currentActivityCancel;
    
    /**
     * 当前操作日志
     */
    private List<ActivityLog> currentActivityLog;

    /**
     * outDate 是否过期
     */
    private Boolean outDate;

    /**
     * This holds a list, not a single log, and returns the same list instance that was set.
     */
    public List<ActivityLog> getCurrentActivityLog() {
		return currentActivityLog;
	}

	public void setCurrentActivityLog(List<ActivityLog> currentActivityLog) {
		this.currentActivityLog = currentActivityLog;
	}

	public ActivityCancel getCurrentActivityCancel() {
        return currentActivityCancel;
    }

    public void setCurrentActivityCancel(ActivityCancel currentActivityCancel) {
        this.currentActivityCancel = currentActivityCancel;
    }

    public String getEnrollStateName() {
        return enrollStateName;
    }

    public void setEnrollStateName(String enrollStateName) {
        this.enrollStateName = enrollStateName;
    }

    /**
     * The cost list and the payment-detail list are independent; nothing checks that they match in
     * length or order.
     */
    public List<ActivityCost> getActivityCostlist() {
        return activityCostlist;
    }

    public void setActivityCostlist(List<ActivityCost> activityCostlist) {
        this.activityCostlist = activityCostlist;
    }

    public List<ActivityPayDetail> getActivityPayDetailList() {
        return activityPayDetailList;
    }

    /**
     * A boxed Boolean has three states: null when never set, then true or false. Using it in an if
     * without a null check throws NullPointerException on unboxing.
     */
    public Boolean getOutDate() {
        return outDate;
    }

    public void setOutDate(Boolean outDate) {
        this.outDate = outDate;
    }

    public void setActivityPayDetailList(List<ActivityPayDetail> activityPayDetailList) {
        this.activityPayDetailList = activityPayDetailList;
    }

    public String getIsFreeName() {
        return isFreeName;
    }

    public void setIsFreeName(String isFreeName) {
        this.isFreeName = isFreeName;
    }

    public ActivityRecord getActivityRecord() {
        return activityRecord;
    }

    public void setActivityRecord(ActivityRecord activityRecord) {
        this.activityRecord = activityRecord;
    }

    /**
     * Returns the nested activity object itself, so edits made through it change what this view
     * holds.
     */
    public ActivityBaseInfo getActivityBaseInfo() {
        return activityBaseInfo;
    }

    public void setActivityBaseInfo(ActivityBaseInfo activityBaseInfo) {
        this.activityBaseInfo = activityBaseInfo;
    }

}
