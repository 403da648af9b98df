/*
 * Calls the test controllers through the inherited mvc and then checks their side effects
 * directly, in redis through the autowired ShardedJedisPool and in the database through
 * JdbcTemplate. The login helper builds a session holding a WebUserExt under WebUser with an
 * attached WebAccount, and tests that need a user pass that session. Rows and keys use fixed ids,
 * mostly starting with area_t_, so each test can find what its own request wrote.
 */
package com.mellerex.ehome.front.test;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.hasItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;

import com.mellerex.ehome.ehomeserver.module.pojo.member.WebAccount;
import com.mellerex.ehome.front.WebTestBase;
import com.mellerex.ehome.front.readis.SerializeUtil;
import com.mellerex.ehome.microwebsite.pojoext.behavior.UserCommentExt;
import com.mellerex.ehome.microwebsite.pojoext.login.UserTookenExt;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;

import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;

public class TestControllersTest extends WebTestBase {

	/**
	 * Pool for reading keys the controllers write; each use borrows a connection in
	 * try-with-resources so it goes back to the pool.
	 */
	@Autowired
	ShardedJedisPool pool;

	/**
	 * Used to seed and count rows directly, without going through the controllers.
	 */
	@Autowired
	JdbcTemplate jdbcTemplate;

	/** 已登录的会话（账户状态正常） */
	private MockHttpSession login(String webUserId) {
		// Only the id, nick name and account are set, and the same id goes on both the user and
		// its account.
		WebUserExt user = new WebUserExt();
		user.setWebUserId(webUserId);
		user.setNickName("测试");
		WebAccount account = new WebAccount();
		account.setWebUserId(webUserId);
		account.setAccountStatus("1");
		user.setAccount(account);
		MockHttpSession session = new MockHttpSession();
		// Stored under the attribute name WebUser, which one test later reads back from the same
		// session object.
		session.setAttribute("WebUser", user);
		return session;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void mytestWritesASerialisedListToRedis() throws Exception {
		// Expects a redirect to the index page and, under the byte key 189000000000, a list of two
		// UserCommentExt entries whose first has area id 14400145.
		mvc.perform(get("/mytest/test/test")).andExpect(redirectedUrl("/microwebsite/html/index.html"));
		try (ShardedJedis jedis = pool.getResource()) {
			// The value is read as bytes and turned back into objects by SerializeUtil, so it must
			// have been written in that same serialized form.
			List<UserCommentExt> list = (List<UserCommentExt>) SerializeUtil.unserialize(jedis.get("189000000000".getBytes()));
			assertEquals(2, list.size());
			assertEquals("14400145", list.get(0).getAreaId());
		}
	}

	@Test
	public void loginProbeLetsOnlyALoggedInUserThrough() throws Exception {
		// With a login session the probe must redirect to the index page.
		mvc.perform(get("/microwebsite/test/test").session(login("area_t_probe")))
				.andExpect(redirectedUrl("/microwebsite/html/index.html"));
		// Without one it must redirect to /login/checkBrowser, carrying the requested path
		// URL-encoded in redirect_uri, with %2F for each slash.
		mvc.perform(get("/microwebsite/test/test"))
				.andExpect(redirectedUrl("/login/checkBrowser?redirect_uri=%2Fmicrowebsite%2Ftest%2Ftest"));
	}

	@Test
	public void test2AddsCommentPointsToTheSessionUser() throws Exception {
		// Seeds an account with INTEGRAL_CUMULATIVE 0 for the same user id that the login session
		// below carries.
		jdbcTemplate.update("insert into web_account (ACCOUNT_ID, WEB_USER_ID, ACCOUNT_STATUS, INTEGRAL_CUMULATIVE) values (?,?,?,?)",
				"area_t_acc", "area_t_points", "1", 0);
		mvc.perform(get("/microwebsite/test/test2").session(login("area_t_points")))
				.andExpect(jsonPath("$.resultCode").value("Success")).andExpect(jsonPath("$.resultReason").value("调用成功"));
		// Exactly one user_integral row for that user must exist afterwards.
		assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject(
				"select count(*) from user_integral where WEB_USER_ID = 'area_t_points'", Integer.class));
	}

