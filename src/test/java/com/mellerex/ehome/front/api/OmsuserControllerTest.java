/*
 * Tests the staff login API. Each test resets a sys_user row with password pw1, then logs in,
 * checks the login status or changes the password, all through signed requests. auth signs as
 * caller IOS with key 123456 and returns the login_id, which status passes on to logincheck.
 */
package com.mellerex.ehome.front.api;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

/**
 * APP 后台用户：登录、登录状态、改密码
 */
public class OmsuserControllerTest extends ApiTestBase {

	private void staff(String loginName) {
		// Deleting first lets the test rerun on the same database without a second row for the
		// same login name.
		jdbcTemplate.update("delete from sys_user where LOGIN_NAME = ?", loginName);
		jdbcTemplate.update("insert into sys_user (LOGIN_NAME, LOGIN_PASSWORD, STATUS) values (?, 'pw1', '1')", loginName);
	}

	private String auth(String loginName, String pwd) throws Exception {
		return call(signed("/api/omsuser/auth", "{\"login_name\":\"" + loginName + "\",\"pwd\":\"" + pwd + "\",\"Device_id\":\"dev1\"}",
				"IOS", "123456", new Date()), "$.data.login_id");
	}

	private String status(String loginId) throws Exception {
		return call(signed("/api/omsuser/logincheck", "{\"login_id\":\"" + loginId + "\"}"), "$.data.status");
	}

	@Test
	public void authOpensASessionThatLogincheckReports() throws Exception {
		staff("api_t_staff1");
		assertEquals("0", status(auth("api_t_staff1", "pw1")));
	}

	@Test
	public void aSecondAppLoginKicksTheFirst() throws Exception {
		staff("api_t_staff2");
		String first = auth("api_t_staff2", "pw1");
		auth("api_t_staff2", "pw1");
		// After a second login for the same staff, the first login_id reports status 3, where a
		// single login reports 0 in the test above.
		assertEquals("3", status(first));
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		staff("api_t_staff3");
		assertEquals("2003", call(signed("/api/omsuser/auth", "{\"login_name\":\"api_t_staff3\",\"pwd\":\"x\"}"), "$.resultCode"));
	}

	@Test
	public void modifypwdChangesThePasswordAndLogsIt() throws Exception {
		staff("api_t_staff4");
		String body = "{\"login_name\":\"api_t_staff4\",\"old_pwd\":\"pw1\",\"new_pwd\":\"pw2\"}";
		assertEquals("0000", call(signed("/api/omsuser/modifypwd", body), "$.resultCode"));
		assertEquals("pw2", jdbcTemplate.queryForObject("select LOGIN_PASSWORD from sys_user where LOGIN_NAME = 'api_t_staff4'", String.class));
		// The change is logged once under dst, the caller code that the two-argument signed uses,
		// not under the staff login name.
		assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject(
				"select count(*) from pa_uselog where PA_OPER_TYPE = 'STAFF_MODPWD' and CREATE_STAFF_ID = 'dst'", Integer.class));
	}
}
