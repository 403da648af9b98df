/*
 * Carries the same reply shape as the front ServerResult. ok() and ok(data) give status 200 and
 * "OK", while build takes any status and message, with data defaulting to null. The two classes
 * are separate types, so a value of one cannot be passed where the other is expected.
 */
package com.mellerex.ehome.microwebsite.help;

/**
 * 服务返回结果 200成功 300业务拒绝 500错误
 */
public class ServerResult {

	/** 状态码 */
	private Integer status;
	/** 消息 */
	private String msg;
	/** 数据 */
	private Object data;

	public ServerResult() {
	}

	public static ServerResult build(Integer status, String msg, Object data) {
		ServerResult result = new ServerResult();
		result.setStatus(status);
		result.setMsg(msg);
		result.setData(data);
		return result;
	}

	public static ServerResult build(Integer status, String msg) {
		return build(status, msg, null);
	}

	public static ServerResult ok(Object data) {
		return build(200, "OK", data);
	}

	public static ServerResult ok() {
		return ok(null);
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
