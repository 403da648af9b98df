/*
 * Tests collecting articles and following lives through the usercollection endpoints. collect
 * posts to Savecollection and checks that the reply echoes the object id. Tests then count the
 * member's user_collection rows with MINE to see what the endpoints stored or removed.
 */
package com.mellerex.ehome.front.behavior;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

/** 收藏资讯、关注直播（直播 1301 见 data.sql） */
public class MwebCollectionControllerTest extends BehaviorTestBase {

	/**
	 * Takes the member id as its one argument and counts that member's collections of every type.
	 */
	private static final String MINE = "select count(*) from user_collection where WEB_USER_ID=?";

	/**
	 * The same helper serves articles (INFO) and lives (LIVE), and it fails the test unless the
	 * reply is Success.
	 */
	private void collect(MockHttpSession session, String objId, String objType) throws Exception {
		mvc.perform(post("/usercollection/Savecollection").session(session).param("objId", objId).param("objType", objType))
				.andExpect(jsonPath("$.resultCode").value("Success")).andExpect(jsonPath("$.pojo.objId").value(objId));
	}

	@Test
	public void collectCheckAndCancelAnArticle() throws Exception {
		article("behav_f1");
		MockHttpSession session = login("behav_fu1");
		collect(session, "behav_f1", "INFO");
		// Collecting the same article twice still answers Success, but leaves one row for the
		// member and a follow number of 1 in im_collect.
		collect(session, "behav_f1", "INFO");
		assertEquals(1, count(MINE, "behav_fu1"));
		assertEquals(1, count("select FOLLOW_NUMBER from im_collect where OBJ_ID='behav_f1'"));
		mvc.perform(get("/usercollection/Checkcollection").session(session).param("objId", "behav_f1").param("objType", "INFO"))
				.andExpect(jsonPath("$.true").value(true));
		// Without the session, the same check answers false.
		mvc.perform(get("/usercollection/Checkcollection").param("objId", "behav_f1").param("objType", "INFO"))
				.andExpect(jsonPath("$.true").value(false));
		mvc.perform(post("/usercollection/Cancelcollection").session(session).param("objId", "behav_f1").param("objType", "INFO"))
				.andExpect(jsonPath("$.resultCode").value("Success"));
		assertEquals(0, count(MINE, "behav_fu1"));
	}

	@Test
	public void myCollectionsAreArticlesOrLives() throws Exception {
		article("behav_f2");
		MockHttpSession session = login("behav_fu2");
		collect(session, "behav_f2", "INFO");
		collect(session, "1301", "LIVE");
		mvc.perform(get("/usercollection/PersoncollectionList").session(session).param("type", "INFO"))
				.andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].objTitle").value("标题behav_f2"));
		mvc.perform(get("/usercollection/PersoncollectionList").session(session).param("type", "LIVE"))
				.andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].objTitle").value("社区文艺汇演"));
		// An unknown type answers resultCode -2.
		mvc.perform(get("/usercollection/PersoncollectionList").session(session).param("type", "NOPE"))
				.andExpect(jsonPath("$.resultCode").value("-2"));
	}

	@Test
	public void batchDeleteRemovesOnlyMine() throws Exception {
		article("behav_f3");
		MockHttpSession me = login("behav_fu3");
		MockHttpSession other = login("behav_fu4");
		collect(me, "behav_f3", "INFO");
		collect(other, "behav_f3", "INFO");
		String theirs = jdbcTemplate.queryForObject("select COLLECTION_UID from user_collection where WEB_USER_ID='behav_fu4'", String.class);
		// Deleting only another member's collection fails. Mixing it with your own succeeds, yet
		// the counts show only your row is gone: 0 for you and 1 for the other member.
		mvc.perform(post("/usercollection/deletecollection").session(me).param("collectionUids", theirs))
				.andExpect(jsonPath("$.resultCode").value("Fail"));
		String mine = jdbcTemplate.queryForObject("select COLLECTION_UID from user_collection where WEB_USER_ID='behav_fu3'", String.class);
		mvc.perform(post("/usercollection/deletecollection").session(me).param("collectionUids", mine + "," + theirs))
				.andExpect(jsonPath("$.resultCode").value("Success"));
		assertEquals(0, count(MINE, "behav_fu3"));
		assertEquals(1, count(MINE, "behav_fu4"));
	}
}
