/*
 * Carries the reply to a page's ajax request: a result code and reason, then either a single
 * object in pojo or a list in rows with total as its count, and a success flag. It is a plain
 * mutable bean with no checks, so every field stays null or false until it is set.
 */
package com.mellerex.ehome.front.common;

import java.util.List;

/**
 * 页面ajax请求返回结果
 */
public class AjaxResult<T> {

	/** 结果编码 */
	private String resultCode;
	/** 结果说明 */
	private String resultReason;
	/** 单个对象 */
	private T pojo;
	/** 对象列表 */
	private List<T> rows;
	/** 总数 */
	private Integer total;
	/** 是否成功 */
	private boolean isTrue;

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultReason() {
		return resultReason;
	}

	public void setResultReason(String resultReason) {
		this.resultReason = resultReason;
	}

	public T getPojo() {
		return pojo;
	}

	public void setPojo(T pojo) {
		this.pojo = pojo;
	}

	public List<T> getRows() {
		return rows;
	}

	public void setRows(List<T> rows) {
		this.rows = rows;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public boolean isTrue() {
		return isTrue;
	}

	public void setTrue(boolean isTrue) {
		this.isTrue = isTrue;
	}
}
