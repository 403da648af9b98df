/*
 * Exercises the live endpoints for the paged list, the live room page, reminders, likes, the
 * session user and highlight articles. The @Before method deletes and reseeds rows with live ids
 * 13900 to 13999 and ids tied to live_user or the live_ prefix. Each test therefore starts from
 * the same two lives, 13901 with status '3' and 13902 with status '2', and one stat row for 13901.
 * Member cases pass the shared session, which holds a WebUserExt under WebUser, and guest cases
 * leave it out.
 */
package com.mellerex.ehome.front.live;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;

import com.mellerex.ehome.front.WebTestBase;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;

public class LiveControllerTest extends WebTestBase {

	@Autowired
	JdbcTemplate jdbcTemplate;

	/**
	 * JUnit 4 builds a new test instance for each test method, so each test gets a fresh session,
	 * and the WebUser set in rows does not carry over.
	 */
	MockHttpSession session = new MockHttpSession();

	@Before
	public void rows() {
		// Deleting before inserting means rows left by an earlier failed run cannot clash with the
		// fixed ids below.
		jdbcTemplate.update("delete from tb_vm_video where LIVE_ID between 13900 and 13999");
		jdbcTemplate.update("delete from live_stat where LIVE_ID between 13900 and 13999");
		jdbcTemplate.update("delete from live_review where LIVE_ID between 13900 and 13999");
		jdbcTemplate.update("delete from live_remind where WEB_USER_ID='live_user'");
		jdbcTemplate.update("delete from im_info where INFO_ID like 'live_%'");
		// Start times far in the future put these two lives at the top of a newest-first list,
		// with 13901 ahead because it starts a day after 13902. This holds only while no other row
		// in tb_vm_video starts later.
		jdbcTemplate.update("insert into tb_vm_video (LIVE_ID, STATUS, START_TIME, TITLE) values (13901, '3', '2099-01-02 10:00:00', '直播一')");
		jdbcTemplate.update("insert into tb_vm_video (LIVE_ID, STATUS, START_TIME, TITLE) values (13902, '2', '2099-01-01 10:00:00', '直播二')");
		// Only 13901 gets a stat row, and the like test relies on 13902 having none.
		jdbcTemplate.update("insert into live_stat (LIVE_ID, TOTAL_NUMBER, THUMP_UP_NUMBER) values (13901, 7, 3)");
		WebUserExt user = new WebUserExt();
		user.setWebUserId("live_user");
		session.setAttribute("WebUser", user);
	}

	@Test
	public void liveListIsPagedNewestFirstWithStats() throws Exception {
		// The expected total is the count of the whole table, not just the two seeded lives,
		// because the list endpoint takes no filter. pageSize 2 then cuts rows down to the two
		// 2099 lives.
		int all = jdbcTemplate.queryForObject("select count(*) from tb_vm_video", Integer.class);
		mvc.perform(get("/live/getLiveList").param("pageSize", "2"))
				.andExpect(jsonPath("$.resultCode").value("Success"))
				.andExpect(jsonPath("$.total").value(all))
				.andExpect(jsonPath("$.rows.length()").value(2))
				.andExpect(jsonPath("$.rows[0].liveId").value(13901))
				.andExpect(jsonPath("$.rows[0].totalNumber").value(7))
				.andExpect(jsonPath("$.rows[0].thumbUpNumber").value(3))
				.andExpect(jsonPath("$.rows[1].liveId").value(13902));
	}

	@Test
	public void liveRoomShowsTheLiveAndTheMembersReminder() throws Exception {
		jdbcTemplate.update("insert into live_remind (REMIND_ID, LIVE_ID, WEB_USER_ID) values ('live_r1', 13902, 'live_user')");
		// The remind row inserted just above matches both live 13902 and the session user, so
		// remindState is expected to be "1".
		mvc.perform(get("/live/showLive/13902").session(session))
				.andExpect(view().name("/live/zhibo-detail"))
				.andExpect(model().attribute("liveId", "13902"))
				.andExpect(model().attribute("remindState", "1"))
				.andExpect(content().string(containsString("直播二")));
	}