	@Test
	public void test3SavesAUserToRedisAndShowsIt() throws Exception {
		// Expects the index view with 测试用户 in its content and, afterwards, the fixed key below
		// holding a string that contains testuser.
		mvc.perform(get("/microwebsite/test/test3")).andExpect(view().name("/microwebsite/html/index.html"))
				.andExpect(content().string(containsString("测试用户")));
		try (ShardedJedis jedis = pool.getResource()) {
			assertTrue(jedis.get("DEASDWEQEE23WEW322232322342").contains("testuser"));
		}
	}

	@Test
	public void genericRecordCallsWorkOnWebUsers() throws Exception {
		// A web user record as JSON; the same id, area_t_crud, is used in every step below.
		String user = "{\"webUserId\":\"area_t_crud\",\"loginName\":\"area_crud\",\"nickName\":\"甲\"}";
		String id = "{\"id\":\"area_t_crud\"}";
		// Order matters: save, modify, get, list and delete each act on the record the step before
		// left, and success is resultCode 0.
		mvc.perform(post("/microwebsite/test/save").contentType(MediaType.APPLICATION_JSON).content(user))
				.andExpect(jsonPath("$.resultCode").value("0"));
		mvc.perform(post("/microwebsite/test/modify").contentType(MediaType.APPLICATION_JSON)
				.content("{\"webUserId\":\"area_t_crud\",\"nickName\":\"乙\"}")).andExpect(jsonPath("$.resultCode").value("0"));
		// get must return nick name 乙, showing that modify replaced 甲.
		mvc.perform(post("/microwebsite/test/get").contentType(MediaType.APPLICATION_JSON).content(id))
				.andExpect(jsonPath("$.data.nickName").value("乙"));
		// The list result holds its rows under data.records.
		mvc.perform(get("/microwebsite/test/list")).andExpect(jsonPath("$.resultCode").value("0"))
				.andExpect(jsonPath("$.data.records[*].webUserId", hasItem("area_t_crud")));
		mvc.perform(post("/microwebsite/test/delete").contentType(MediaType.APPLICATION_JSON).content(id))
				.andExpect(jsonPath("$.resultCode").value("0"));
		// Confirms the delete in the web_user table itself.
		assertEquals(Integer.valueOf(0), jdbcTemplate.queryForObject(
				"select count(*) from web_user where WEB_USER_ID = 'area_t_crud'", Integer.class));
	}

	@Test
	public void testSetsTheRedisKey() throws Exception {
		// Expects view test and, afterwards, the key 132456 set to dasdasdads.
		mvc.perform(get("/test")).andExpect(view().name("test"));
		try (ShardedJedis jedis = pool.getResource()) {
			assertEquals("dasdasdads", jedis.get("132456"));
		}
	}

	@Test
	public void test2RoundTripsTheSessionUserAndToken() throws Exception {
		MockHttpSession session = login("area_t_token");
		UserTookenExt tooken = new UserTookenExt();
		tooken.setTooken("area_t_tooken1");
		// The token is stored in the session under UserTookenExt next to the logged-in user.
		session.setAttribute("UserTookenExt", tooken);
		// Only checks that the response body contains an opening brace.
		mvc.perform(get("/test2").session(session)).andExpect(content().string(containsString("{")));
		// The session user must still be the same after the call.
		assertEquals("area_t_token", ((WebUserExt) session.getAttribute("WebUser")).getWebUserId());
		try (ShardedJedis jedis = pool.getResource()) {
			// The token string itself is the key, and its stored value must contain the token
			// again.
			assertTrue(jedis.get("area_t_tooken1").contains("area_t_tooken1"));
		}
	}

	@Test
	public void test2GivesTheRedisConnectionBackWhenTheSessionHasNoToken() throws Exception {
		// Records the pool's active connection count before the call.
		int active = pool.getNumActive();
		// The exception is ignored so the count check below always runs.
		try {
			mvc.perform(get("/test2").session(login("area_t_notoken")));
		} catch (Exception e) {
			// 会话里没有令牌，请求失败
		}
		// An equal count afterwards means any connection borrowed during the failed request went
		// back to the pool.
		assertEquals(active, pool.getNumActive());
	}
}
