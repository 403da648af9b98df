// 替代件 (stand-in): khala 框架的 CommonResult，仅含本项目调用的成员
package com.mellerex.khala.core.controller.common;

import java.io.Serializable;

/**
 * 接口返回结果 {"resultCode","resultMsg","data"}
 */
public class CommonResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 结果编码 */
	private String resultCode;
	/** 结果描述 */
	private String resultMsg;
	/** 数据 */
	private Object data;

	public CommonResult() {
	}

	public CommonResult(String resultCode) {
		this.resultCode = resultCode;
	}

	public CommonResult(String resultCode, Object data) {
		this.resultCode = resultCode;
		this.data = data;
	}

	public CommonResult(String resultCode, String resultMsg) {
		this.resultCode = resultCode;
		this.resultMsg = resultMsg;
	}

	public CommonResult(String resultCode, String resultMsg, Object data) {
		this.resultCode = resultCode;
		this.resultMsg = resultMsg;
		this.data = data;
	}

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
