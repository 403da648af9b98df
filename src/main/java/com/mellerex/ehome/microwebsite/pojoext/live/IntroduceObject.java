/*
 * Adds the author, text and time of a referenced message to ChatObject, so one chat message can
 * carry details of another.
 */
package com.mellerex.ehome.microwebsite.pojoext.live;

import java.util.Date;

public class IntroduceObject extends ChatObject{
	private String referenceUser;
	private String referenceConetent;
	/**
	 * The setter keeps the caller's Date object itself, so later changes to that object show
	 * through here.
	 */
	private Date referenceTime;

	public Date getReferenceTime() {
		return referenceTime;
	}

	public void setReferenceTime(Date referenceTime) {
		this.referenceTime = referenceTime;
	}

	public String getReferenceConetent() {
		return referenceConetent;
	}

	public void setReferenceConetent(String referenceConetent) {
		this.referenceConetent = referenceConetent;
	}

	public String getReferenceUser() {
		return referenceUser;
	}

	public void setReferenceUser(String referenceUser) {
		this.referenceUser = referenceUser;
	}

}
