// 替代件 (stand-in): 搜索服务器的返回状态 SearchState，仅含本项目调用的成员
package com.mellerex.common.pojo;

import java.io.Serializable;

public class SearchState implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 状态 200 成功 */
	private Integer status;
	/** 消息 */
	private String msg;
	/** 数据 */
	private Object data;

	public static SearchState ok() {
		return ok(null);
	}

	public static SearchState ok(Object data) {
		SearchState state = new SearchState();
		state.status = 200;
		state.msg = "OK";
		state.data = data;
		return state;
	}

	public Integer getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

	public Object getData() {
		return data;
	}

}
