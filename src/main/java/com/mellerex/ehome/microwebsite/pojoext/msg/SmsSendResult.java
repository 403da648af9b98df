/*
 * Reports the outcome of sending one SMS: a success flag, the message ID and a result message.
 * success defaults to false, so an object whose fields are never set reads as a failure.
 */
package com.mellerex.ehome.microwebsite.pojoext.msg;

import java.io.Serializable;

/**
 * 短信发送结果
 */
public class SmsSendResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 是否成功 */
	private boolean success;
	/** 短信ID */
	private String msgid;
	/** 结果信息 */
	private String message;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMsgid() {
		return msgid;
	}

	public void setMsgid(String msgid) {
		this.msgid = msgid;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
