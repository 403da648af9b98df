/*
 * Issues an SMS verification code. It validates the template number, stores a fresh six-digit code
 * with a ten-minute expiry, then queues the message. It reports success only if the queueing call
 * and its inner send result both succeed. The stored record is what
 * WebUserExtServiceImpl.checkCode later matches and marks as used.
 */
package com.mellerex.ehome.microwebsite.serviceext.login.impl;

import java.security.SecureRandom;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.member.WebIdentifyingc;
import com.mellerex.ehome.ehomeserver.module.service.IWebIdentifyingcService;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.login.WebIdentifyingcExt;
import com.mellerex.ehome.microwebsite.pojoext.msg.SmsSendResult;
import com.mellerex.ehome.microwebsite.serviceext.login.IWebIdentifyingcExtService;
import com.mellerex.ehome.microwebsite.serviceext.msg.ISendSmsService;

/**
 * 验证码ext 服务实现类
 *
 */
@Service
public class WebIdentifyingcExtServiceImpl implements IWebIdentifyingcExtService {

	/** 验证码有效分钟数 */
	private static final int VALID_MINUTES = 10;

	/**
	 * One shared SecureRandom instance produces the codes for all calls.
	 */
	private static final SecureRandom RANDOM = new SecureRandom();

	@Autowired
	IWebIdentifyingcService webIdentifyingcService;
	@Autowired
	ISendSmsService sendSmsService;

	public WebIdentifyingcExt SendValidateCode(String mobile, String toUserId, String funCode, String templetCode, String identifyingIp) {
		WebIdentifyingcExt result = new WebIdentifyingcExt();
		int templateNum;
		try {
			// A null or non-numeric template code fails here, before any code is saved or any SMS
			// is queued.
			templateNum = Integer.parseInt(templetCode);
		} catch (NumberFormatException e) {
			result.setResultCode("Error");
			result.setResultReason("短信模板不正确");
			return result;
		}
		// nextInt(1000000) gives 0 to 999999, and %06d pads the result to six digits, so 4217
		// becomes "004217".
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		Date now = new Date();
		WebIdentifyingc bean = new WebIdentifyingc();
		bean.setIdentifyingUid(UUID.randomUUID().toString());
		bean.setMobile(mobile);
		bean.setIdentifyingCode(code);
		bean.setSendTime(now);
		// Expiry is 10 × 60 × 1000L = 600000 ms after the send time. The long literal keeps the
		// multiplication in long arithmetic.
		bean.setInvalidTime(new Date(now.getTime() + VALID_MINUTES * 60 * 1000L));
		// "0" is the unused flag that checkCode filters on; checkCode sets it to "1" once the code
		// passes.
		bean.setIsIdentifying("0");
		bean.setIdentifyingIp(identifyingIp);
		// The code is saved before sending, so the record exists even when the SMS step fails.
		webIdentifyingcService.save(bean);

		Map<String, Object> vars = new HashMap<String, Object>();
		vars.put("code", code);
		String content = "您的验证码是" + code + "，" + VALID_MINUTES + "分钟内有效。";
		DubboResult<SmsSendResult> sms = sendSmsService.addToSendQueueByTempId(mobile, templateNum, content, vars,
				"WEB", toUserId, "WEB", "", toUserId, funCode);
		result.setMobile(mobile);
		// Both the transport result and the inner SmsSendResult must report success; otherwise the
		// caller gets "Error".
		if (sms.isSuccess() && sms.getT().isSuccess()) {
			result.setResultCode("Success");
			result.setResultReason("发送成功");
		} else {
			result.setResultCode("Error");
			result.setResultReason("发送失败");
		}
		return result;
	}
}
