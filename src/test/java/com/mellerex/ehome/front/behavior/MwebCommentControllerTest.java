/*
 * Drives the comment endpoints through MockMvc with logged-in sessions and checks their effects in
 * the database with count queries. Each test seeds its own article and users with distinct behav_
 * ids, so tests do not share rows. Comments are posted through the comment helper. New comments
 * land with status '0', so approval is done by SQL where a test needs it. Listing, paging and
 * deletion are checked against both the JSON reply and the rows that remain.
 */
package com.mellerex.ehome.front.behavior;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

/** 资讯评论 */
public class MwebCommentControllerTest extends BehaviorTestBase {

	/**
	 * Posts one INFO comment on infoId as the session's user and fails the test unless resultCode
	 * is Success, so later assertions can rely on the row existing.
	 */
	private void comment(MockHttpSession session, String infoId, String text) throws Exception {
		mvc.perform(post("/usercomment/saveInformationComment").session(session).param("objId", infoId).param("objType", "INFO")
				.param("commentText", text)).andExpect(jsonPath("$.resultCode").value("Success"));
	}

	@Test
	public void commentIsStoredPendingWithAreaPointsAndLog() throws Exception {
		article("behav_c1");
		MockHttpSession session = login("behav_cu1");
		comment(session, "behav_c1", "好文章");
		// A new comment is stored as pending (status '0') and carries area 430100 and the poster's
		// user id.
		assertEquals(1, count("select count(*) from user_comment where OBJ_ID='behav_c1' and COMMENT_STATUS='0' and AREA_ID='430100' and WEB_USER_ID='behav_cu1'"));
		// count returns the single selected value, so this checks that one comment leaves the
		// account with 2 cumulative points.
		assertEquals(2, count("select INTEGRAL_CUMULATIVE from web_account where WEB_USER_ID='behav_cu1'"));
		// The article's comment counter in im_collect goes up to 1.
		assertEquals(1, count("select COMMENT_NUMBER from im_collect where OBJ_ID='behav_c1'"));
		assertEquals(1, count("select count(*) from user_operation where WEB_USER_ID='behav_cu1' and OPERATION_CODE='USER_SAVE_COMMENT'"));
	}

	@Test
	public void commentNeedsAKnownTypeAndArticle() throws Exception {
		article("behav_c2");
		MockHttpSession session = login("behav_cu2");
		// An unknown objType is refused with -2, while a valid type on an article id that does not
		// exist is refused with -1.
		mvc.perform(post("/usercomment/saveInformationComment").session(session).param("objId", "behav_c2").param("objType", "NOPE")
				.param("commentText", "x")).andExpect(jsonPath("$.resultCode").value("-2"));
		mvc.perform(post("/usercomment/saveInformationComment").session(session).param("objId", "behav_none").param("objType", "INFO")
				.param("commentText", "x")).andExpect(jsonPath("$.resultCode").value("-1"));
		// Neither refused request may leave a comment row.
		assertEquals(0, count("select count(*) from user_comment where WEB_USER_ID='behav_cu2'"));
	}

	@Test
	public void articleShowsOnlyApprovedCommentsPaged() throws Exception {
		article("behav_c3");
		MockHttpSession session = login("behav_cu3");
		for (int i = 0; i < 3; i++) {
			comment(session, "behav_c3", "评论" + i);
		}
		// Approves every comment except '评论2', which leaves two approved and one pending, so the
		// list below must report a total of 2.
		jdbcTemplate.update("update user_comment set COMMENT_STATUS='1' where OBJ_ID='behav_c3' and COMMENT_TEXT<>'评论2'");
		mvc.perform(get("/usercomment/ShowInfoComment").session(session)).andExpect(view().name("/microwebsite/html/comment-list.html"))
				.andExpect(request().attribute("user", session.getAttribute("WebUser"))).andExpect(status().isOk());
		// No session is sent here. pageSize 1 returns one row while total still counts both
		// approved comments, and each row carries the article title.
		mvc.perform(get("/usercomment/InformationCommentList").param("objId", "behav_c3").param("pageSize", "1"))
				.andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.rows.length()").value(1))
				.andExpect(jsonPath("$.rows[0].articleTitle").value("标题behav_c3"));
	}

	@Test
	public void myCommentsAreListedAndOnlyMineDeleted() throws Exception {
		article("behav_c4");
		MockHttpSession me = login("behav_cu4");
		MockHttpSession other = login("behav_cu5");
		comment(me, "behav_c4", "我的");
		comment(other, "behav_c4", "别人的");
		// Only the caller's own comment is listed, still pending, and its status is shown as 待审核.
		mvc.perform(get("/usercomment/PersonCommentList").session(me)).andExpect(jsonPath("$.total").value(1))
				.andExpect(jsonPath("$.rows[0].commentStatusName").value("待审核"));
		String theirs = jdbcTemplate.queryForObject("select COMMENT_UID from user_comment where WEB_USER_ID='behav_cu5'", String.class);
		// Asking to delete only another user's comment gives ParamError.
		mvc.perform(post("/usercomment/DeleteInformationComment").session(me).param("commentUids", theirs))
				.andExpect(jsonPath("$.resultCode").value("ParamError"));
		String mine = jdbcTemplate.queryForObject("select COMMENT_UID from user_comment where WEB_USER_ID='behav_cu4'", String.class);
		// A list holding both ids succeeds, but the counts below show that only the caller's row
		// is removed.
		mvc.perform(post("/usercomment/DeleteInformationComment").session(me).param("commentUids", mine + "," + theirs))
				.andExpect(jsonPath("$.resultCode").value("Success"));
		assertEquals(0, count("select count(*) from user_comment where WEB_USER_ID='behav_cu4'"));
		assertEquals(1, count("select count(*) from user_comment where WEB_USER_ID='behav_cu5'"));
	}
}
