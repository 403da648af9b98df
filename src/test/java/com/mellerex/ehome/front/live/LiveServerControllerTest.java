/*
 * Checks that the chat-server address for a live is built from configured settings plus a room
 * name kept in the static LiveServerController.map. It also checks that a ban matches only when
 * both the user and the live agree.
 */
package com.mellerex.ehome.front.live;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import com.mellerex.ehome.front.WebTestBase;

public class LiveServerControllerTest extends WebTestBase {

	@Autowired
	JdbcTemplate jdbcTemplate;

	@Test
	public void chatServerUrlComesFromTheSettingsAndTheLivesRoom() throws Exception {
		// Removing any cached entry first makes the request build and store the room name itself,
		// and the assertion below reads that stored value back.
		LiveServerController.map.remove("13921");
		mvc.perform(get("/liveServer/getLiveServer?liveId=13921")).andExpect(jsonPath("$.data").value("http://127.0.0.1:8783/live13921"));
		assertEquals("live13921", LiveServerController.map.get("13921"));
	}

	@Test
	public void banHoldsOnlyForTheLiveTheUserWasKickedFrom() throws Exception {
		jdbcTemplate.update("delete from live_ban where USER_ID='live_banned'");
		// The ban row ties live_banned to live 13921 only, so the same user on 13922 and another
		// user on 13921 are both expected to get false.
		jdbcTemplate.update("insert into live_ban (USER_ID, LIVE_ID) values ('live_banned', '13921')");
		mvc.perform(get("/liveServer/checkBan?liveId=13921&userId=live_banned")).andExpect(jsonPath("$.data").value(true));
		mvc.perform(get("/liveServer/checkBan?liveId=13922&userId=live_banned")).andExpect(jsonPath("$.data").value(false));
		mvc.perform(get("/liveServer/checkBan?liveId=13921&userId=live_free")).andExpect(jsonPath("$.data").value(false));
	}
}
