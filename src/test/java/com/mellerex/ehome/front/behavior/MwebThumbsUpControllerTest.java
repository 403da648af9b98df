/*
 * Tests article likes where the liker is identified by the HTTP session rather than by login.
 * Repeated likes from one session count once, a request without a session adds another, and
 * unliking removes only that session's like. Both the count endpoint and the THUMBS_UP_NUMBER
 * column in im_collect are checked, along with refusals for an unknown article or type.
 */
package com.mellerex.ehome.front.behavior;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

/** 资讯点赞：以会话标识点赞人 */
public class MwebThumbsUpControllerTest extends BehaviorTestBase {

	@Test
	public void likeOncePerSessionCountAndUnlike() throws Exception {
		article("behav_t1");
		MockHttpSession session = new MockHttpSession();
		// Two likes from the same session both answer Success, yet they count as one.
		for (int i = 0; i < 2; i++) {
			mvc.perform(post("/userthumbsup/saveThumbsUp").session(session).param("objId", "behav_t1").param("objType", "INFO"))
					.andExpect(jsonPath("$.resultCode").value("Success"));
		}
		// No session is passed, so this like comes from a fresh session and raises the count to 2.
		mvc.perform(post("/userthumbsup/saveThumbsUp").param("objId", "behav_t1").param("objType", "INFO"));
		mvc.perform(get("/userthumbsup/getThumbsUpCount").param("beThumbsupId", "behav_t1")).andExpect(jsonPath("$.pojo").value(2));
		assertEquals(2, count("select THUMBS_UP_NUMBER from im_collect where OBJ_ID='behav_t1'"));
		// The check endpoint returns its flag under the JSON key true.
		mvc.perform(get("/userthumbsup/CheckThumbsUp").session(session).param("objId", "behav_t1").param("objType", "INFO"))
				.andExpect(jsonPath("$.true").value(true));
		mvc.perform(post("/userthumbsup/DeleteThumbsUp").session(session).param("objId", "behav_t1").param("objType", "INFO"))
				.andExpect(jsonPath("$.resultReason").value("取消点赞成功"));
		mvc.perform(get("/userthumbsup/CheckThumbsUp").session(session).param("objId", "behav_t1").param("objType", "INFO"))
				.andExpect(jsonPath("$.true").value(false));
		// After unliking, only the sessionless like remains.
		mvc.perform(get("/userthumbsup/getThumbsUpCount").param("beThumbsupId", "behav_t1")).andExpect(jsonPath("$.pojo").value(1));
	}

	@Test
	public void likeNeedsAKnownTypeAndArticle() throws Exception {
		// An unknown article with type INFO is refused with -2, an unknown type with its own
		// reason, and neither writes a row.
		mvc.perform(post("/userthumbsup/saveThumbsUp").param("objId", "behav_none").param("objType", "INFO"))
				.andExpect(jsonPath("$.resultCode").value("-2"));
		mvc.perform(post("/userthumbsup/saveThumbsUp").param("objId", "behav_none").param("objType", "NOPE"))
				.andExpect(jsonPath("$.resultReason").value("请传入正确的类型"));
		assertEquals(0, count("select count(*) from user_thumbs_up where OBJ_ID='behav_none'"));
	}
}
