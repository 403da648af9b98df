/*
 * Drives the activity detail endpoints through MockMvc against the database. It covers detail
 * text, the view and collect counters, status, the map key, comments and consultations. A @Before
 * seeds activity 9901 with member act_u1, guarded by an existence check, and login places a member
 * object in the session under WebUser for the endpoints that need one. Because rows can outlive a
 * test, the counter checks compare values before and after a call, read with the count helper,
 * rather than fixed numbers.
 */
package com.mellerex.ehome.front.activity;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;

import com.mellerex.ehome.ehomeserver.module.pojo.member.WebAccount;
import com.mellerex.ehome.front.WebTestBase;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;

/** 活动详情、收藏、评论、咨询（测试自建活动 9901 和用户 act_u1） */
public class ActivityDetailExtControllerTest extends WebTestBase {

	@Autowired
	JdbcTemplate jdbcTemplate;

	@Before
	public void rows() {
		// Only activity 9901 is checked. If it exists, the detail row, user and account are taken
		// as present too, and none of the four inserts run.
		if (jdbcTemplate.queryForObject("select count(*) from activity_base_info where ACTIVITY_ID=9901", Integer.class) == 0) {
			jdbcTemplate.update("insert into activity_base_info (ACTIVITY_ID, ACTIVITY_NAME, ACTIVITY_TYPE_ID, IS_COLLECT, IS_FREE, ACTIVITY_NUMBER,"
					+ " ACTIVITY_STATUS) values (9901, '测试活动', 902, 1, 0, 10, 'A6')");
			jdbcTemplate.update("insert into activity_detail (ACTIVITY_ID, ACTIVITY_DETAIL) values (9901, '测试详情')");
			jdbcTemplate.update("insert into web_user (WEB_USER_ID, NICK_NAME, HEAD_URL) values ('act_u1', '活动测试员', '/head/act_u1.png')");
			jdbcTemplate.update("insert into web_account (ACCOUNT_ID, WEB_USER_ID, ACCOUNT_STATUS, INTEGRAL_CUMULATIVE) values ('act_acc_u1', 'act_u1', '1', 0)");
		}
	}

	/**
	 * No login request is made; the session just carries a WebUserExt with id act_u1 and account
	 * status 1, matching the seeded account.
	 */
	private MockHttpSession login() {
		WebUserExt user = new WebUserExt();
		user.setWebUserId("act_u1");
		user.setNickName("活动测试员");
		WebAccount account = new WebAccount();
		account.setAccountStatus("1");
		user.setAccount(account);
		MockHttpSession session = new MockHttpSession();
		session.setAttribute("WebUser", user);
		return session;
	}

	/**
	 * queryForObject with Integer.class needs exactly one row, which the count and
	 * coalesce(max(...),0) queries here always return.
	 */
	private int count(String sql) {
		return jdbcTemplate.queryForObject(sql, Integer.class);
	}

	@Test
	public void detailShowsTextAndMinimumCost() throws Exception {
		// Activities 9001 and 9002 come from the shared seed data, not from rows(). The detail
		// text must come back with its HTML markup unchanged, and 9002's cost is expected as 10.0.
		mvc.perform(get("/activityDetail/getActivityDetail").param("activityId", "9001"))
				.andExpect(jsonPath("$.rows[0].activityName").value("社区篮球友谊赛"))
				.andExpect(jsonPath("$.rows[0].activityDetail").value("<p>比赛时间：上午九点开赛，每队5人。</p>"));
		mvc.perform(get("/activityDetail/getActivityDetailById").param("activityId", "9002"))
				.andExpect(jsonPath("$.rows[0].costNumber").value(10.0));
	}

	@Test
	public void everyDetailViewAddsOneSight() throws Exception {
		// coalesce turns a missing activity_record row into 0, so the first view of a fresh
		// activity is checked as going from 0 to 1.
		String sights = "select coalesce(max(SIGHT_NUMBER),0) from activity_record where ACTIVITY_ID=9901";
		int before = count(sights);
		mvc.perform(get("/activityDetail/getActivityDetailById").param("activityId", "9901")).andExpect(jsonPath("$.rows[0].activityId").value(9901));
		assertEquals(before + 1, count(sights));
	}

	@Test
	public void statusAndMapKey() throws Exception {
		mvc.perform(get("/activityDetail/getActivityStatus").param("activityId", "9001"))
				.andExpect(jsonPath("$.pojo.activityStatus").value("A6"));
		mvc.perform(get("/activityDetail/getMapKey")).andExpect(jsonPath("$.data").value("ehome_map_key"));
	}

	@Test
	public void collectThenUncollect() throws Exception {
		MockHttpSession session = login();
		String collects = "select coalesce(max(COLLECT_NUMBER),0) from activity_record where ACTIVITY_ID=9901";
		int before = count(collects);
		// Saving must raise the collect counter by one and deleting must restore it. The lookup
		// must switch from a body with key true and objId 9901 to resultCode False.
		mvc.perform(get("/activityDetail/saveActivityCollection").param("activityId", "9901").session(session))
				.andExpect(jsonPath("$.resultCode").value("Success"));
		mvc.perform(get("/activityDetail/getActivityCollection").param("activityId", "9901").session(session))
				.andExpect(jsonPath("$.true").value(true)).andExpect(jsonPath("$.pojo.objId").value("9901"))
				.andExpect(jsonPath("$.rows[0].objId").value("9901"));
		assertEquals(before + 1, count(collects));
		mvc.perform(get("/activityDetail/deleteActivityCollection").param("activityId", "9901").session(session))
				.andExpect(jsonPath("$.resultCode").value("Success"));
		mvc.perform(get("/activityDetail/getActivityCollection").param("activityId", "9901").session(session))
				.andExpect(jsonPath("$.resultCode").value("False"));
		assertEquals(before, count(collects));
	}

