/*
 * Holds the area chosen for the current session: its ID, name and public account ID. It is
 * Serializable so it can be stored as a session attribute, and publicId starts as an empty string
 * rather than null.
 */
package com.mellerex.ehome.front.common;

import java.io.Serializable;

/**
 * session中的当前地市
 */
@SuppressWarnings("serial")
public class PublicAreaBean implements Serializable {

	/** 地市ID */
	private String areaId;
	/** 公众号ID */
	private String publicId = "";
	/** 地市名称 */
	private String areaName;

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getPublicId() {
		return publicId;
	}

	public void setPublicId(String publicId) {
		this.publicId = publicId;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
}
