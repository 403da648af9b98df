/*
 * Turns an SMS request into one row of the send-queue table and reports it as accepted. Both
 * public entry points feed the private queue method. That method fills a new SmsSendQueue bean,
 * persists it through the inherited save, and wraps the generated message id in a successful
 * DubboResult. Nothing here transmits the text, so a success result only means the row was saved.
 */
package com.mellerex.ehome.microwebsite.serviceext.msg.impl;

import java.util.Date;
import java.util.Map;

import org.springframework.stereotype.Service;

import com.alibaba.fastjson.JSON;
import com.mellerex.ehome.ehomeserver.module.pojo.msg.SmsSendQueue;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.msg.SmsSendResult;
import com.mellerex.ehome.microwebsite.serviceext.msg.ISendSmsService;
import com.mellerex.ehome.microwebsite.utils.IdUtil;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 短信发送服务实现类：写入发送队列表 sms_send_queue（不连短信网关）
 *
 */
@Service
public class SendSmsServiceImpl extends BaseServiceImpl<SmsSendQueue> implements ISendSmsService {

	public DubboResult<SmsSendResult> addToSendQueue(String mobile, String content, String appCode, String sendUser,
			String channel, String sendTime, String createStaff, String remark) {
		// A plain message has no template, so the template number and the variables both go in as
		// null and are stored that way.
		return queue(mobile, null, content, null, appCode, sendUser, channel, sendTime, createStaff, remark);
	}

	public DubboResult<SmsSendResult> addToSendQueueByTempId(String mobile, int templateNum, String content,
			Map<String, Object> vars, String appCode, String sendUser, String channel, String sendTime,
			String createStaff, String remark) {
		// The int template number is boxed to Integer here, so a template send never stores a null
		// template number.
		return queue(mobile, templateNum, content, vars, appCode, sendUser, channel, sendTime, createStaff, remark);
	}

	/** 加入发送队列 */
	private DubboResult<SmsSendResult> queue(String mobile, Integer templateNum, String content, Map<String, Object> vars,
			String appCode, String sendUser, String channel, String sendTime, String createStaff, String remark) {
		SmsSendQueue bean = new SmsSendQueue();
		// A random 32-character id from IdUtil becomes the row key and is also copied into the
		// result as msgid.
		bean.setMsgId(IdUtil.generateId());
		bean.setMobile(mobile);
		bean.setContent(content);
		bean.setTemplateNum(templateNum);
		// The variables are stored as one JSON string; null stays null rather than becoming text,
		// and an empty map is written as {}.
		bean.setVars(vars == null ? null : JSON.toJSONString(vars));
		bean.setAppCode(appCode);
		bean.setSendUser(sendUser);
		bean.setChannel(channel);
		bean.setSendTime(sendTime);
		bean.setCreateStaff(createStaff);
		bean.setRemark(remark);
		bean.setStatus("0");
		bean.setCreateTime(new Date());
		// An exception from save propagates out of this method, so no success result is built for
		// a row that failed to save.
		save(bean);
		SmsSendResult sms = new SmsSendResult();
		sms.setSuccess(true);
		sms.setMsgid(bean.getMsgId());
		sms.setMessage("已加入发送队列");
		DubboResult<SmsSendResult> result = new DubboResult<SmsSendResult>();
		result.setT(sms);
		result.setSucResult();
		return result;
	}
}
