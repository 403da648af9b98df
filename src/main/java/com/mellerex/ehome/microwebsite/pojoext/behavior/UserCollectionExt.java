/*
 * Adds two fields to a user collection record: a comma-separated string of collection UIDs, and
 * the title of the collected item, which is either an article or a live broadcast.
 */
package com.mellerex.ehome.microwebsite.pojoext.behavior;

import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserCollection;

public class UserCollectionExt extends UserCollection {

	private static final long serialVersionUID = 1L;

	/** 收藏UID，多个以逗号分隔 */
	private String collectionUids;
	/** 收藏对象标题（资讯标题或直播标题） */
	private String objTitle;

	public String getCollectionUids() {
		return collectionUids;
	}

	public void setCollectionUids(String collectionUids) {
		this.collectionUids = collectionUids;
	}

	public String getObjTitle() {
		return objTitle;
	}

	public void setObjTitle(String objTitle) {
		this.objTitle = objTitle;
	}

}
