/*
 * Checks the /api signature rules and call logging. Each refusal has its own result code: 1001 for
 * a missing or malformed Authorization header, 1002 for an old timestamp, 1003 for an unknown
 * client and 1004 for a wrong signature. Tested calls are logged in ap_ser_client_log with
 * LOG_TYPE 0 when they pass and 1 when they are refused. signed builds a request and call returns
 * the value at one JSON path.
 */
package com.mellerex.ehome.front.filter;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.Base64;
import java.util.Date;

import org.junit.Test;
import org.springframework.http.MediaType;

import com.mellerex.ehome.front.api.ApiTestBase;

/**
 * /api 的签名规则（LogInterceptor）及调用日志 ap_ser_client_log（AutoProxyCreator + LogInterceptor）
 */
public class LogInterceptorTest extends ApiTestBase {

	private static final String URL = "/api/webmember/query";

	/**
	 * Counts log rows for this URL, client code and log type. Tests compare before and after
	 * because rows from other tests remain.
	 */
	private int logs(String userCode, String logType) {
		return jdbcTemplate.queryForObject("select count(*) from ap_ser_client_log where SERVER_NAME = ? and USER_CODE = ? and LOG_TYPE = ?",
				Integer.class, URL, userCode, logType);
	}

	@Test
	public void goodCallPassesAndIsLogged() throws Exception {
		int before = logs("dst", "0");
		// A result outside 1001-1004 shows the request passed the signature checks and reached the
		// endpoint.
		assertEquals("4003", call(signed(URL, "{\"mobile\":\"13900006001\"}"), "$.resultCode"));
		assertEquals(before + 1, logs("dst", "0"));
	}

	@Test
	public void missingOrMalformedAuthorizationIsRefused() throws Exception {
		assertEquals("1001", call(post(URL).contentType(MediaType.APPLICATION_JSON).content("{}"), "$.resultCode"));
		// A header holding only the Base64 client code, with no time part, counts as malformed.
		String noTime = Base64.getEncoder().encodeToString("dst".getBytes());
		assertEquals("1001", call(post(URL).contentType(MediaType.APPLICATION_JSON).content("{}").header("Authorization", noTime), "$.resultCode"));
	}

	@Test
	public void oldTimestampIsRefused() throws Exception {
		// A timestamp 5001 minutes in the past is refused as too old.
		Date old = new Date(System.currentTimeMillis() - 5001L * 60 * 1000);
		assertEquals("1002", call(signed(URL, "{}", "dst", "123456", old), "$.resultCode"));
	}

	@Test
	public void unknownClientIsRefusedAndLogged() throws Exception {
		assertEquals("1003", call(signed(URL, "{}", "api_nobody", "123456", new Date()), "$.resultCode"));
		// The client code api_nobody is used only here, so exactly one refused-call row is
		// expected.
		assertEquals(1, logs("api_nobody", "1"));
	}

	@Test
	public void wrongSigIsRefused() throws Exception {
		int before = logs("dst", "1");
		// The same client with a different secret value fails the signature check.
		assertEquals("1004", call(signed(URL, "{}", "dst", "654321", new Date()), "$.resultCode"));
		assertEquals(before + 1, logs("dst", "1"));
	}
}
