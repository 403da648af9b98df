/*
 * Extends the carousel record with an array of carousel types, which serves as a query condition.
 */
package com.mellerex.ehome.microwebsite.pojoext.informat;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImLoop;

/**
 * 轮播信息
 */
public class ImLoopVo extends ImLoop {

	private static final long serialVersionUID = 1L;

	/** 轮播类型（查询条件） */
	private String[] types;

	public String[] getTypes() {
		return types;
	}

	public void setTypes(String[] types) {
		this.types = types;
	}
}