	@Test
	public void commentTypeMustBeInTheDictionary() throws Exception {
		// An objType that is not in the comment-type dictionary is refused with resultCode -2.
		mvc.perform(post("/activityDetail/saveActivityComment").param("objId", "9901").param("objType", "NOPE")
				.param("commentText", "好").session(login())).andExpect(jsonPath("$.resultCode").value("-2"));
	}

	@Test
	public void commentIsSavedPendingWithPointsAndLog() throws Exception {
		mvc.perform(post("/activityDetail/saveActivityComment").param("objId", "9901").param("objType", "ACTI")
				.param("commentText", "期待参加").session(login())).andExpect(jsonPath("$.resultCode").value("Success"));
		// The new comment is stored with COMMENT_STATUS 0. Points and the USER_SAVE_COMMENT
		// operation row are only checked with > 0, since they accumulate for act_u1.
		assertEquals(1, count("select count(*) from user_comment where OBJ_ID='9901' and COMMENT_TEXT='期待参加' and COMMENT_STATUS='0'"));
		assertEquals(true, count("select count(*) from user_integral where WEB_USER_ID='act_u1'") > 0);
		assertEquals(true, count("select count(*) from user_operation where WEB_USER_ID='act_u1' and OPERATION_CODE='USER_SAVE_COMMENT'") > 0);
	}

	@Test
	public void commentListsShowAuditedCommentsNewestFirst() throws Exception {
		// Four audited comments (status 1), one day apart, give a clear newest-first order from
		// 评论4 down to 评论1. The extra status-0 row, which has no author, must stay out of every
		// list and count.
		for (int i = 1; i <= 4; i++) {
			jdbcTemplate.update("insert into user_comment (COMMENT_UID, OBJ_ID, OBJ_TYPE, WEB_USER_ID, COMMENT_TEXT, COMMENT_TIME, COMMENT_STATUS)"
					+ " values (?, '9901', 'ACTI', 'act_u1', ?, ?, '1')", "act_cmt_" + i, "评论" + i, "2024-05-0" + i + " 10:00:00");
		}
		jdbcTemplate.update("insert into user_comment (COMMENT_UID, OBJ_ID, OBJ_TYPE, COMMENT_TEXT, COMMENT_STATUS) values ('act_cmt_0', '9901', 'ACTI', '待审', '0')");
		// The top-three list holds 评论4, 评论3 and 评论2, with the author's head image joined in from
		// web_user.
		mvc.perform(get("/activityDetail/selectThreeActivityComment").param("activityId", "9901"))
				.andExpect(jsonPath("$.rows.length()").value(3)).andExpect(jsonPath("$.rows[0].commentText").value("评论4"))
				.andExpect(jsonPath("$.rows[0].headUrl").value("/head/act_u1.png"));
		// With page size 3, page 1 holds 评论4 to 评论2 and page 2 starts with 评论1. The total of 4
		// shows that pending comments, including any saved by the test above, are not counted.
		mvc.perform(get("/activityDetail/selectAllActivityComment").param("activityId", "9901").param("pageNum", "2").param("pageSize", "3"))
				.andExpect(jsonPath("$.rows[0].commentText").value("评论1")).andExpect(jsonPath("$.total").value(4));
		mvc.perform(get("/activityDetail/selectActivityTotalCommentNum").param("activityId", "9901"))
				.andExpect(jsonPath("$.rows[0].totalCommentNum").value(4));
	}

	@Test
	public void consultIsSavedAndListed() throws Exception {
		// The request parameter is spelled activelyId, like the ACTIVELY_ID column. The saved
		// consultation has STATE 0 yet is listed at once with the member's nickname, and it is
		// counted in both the list total and the total count.
		mvc.perform(post("/activityDetail/saveActivityConsult").param("activelyId", "9901").param("consultContent", "需要带什么？")
				.session(login())).andExpect(jsonPath("$.resultCode").value("Success"));
		assertEquals(1, count("select count(*) from activity_consult where ACTIVELY_ID=9901 and STATE='0'"));
		mvc.perform(get("/activityDetail/selectThreeActivityConsult").param("activityId", "9901"))
				.andExpect(jsonPath("$.rows[0].consultContent").value("需要带什么？")).andExpect(jsonPath("$.rows[0].nickName").value("活动测试员"));
		mvc.perform(get("/activityDetail/selectAllActivityConsult").param("activityId", "9901"))
				.andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows.length()").value(1));
		mvc.perform(get("/activityDetail/selectActivityTotalConsultNum").param("activityId", "9901"))
				.andExpect(jsonPath("$.rows[0].totalConsultNum").value(1));
	}
}
