/*
 * Extends the WebIdentifyingc record with a result code and a reason, so that the record and the
 * outcome of an operation on it travel in one object.
 */
package com.mellerex.ehome.microwebsite.pojoext.login;

import com.mellerex.ehome.ehomeserver.module.pojo.member.WebIdentifyingc;

/**
 * 验证码Ext
 */
public class WebIdentifyingcExt extends WebIdentifyingc {

	private static final long serialVersionUID = 1L;

	/** 结果编码 */
	private String resultCode;
	/** 结果说明 */
	private String resultReason;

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

}
