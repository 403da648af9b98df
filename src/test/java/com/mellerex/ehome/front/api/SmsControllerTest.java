/*
 * Tests the SMS API. A signed send must leave a row in sms_send_queue keyed by the returned
 * msg_id, and a templated send keeps its template number. A templated send without templateNum is
 * answered with 3002.
 */
package com.mellerex.ehome.front.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.jayway.jsonpath.JsonPath;

/**
 * 调用方发短信：写入发送队列
 */
public class SmsControllerTest extends ApiTestBase {

	@Test
	public void sendQueuesTheMessageAndAnswersOnce() throws Exception {
		String body = mvc.perform(signed("/api/sms/send", "{\"number\":\"13900006101\",\"content\":\"您好\"}")).andReturn()
				.getResponse().getContentAsString();
		// Splitting with limit -1 keeps trailing empty parts, so the part count minus one is the
		// number of times resultCode appears; 1 means the body carries it exactly once.
		assertEquals(1, body.split("resultCode", -1).length - 1);
		String msgId = JsonPath.read(body, "$.data.msg_id");
		assertEquals("13900006101", jdbcTemplate.queryForObject("select MOBILE from sms_send_queue where MSG_ID = ?", String.class, msgId));
	}

	@Test
	public void sendByTempIdQueuesTheTemplate() throws Exception {
		String msgId = call(signed("/api/sms/sendByTempId",
				"{\"number\":\"13900006102\",\"content\":\"验证码\",\"templateNum\":\"12\",\"vars\":{\"code\":\"1234\"}}"), "$.data.msg_id");
		assertEquals(Integer.valueOf(12), jdbcTemplate.queryForObject("select TEMPLATE_NUM from sms_send_queue where MSG_ID = ?", Integer.class, msgId));
	}

	@Test
	public void templateNumberIsRequired() throws Exception {
		assertEquals("3002", call(signed("/api/sms/sendByTempId", "{\"number\":\"13900006103\",\"content\":\"c\"}"), "$.resultCode"));
	}
}
