/*
 * Groups a user's collection record, the activity it refers to and that activity's record, plus
 * display fields set elsewhere, into one serializable object for a page or response. No field is
 * derived here, and every value stays null until set, so readers must handle null.
 */
package com.mellerex.ehome.microwebsite.pojoext.behavior;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityBaseInfo;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityRecord;
import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserCollection;

import java.io.Serializable;

public class AcvityCollection implements Serializable {
	private static final long serialVersionUID = 1L;
	private UserCollection userCollection;
	private ActivityBaseInfo activityBaseInfo;
	private ActivityRecord activityRecord;
	/**
	 * isFreeName and statusName hold ready-to-show text, not codes; whatever fills them does the
	 * lookup.
	 */
	private String isFreeName;
	/**
	 * A boxed Boolean, so null (never set) is distinct from false.
	 */
	private Boolean outDate;
	private String statusName;
	
	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public UserCollection getUserCollection() {
		return userCollection;
	}

	public void setUserCollection(UserCollection userCollection) {
		this.userCollection = userCollection;
	}

	public ActivityBaseInfo getActivityBaseInfo() {
		return activityBaseInfo;
	}

	public void setActivityBaseInfo(ActivityBaseInfo activityBaseInfo) {
		this.activityBaseInfo = activityBaseInfo;
	}

	public ActivityRecord getActivityRecord() {
		return activityRecord;
	}

	public void setActivityRecord(ActivityRecord activityRecord) {
		this.activityRecord = activityRecord;
	}

	public String getIsFreeName() {
		return isFreeName;
	}

	public void setIsFreeName(String isFreeName) {
		this.isFreeName = isFreeName;
	}

	public Boolean getOutDate() {
		return outDate;
	}
	public void setOutDate(Boolean outDate) {
		this.outDate = outDate;
	}
	
}
