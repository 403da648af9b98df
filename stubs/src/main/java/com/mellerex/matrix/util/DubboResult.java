// 替代件 (stand-in): 微信公众号平台 matrix 的 DubboResult（与 microwebsite.help.DubboResult 不同，带 getData()），仅含本项目调用的成员
package com.mellerex.matrix.util;

import java.io.Serializable;

public class DubboResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 调用是否成功 */
	private boolean success;
	/** 返回数据 */
	private Object data;
	/** 失败原因 */
	private String resuleReason;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public String getResuleReason() {
		return resuleReason;
	}

	public void setResuleReason(String resuleReason) {
		this.resuleReason = resuleReason;
	}

}
