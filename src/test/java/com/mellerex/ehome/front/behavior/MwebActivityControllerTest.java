/*
 * Tests the member's own activity pages: enrollment list and detail, check-in, cancellation and
 * removal, collected activities, and comments with consultations. Each test seeds rows with enrol
 * or plain inserts, drives the controller with the logged-in session, and reads back enroll states
 * or row counts. The states used here go from S0A to SIGN on check-in, from S0A to S0E on
 * cancellation, and from S0D to S0F on removal.
 */
package com.mellerex.ehome.front.behavior;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.Date;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

/** 我的活动：报名、签到、取消，收藏与评论（活动 1001 免费、1002 付费，见 data.sql） */
public class MwebActivityControllerTest extends BehaviorTestBase {

	/**
	 * Inserts a one-ticket, zero-cost enrollment dated now with the given state. The caller
	 * supplies the ENROLL_ID, so each test picks its own numbers.
	 */
	private void enrol(long enrollId, String userId, long activityId, String state) {
		jdbcTemplate.update("insert into activity_enroll (ENROLL_ID, ENROLL_DATE, ACTIVITY_ID, WEB_USER_ID, ENROLL_COST, ENROLL_STATE, TICKET_NUMBER)"
				+ " values (?,?,?,?,0,?,1)", enrollId, new Date(), activityId, userId, state);
	}

	private String state(long enrollId) {
		return jdbcTemplate.queryForObject("select ENROLL_STATE from activity_enroll where ENROLL_ID=?", String.class, enrollId);
	}

