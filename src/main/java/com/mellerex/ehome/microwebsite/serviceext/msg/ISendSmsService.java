package com.mellerex.ehome.microwebsite.serviceext.msg;

import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.msg.SmsSendResult;

import java.util.Map;

/**
 * 短信发送服务类(写入发送队列)
 */
public interface ISendSmsService {

	/** 短信加入发送队列 */
	public DubboResult<SmsSendResult> addToSendQueue(String mobile, String content, String appCode, String sendUser,
			String channel, String sendTime, String createStaff, String remark);

	/** 模板短信加入发送队列 */
	public DubboResult<SmsSendResult> addToSendQueueByTempId(String mobile, int templateNum, String content,
			Map<String, Object> vars, String appCode, String sendUser, String channel, String sendTime,
			String createStaff, String remark);

}
