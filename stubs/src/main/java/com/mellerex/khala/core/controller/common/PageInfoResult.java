// 替代件 (stand-in): khala 框架的 PageInfoResult，仅含本项目调用的成员
package com.mellerex.khala.core.controller.common;

import java.io.Serializable;
import java.util.List;

/**
 * 分页列表结果
 */
public class PageInfoResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 总条数 */
	private Integer rowCount;
	/** 当前页数据 */
	private List<?> records;
	/** 当前页 */
	private Integer pageNow;
	/** 每页条数 */
	private Integer pageSize;

	public Integer getRowCount() {
		return rowCount;
	}

	public void setRowCount(Integer rowCount) {
		this.rowCount = rowCount;
	}

	public List<?> getRecords() {
		return records;
	}

	public void setRecords(List<?> records) {
		this.records = records;
	}

	public Integer getPageNow() {
		return pageNow;
	}

	public void setPageNow(Integer pageNow) {
		this.pageNow = pageNow;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
}
