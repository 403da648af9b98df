/*
 * Tests the member API through signed requests. add returns a member_id, and modify and query work
 * by that id or by mobile. add takes the JSON path to read, so one helper yields either the id or
 * the result code.
 */
package com.mellerex.ehome.front.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * 调用方管理会员：新增、修改、查询
 */
public class WebmemberControllerTest extends ApiTestBase {

	private String add(String mobile, String path) throws Exception {
		return call(signed("/api/webmember/add", "{\"mobile\":\"" + mobile + "\",\"nick_name\":\"接口会员\",\"sex\":\"1\"}"), path);
	}

	@Test
	public void addModifyQuery() throws Exception {
		String id = add("13900006201", "$.data.member_id");
		String modify = "{\"member_id\":\"" + id + "\",\"mobile\":\"13900006201\",\"nick_name\":\"改名会员\",\"sex\":\"2\"}";
		assertEquals("0000", call(signed("/api/webmember/modify", modify), "$.resultCode"));
		assertEquals("改名会员", call(signed("/api/webmember/query", "{\"mobile\":\"13900006201\"}"), "$.data.nick_name"));
		assertEquals("13900006201", call(signed("/api/webmember/query", "{\"member_id\":\"" + id + "\"}"), "$.data.mobile"));
	}

	@Test
	public void addingAKnownMobileAnswersTheExistingMember() throws Exception {
		String id = add("13900006202", "$.data.member_id");
		// A repeated mobile answers 4002, and a third add with the same mobile still carries the
		// first member's id in data.
		assertEquals("4002", add("13900006202", "$.resultCode"));
		assertEquals(id, add("13900006202", "$.data.member_id"));
	}

	@Test
	public void modifyRefusesAMobileOfAnotherMemberAndAnUnknownMember() throws Exception {
		String id = add("13900006203", "$.data.member_id");
		add("13900006204", "$.resultCode");
		// Moving a member to a mobile held by another member answers 4002.
		assertEquals("4002", call(signed("/api/webmember/modify", "{\"member_id\":\"" + id + "\",\"mobile\":\"13900006204\"}"), "$.resultCode"));
		// An id with no member answers 4003.
		assertEquals("4003", call(signed("/api/webmember/modify", "{\"member_id\":\"api_nomember\",\"mobile\":\"13900006205\"}"), "$.resultCode"));
	}
}
