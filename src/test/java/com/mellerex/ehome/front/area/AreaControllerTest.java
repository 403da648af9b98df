/*
 * Tests the area endpoints and the interceptor that keeps the current area in the session under
 * PublicAreaBean. Each test creates a fresh MockHttpSession and passes it to successive requests,
 * so session state carries from one call to the next. An unknown areaId falls back to 430100, and
 * a publicId can switch the area.
 */
package com.mellerex.ehome.front.area;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.hasItem;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.mellerex.ehome.front.WebTestBase;
import com.mellerex.ehome.front.common.PublicAreaBean;

public class AreaControllerTest extends WebTestBase {

	/**
	 * Reads the area that the interceptor stored; this is null if no request has set it yet.
	 */
	private PublicAreaBean area(MockHttpSession session) {
		return (PublicAreaBean) session.getAttribute("PublicAreaBean");
	}

	@Test
	public void areaListAnswersTheWholeTree() throws Exception {
		mvc.perform(get("/area/AreaList")).andExpect(jsonPath("$.resultCode").value("Success"))
				.andExpect(jsonPath("$.pojo..areaId", hasItem("430102002")));
	}

	@Test
	public void areaByNameFindsStreetsByPinyinOrName() throws Exception {
		// The search accepts pinyin as well as Chinese names, and both queries put the expected
		// street first in rows.
		mvc.perform(get("/area/AreaByName").param("areaName", "wenyilu"))
				.andExpect(jsonPath("$.rows[0].areaId").value("430102002"));
		mvc.perform(get("/area/AreaByName").param("areaName", "五里牌"))
				.andExpect(jsonPath("$.rows[0].areaId").value("430102001"));
	}

	@Test
	public void chooseShowsTheTreeAndTheCurrentArea() throws Exception {
		MockHttpSession session = new MockHttpSession();
		mvc.perform(get("/area/choose").param("url", "/activity/index").session(session))
				.andExpect(view().name("news/choose")).andExpect(content().string(containsString("文艺路街道")));
		// choose keeps the url parameter as redirect_uri so that setCurrentArea can return there
		// later. On a fresh session it shows 长沙市 as CurrentArea.
		assertEquals("/activity/index", session.getAttribute("redirect_uri"));
		assertEquals("长沙市", ((PublicAreaBean) session.getAttribute("CurrentArea")).getAreaName());
	}

	@Test
	public void setCurrentAreaStoresTheAreaAndRedirects() throws Exception {
		MockHttpSession session = new MockHttpSession();
		mvc.perform(get("/area/setCurrentArea").param("areaId", "430102001").session(session))
				.andExpect(redirectedUrl("/index?areaId=430102001"));
		assertEquals("五里牌街道", area(session).getAreaName());
		// Once redirect_uri is set, setCurrentArea sends the user back there instead of to /index
		// with the area id.
		session.setAttribute("redirect_uri", "/activity/index");
		mvc.perform(get("/area/setCurrentArea").param("areaId", "430102002").session(session))
				.andExpect(redirectedUrl("/activity/index"));
	}

	@Test
	public void interceptorSwitchesToAKnownArea() throws Exception {
		MockHttpSession session = new MockHttpSession();
		// Every request passes through the interceptor. getContextPath is only the target here,
		// and its reply is not checked.
		mvc.perform(get("/common/getContextPath").param("areaId", "430102001").session(session));
		assertEquals("430102001", area(session).getAreaId());
		assertEquals("五里牌街道", area(session).getAreaName());
	}

	@Test
	public void interceptorFallsBackToTheDefaultAreaForAnUnknownOne() throws Exception {
		MockHttpSession session = new MockHttpSession();
		mvc.perform(get("/common/getContextPath").param("areaId", "area_none").session(session));
		assertEquals("430100", area(session).getAreaId());
		assertEquals("长沙市", area(session).getAreaName());
	}

	@Test
	public void interceptorSwitchesThroughThePublicAccountAfterTheDefault() throws Exception {
		MockHttpSession session = new MockHttpSession();
		// The first request gives the session the default area. The second switches it by publicId
		// to the area tied to that public account.
		mvc.perform(get("/common/getContextPath").session(session));
		mvc.perform(get("/common/getContextPath").param("publicId", "area_gh_public").session(session));
		assertEquals("430102002", area(session).getAreaId());
		assertEquals("area_gh_public", area(session).getPublicId());
	}

	@Test
	public void interceptorKeepsTheCurrentAreaOrGivesTheDefault() throws Exception {
		MockHttpSession session = new MockHttpSession();
		mvc.perform(get("/common/getContextPath").session(session));
		assertEquals("430100", area(session).getAreaId());
		mvc.perform(get("/common/getContextPath").param("areaId", "430102001").session(session));
		// A request without areaId keeps the area chosen before rather than going back to the
		// default.
		mvc.perform(get("/common/getContextPath").session(session));
		assertEquals("430102001", area(session).getAreaId());
	}
}
