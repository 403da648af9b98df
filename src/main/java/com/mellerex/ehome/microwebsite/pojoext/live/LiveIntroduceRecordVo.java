/*
 * Adds quoted-message fields to a live introduce record and orders records by orderBy descending,
 * then by publishTime newest first, with missing publish times placed last.
 */
package com.mellerex.ehome.microwebsite.pojoext.live;

import com.mellerex.ehome.ehomeserver.module.pojo.live.LiveIntroduceRecord;

import java.util.Date;

public class LiveIntroduceRecordVo extends LiveIntroduceRecord implements Comparable<LiveIntroduceRecordVo>{
	/**
	 * These three fields match IntroduceObject's but are separate from the inherited record
	 * fields.
	 */
	private String referenceUser;
	private String referenceConetent;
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

	@Override
	public int compareTo(LiveIntroduceRecordVo o) {
		// orderBy 5 against 2 returns -1, so the higher value sorts first.
		if(this.getOrderBy() >o.getOrderBy() ){
			return -1;
		}else if(this.getOrderBy()<o.getOrderBy()){
			return 1;
		}else if(this.getPublishTime() == null || o.getPublishTime() == null) {
			//无发布时间的排在后面
			return this.getPublishTime() != null ? -1 : (o.getPublishTime() != null ? 1 : 0);
		}else {
			// For equal orderBy, an earlier publish time here returns 1, so the newer record comes
			// first.
			if(this.getPublishTime().before(o.getPublishTime())) {
				return 1;
			}else {
				return o.getPublishTime().before(this.getPublishTime()) ? -1 : 0;
			}
		}
	}
	
	

}
