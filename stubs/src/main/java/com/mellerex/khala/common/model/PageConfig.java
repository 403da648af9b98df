// 替代件 (stand-in): khala 框架的 PageConfig，仅含本项目调用的成员
package com.mellerex.khala.common.model;

import java.io.Serializable;

/**
 * 分页参数：pageSize 为空表示不分页，查询后 rowCount 为总条数
 */
public class PageConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 当前页（从1开始） */
	private Integer pageNum = 1;
	/** 每页条数，null 不分页 */
	private Integer pageSize;
	/** 总条数 */
	private Integer rowCount = 0;

	public Integer getPageNum() {
		return pageNum;
	}

	public void setPageNum(Integer pageNum) {
		if (pageNum != null) {
			this.pageNum = pageNum;
		}
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		if (pageSize != null) {
			this.pageSize = pageSize;
		}
	}

	public Integer getRowCount() {
		return rowCount;
	}

	public void setRowCount(Integer rowCount) {
		if (rowCount != null) {
			this.rowCount = rowCount;
		}
	}
}