	@Test
	public void reminderStateOnlyForUpcomingLivesAndZeroForGuests() throws Exception {
		// A guest on the status '2' live is expected to get remindState "0". On the status '3'
		// live, remindState is left out of the model even when a member is logged in.
		mvc.perform(get("/live/showLive/13902")).andExpect(model().attribute("remindState", "0"));
		mvc.perform(get("/live/showLive/13901").session(session))
				.andExpect(model().attributeDoesNotExist("remindState"))
				.andExpect(content().string(containsString("直播一")));
	}

	@Test
	public void remindOpensOnceAndCancelsForMembersOnly() throws Exception {
		String count = "select count(*) from live_remind where LIVE_ID=13902 and WEB_USER_ID='live_user'";
		// Without a session the call answers with data "nologin", and the count checked later
		// shows that it wrote no row.
		mvc.perform(get("/live/operationRemind?liveId=13902&operate=open")).andExpect(jsonPath("$.data").value("nologin"));
		mvc.perform(get("/live/operationRemind?liveId=13902&operate=open").session(session)).andExpect(jsonPath("$.status").value(200));
		// A repeated open is sent on purpose, and the count of 1 below shows that the duplicate
		// adds no second row.
		mvc.perform(get("/live/operationRemind?liveId=13902&operate=open").session(session));
		assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject(count, Integer.class));
		mvc.perform(get("/live/operationRemind?liveId=13902&operate=cancel").session(session));
		assertEquals(Integer.valueOf(0), jdbcTemplate.queryForObject(count, Integer.class));
	}

	@Test
	public void likeAddsOneAndStartsAMissingCount() throws Exception {
		// 13901 starts with THUMP_UP_NUMBER 3, so one like makes it 4. 13902 has no stat row, so
		// the like is expected to create one with 1.
		mvc.perform(get("/live/thumpUpAddOne?liveId=13901")).andExpect(jsonPath("$.status").value(200));
		mvc.perform(get("/live/thumpUpAddOne?liveId=13902"));
		String likes = "select THUMP_UP_NUMBER from live_stat where LIVE_ID=?";
		assertEquals(Integer.valueOf(4), jdbcTemplate.queryForObject(likes, Integer.class, 13901));
		assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject(likes, Integer.class, 13902));
	}

	@Test
	public void userInfoIsTheSessionUser() throws Exception {
		mvc.perform(get("/live/getUserInfo").session(session)).andExpect(jsonPath("$.data.webUserId").value("live_user"));
		// With no session there is no WebUser, and the response carries no data field.
		mvc.perform(get("/live/getUserInfo")).andExpect(jsonPath("$.data").doesNotExist());
	}

	@Test
	public void reviewListsTheArticlesOfOnShelfHighlights() throws Exception {
		// Three reviews on 13901 cover each case. rv1 is on shelf (status 1) with an existing
		// article. rv2 has status 0. rv3 is on shelf but points at an INFO_ID with no im_info row.
		// Only rv1 is expected in the result.
		jdbcTemplate.update("insert into im_info (INFO_ID, INFO_TITLE) values ('live_info_1', '看点一')");
		jdbcTemplate.update("insert into im_info (INFO_ID, INFO_TITLE) values ('live_info_2', '已下架')");
		jdbcTemplate.update("insert into live_review (REVIEW_ID, LIVE_ID, INFO_ID, STATUS) values ('live_rv1', 13901, 'live_info_1', 1)");
		jdbcTemplate.update("insert into live_review (REVIEW_ID, LIVE_ID, INFO_ID, STATUS) values ('live_rv2', 13901, 'live_info_2', 0)");
		jdbcTemplate.update("insert into live_review (REVIEW_ID, LIVE_ID, INFO_ID, STATUS) values ('live_rv3', 13901, 'live_info_gone', 1)");
		mvc.perform(get("/live/getReview/13901"))
				.andExpect(jsonPath("$.data.length()").value(1))
				.andExpect(jsonPath("$.data[0].infoTitle").value("看点一"));
	}
}
