// 替代件 (stand-in): 搜索服务器的查询结果 SearchResult，仅含本项目调用的成员
package com.mellerex.common.pojo;

import java.io.Serializable;
import java.util.List;

public class SearchResult<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 当前页结果 */
	private List<T> resultList;
	/** 命中总数 */
	private long recordCount;

	public List<T> getResultList() {
		return resultList;
	}

	public void setResultList(List<T> resultList) {
		this.resultList = resultList;
	}

	public long getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(long recordCount) {
		this.recordCount = recordCount;
	}

}
