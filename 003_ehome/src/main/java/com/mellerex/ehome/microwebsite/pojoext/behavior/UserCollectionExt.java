package com.mellerex.ehome.microwebsite.pojoext.behavior;

import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserCollection;

public class UserCollectionExt extends UserCollection {

	private static final long serialVersionUID = 1L;

	/** 收藏UID，多个以逗号分隔 */
	private String collectionUids;

	public String getCollectionUids() {
		return collectionUids;
	}

	public void setCollectionUids(String collectionUids) {
		this.collectionUids = collectionUids;
	}

}
