// 替代件 (stand-in): 搜索服务器的查询条件 SearchObj，仅含本项目调用的成员
package com.mellerex.common.pojo;

import java.io.Serializable;
import java.util.List;

public class SearchObj implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 库类型 B 业务库 */
	private String libType;
	/** 查询串 */
	private String queryString;
	/** 状态 */
	private String state;
	/** 限定的信息标识，null 不限定 */
	private List<String> ids;

	public String getLibType() {
		return libType;
	}

	public void setLibType(String libType) {
		this.libType = libType;
	}

	public String getQueryString() {
		return queryString;
	}

	public void setQueryString(String queryString) {
		this.queryString = queryString;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public List<String> getIds() {
		return ids;
	}

	public void setIds(List<String> ids) {
		this.ids = ids;
	}

}