	@Test
	public void myEnrolmentsListAndDetailOwnOnly() throws Exception {
		MockHttpSession session = login("behav_au1");
		// A second member enrolled in the same activity shows that the list holds only the session
		// user's rows (total 1). It also shows that the other member's enrollment id leads to the
		// ERROR view.
		login("behav_au2");
		enrol(12001, "behav_au1", 1001, "S0A");
		enrol(12002, "behav_au2", 1001, "S0A");
		mvc.perform(get("/activity/showActivityEnroll").session(session).param("pageSize", "10").param("pageNum", "1"))
				.andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].enrollStateName").value("报名成功"))
				.andExpect(jsonPath("$.rows[0].activityBaseInfo.activityName").value("社区义诊")).andExpect(jsonPath("$.rows[0].isFreeName").value("免费"));
		mvc.perform(get("/activity/orderActivityView").session(session).param("enrollId", "12001")).andExpect(view().name("mine/personal-myactivity-info"));
		mvc.perform(get("/activity/orderActivityView").session(session).param("enrollId", "12002")).andExpect(view().name("ERROR"));
	}

	@Test
	public void checkInOnce() throws Exception {
		MockHttpSession session = login("behav_au3");
		enrol(12003, "behav_au3", 1001, "S0A");
		mvc.perform(get("/activity/orderCheck").session(session).param("activityId", "1001")).andExpect(view().name("mine/personal-myactivity-infoCheck"));
		// This user has no enrollment for activity 1002, so orderCheck redirects to the none page
		// instead of the check-in view.
		mvc.perform(get("/activity/orderCheck").session(session).param("activityId", "1002")).andExpect(redirectedUrl("/html/common/none.html"));
		mvc.perform(post("/activity/orderCheckAjax").session(session).param("enrollId", "12003")).andExpect(jsonPath("$.resultReason").value("签到成功"));
		// A second check-in of the same enrollment is refused, and one activity_sign row remains.
		mvc.perform(post("/activity/orderCheckAjax").session(session).param("enrollId", "12003")).andExpect(jsonPath("$.resultReason").value("您已经签到过了，请刷新后再试！"));
		assertEquals("SIGN", state(12003));
		assertEquals(1, count("select count(*) from activity_sign where ENROLL_ID=12003 and WEB_USER_ID='behav_au3'"));
	}

	@Test
	public void cancelApplicationThenRemove() throws Exception {
		MockHttpSession session = login("behav_au4");
		enrol(12004, "behav_au4", 1001, "S0A");
		enrol(12005, "behav_au4", 1002, "S0D");
		mvc.perform(get("/activity/orderActivityCancelFrist").session(session).param("enrollId", "12004")).andExpect(view().name("mine/personal-myactivity-cancel"));
		// The view depends on the enrollment state. S0A gives the cancel form, S0D gives the
		// detail view, and after cancelling (S0E) the cancel-a view appears.
		mvc.perform(get("/activity/orderActivityCancelFrist").session(session).param("enrollId", "12005")).andExpect(view().name("mine/personal-myactivity-info"));
		// Cancelling the S0D enrollment is refused. The same call for the S0A one succeeds, stores
		// the reason and moves it to S0E.
		mvc.perform(post("/activity/orderCancelComitActivityAjax").session(session).param("enrollId", "12005").param("reason", "r"))
				.andExpect(jsonPath("$.resultCode").value("Errror"));
		mvc.perform(post("/activity/orderCancelComitActivityAjax").session(session).param("enrollId", "12004").param("reason", "有事"))
				.andExpect(jsonPath("$.resultCode").value("Success"));
		assertEquals("S0E", state(12004));
		assertEquals(1, count("select count(*) from activity_cancel where ENROLL_ID=12004 and APPLY_REASON='有事'"));
		mvc.perform(get("/activity/orderActivityCancelFrist").session(session).param("enrollId", "12004")).andExpect(view().name("mine/personal-myactivity-cancel-a"));
		// Removal works on the S0D enrollment that could not be cancelled and sets it to S0F.
		mvc.perform(post("/activity/removeorderActivityAjax").session(session).param("enrollId", "12005")).andExpect(jsonPath("$.resultCode").value("Success"));
		assertEquals("S0F", state(12005));
	}

	@Test
	public void myCollectedActivitiesAndPointsPage() throws Exception {
		MockHttpSession session = login("behav_au5");
		// The collection row is inserted directly with type ACTI, so the list reads seeded data
		// without going through the save endpoint.
		jdbcTemplate.update("insert into user_collection (COLLECTION_UID, OBJ_TYPE, OBJ_ID, WEB_USER_ID, COLLECTION_TIME) values ('behav_ac5','ACTI','1002','behav_au5',?)", new Date());
		mvc.perform(get("/activity/activityCollection").session(session)).andExpect(view().name("mine/personal-myactivity"));
		mvc.perform(get("/activity/activityCollectionAjax").session(session)).andExpect(jsonPath("$.total").value(1))
				.andExpect(jsonPath("$.rows[0].activityBaseInfo.activityName").value("亲子手工课")).andExpect(jsonPath("$.rows[0].isFreeName").value("收费"))
				.andExpect(jsonPath("$.rows[0].statusName").value("报名中"));
		mvc.perform(get("/activity/").session(session)).andExpect(view().name("mine/personal-integral3"));
	}

	@Test
	public void myActivityCommentsAndConsultsListedAndDeleted() throws Exception {
		MockHttpSession session = login("behav_au6");
		jdbcTemplate.update("insert into user_comment (COMMENT_UID, OBJ_ID, OBJ_TYPE, WEB_USER_ID, COMMENT_TEXT, COMMENT_TIME, COMMENT_STATUS) values ('behav_acm6','1001','ACTI','behav_au6','好',?,'1')", new Date());
		jdbcTemplate.update("insert into activity_consult (CONSULT_ID, ACTIVELY_ID, WEB_USER_ID, CONSULT_CONTENT, CONSULT_DATE, STATE) values (12006,1001,'behav_au6','几点?',?,'0')", new Date());
		mvc.perform(get("/activity/activityComment").session(session)).andExpect(view().name("mine/personal-comment-activity"));
		// Comments and consultations come back in one list of total 2. The ACTI comment with
		// status 1 shows as 已审核, the consult with state 0 shows as 待回复, and the first row is
		// titled with the activity name.
		mvc.perform(get("/activity/activityPersonCommentList").session(session)).andExpect(jsonPath("$.total").value(2))
				.andExpect(jsonPath("$.rows[?(@.objType=='CONSULT')].commentStatusName").value("待回复"))
				.andExpect(jsonPath("$.rows[?(@.objType=='ACTI')].commentStatusName").value("已审核"))
				.andExpect(jsonPath("$.rows[0].articleTitle").value("社区义诊"));
		// commentObj is a JSON array that mixes an ACTI comment and a CONSULT entry. One request
		// removes both, as the zero total across the two tables shows.
		mvc.perform(post("/activity/DeleteInformationComment").session(session)
				.param("commentObj", "[{\"commentUid\":\"behav_acm6\",\"objType\":\"ACTI\"},{\"commentUid\":\"12006\",\"objType\":\"CONSULT\"}]"))
				.andExpect(jsonPath("$.resultCode").value("Success"));
		assertEquals(0, count("select count(*) from user_comment where WEB_USER_ID='behav_au6'") + count("select count(*) from activity_consult where WEB_USER_ID='behav_au6'"));
	}
}
