package com.mellerex.ehome.microwebsite.pojoext.informat;

import java.io.Serializable;

/**
 * 轮播信息
 */
public class ImLoopVo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 地区ID */
	private String areaId;
	/** 状态 1有效 */
	private String state;
	/** 轮播类型（查询条件） */
	private String[] types;

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String[] getTypes() {
		return types;
	}

	public void setTypes(String[] types) {
		this.types = types;
	}

}
