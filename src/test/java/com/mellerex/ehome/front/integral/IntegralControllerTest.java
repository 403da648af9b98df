/*
 * Checks that the points endpoints return a member's cumulative total from web_account and today's
 * user_integral entries grouped by rule. Rows are written through jdbcTemplate after login, and
 * both endpoints are then called with that same logged-in session.
 */
package com.mellerex.ehome.front.integral;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.Date;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.mellerex.ehome.front.behavior.BehaviorTestBase;

/** 我的积分账户与今日积分 */
public class IntegralControllerTest extends BehaviorTestBase {

	@Test
	public void myAccountAndTodaysPoints() throws Exception {
		MockHttpSession session = login("behav_iu1");
		jdbcTemplate.update("update web_account set INTEGRAL_CUMULATIVE=4 where WEB_USER_ID='behav_iu1'");
		for (int i = 0; i < 2; i++) {
			// Two entries of 2 points each share one rule id and both carry the current time, so
			// the day view is expected to merge them into one row: total 1, dayIntegral 2 + 2 = 4.
			jdbcTemplate.update("insert into user_integral (INTEGRAL_UID, WEB_USER_ID, INTEGRAL_ADD_REDUCE, INTEGRAL_RULE_UID, CREATE_TIME) values (?,'behav_iu1',2,'behav_rule_comment',?)", "behav_ii" + i, new Date());
		}
		mvc.perform(get("/Integral/PersonIntegral").session(session)).andExpect(jsonPath("$.pojo.integralCumulative").value(4));
		mvc.perform(get("/Integral/getPersonIntegralDay").session(session)).andExpect(jsonPath("$.total").value(1))
				.andExpect(jsonPath("$.rows[0].integralRuleCode").value("comment")).andExpect(jsonPath("$.rows[0].dayIntegral").value(4));
	}
}
