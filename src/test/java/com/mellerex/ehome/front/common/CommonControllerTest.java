/*
 * Checks three behaviours: goback redirects to the return URL stored in the session,
 * getContextPath returns the absolute base URL, and the startup listener records each mapped URL
 * in user_integral_request without duplicating it when it runs again.
 */
package com.mellerex.ehome.front.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;

import com.mellerex.ehome.front.WebTestBase;
import com.mellerex.ehome.front.annotation.BeanDefineConfigue;

public class CommonControllerTest extends WebTestBase {

	@Autowired
	JdbcTemplate jdbcTemplate;

	@Autowired
	BeanDefineConfigue beanDefineConfigue;

	@Test
	public void gobackReturnsToTheStoredPage() throws Exception {
		MockHttpSession session = new MockHttpSession();
		// setOUrl stores the page in the session, and goback then redirects to it.
		mvc.perform(get("/common/setOUrl").param("url", "/activity/index").session(session));
		mvc.perform(get("/common/goback").session(session)).andExpect(redirectedUrl("/activity/index"));
		// An absolute external URL is not followed. goback falls back to /index, as it also does
		// for a request with no session.
		mvc.perform(get("/common/setOUrl").param("url", "http://example.com/a").session(session));
		mvc.perform(get("/common/goback").session(session)).andExpect(redirectedUrl("/index"));
		mvc.perform(get("/common/goback")).andExpect(redirectedUrl("/index"));
	}

	@Test
	public void contextPathIsTheAbsoluteBase() throws Exception {
		// The base is built from scheme, Host header and context path: http, localhost:8780 and
		// /ehome-front-web.
		mvc.perform(get("/ehome-front-web/common/getContextPath").contextPath("/ehome-front-web").header("Host", "localhost:8780"))
				.andExpect(jsonPath("$.pojo").value("http://localhost:8780/ehome-front-web"));
	}

	@Test
	public void everyMappedUrlIsRecordedOnce() {
		// Mapped URLs are stored in bracketed form.
		String url = "[/common/goback]";
		String count = "select count(*) from user_integral_request where integral_url = ?";
		assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject(count, Integer.class, url));
		// Firing the refresh event again reruns the recording. The count staying at 1 shows that
		// URLs already stored are skipped.
		beanDefineConfigue.onApplicationEvent(new org.springframework.context.event.ContextRefreshedEvent(wac));
		assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject(count, Integer.class, url));
		List<String> urls = jdbcTemplate.queryForList("select integral_url from user_integral_request", String.class);
		assertTrue(urls.contains("[/common/setOUrl]"));
	}
}
