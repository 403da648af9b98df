/*
 * Extends the base area record with three count fields and parent and child links, so areas can be
 * held as an in-memory tree that callers fill in.
 */
package com.mellerex.ehome.microwebsite.pojoext.area;

import com.mellerex.ehome.ehomeserver.module.pojo.area.Area;

import java.util.List;

public class AreaExt extends Area {
	private static final long serialVersionUID = 1L;
	private Integer gzCount;	// 该地区的轮博信息数量
	private Integer areaCount;	// 获取全市政务，帖子总数
	private Integer count;		// 获取全市的政务信息数量
	
	/**
	 * Both links start null and are set independently; setting a child's parent does not add the
	 * child to that parent's childList, so callers must keep both sides in step.
	 */
	private AreaExt parent;				// 父级区域
	private List<AreaExt> childList;	// 下级区域
	
	public Integer getGzCount() {
		return gzCount;
	}

	public void setGzCount(Integer gzCount) {
		this.gzCount = gzCount;
	}

	public Integer getAreaCount() {
		return areaCount;
	}

	public void setAreaCount(Integer areaCount) {
		this.areaCount = areaCount;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}
	
	public AreaExt getParent() {
		return parent;
	}

	public void setParent(AreaExt parent) {
		this.parent = parent;
	}

	public List<AreaExt> getChildList() {
		return childList;
	}

	public void setChildList(List<AreaExt> childList) {
		this.childList = childList;
	}
	
}
