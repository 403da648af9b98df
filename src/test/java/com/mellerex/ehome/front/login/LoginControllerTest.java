/*
 * Drives the member account flows end to end through MockMvc against the database and Redis. The
 * flows are SMS codes, mobile registration, password login with failure counting and locking,
 * cookie auto-login, password reset, logout, the callBack redirect rules, and shared use of the
 * Redis connection. Helpers create members directly through IWebUserExtService, read back the code
 * the server stored, and send each request with one desktop user-agent. Each test uses its own
 * mobile number, so per-user counts are not mixed with rows from other tests.
 */
package com.mellerex.ehome.front.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.Cookie;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.mellerex.ehome.front.WebTestBase;
import com.mellerex.ehome.front.readis.RedisUtil;
import com.mellerex.ehome.front.security.MD5;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.login.IWebUserExtService;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.exceptions.JedisConnectionException;

/** 会员：短信验证码、注册、密码登录、自动登录、重置密码、退出 */
public class LoginControllerTest extends WebTestBase {

	/**
	 * A fixed desktop user-agent. ThirdPartyLoginTest shows that a WeChat user-agent sends
	 * checkBrowser down another route, so every request here uses this one.
	 */
	private static final String UA = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) Chrome/120.0 Safari/537.36";

	@Autowired
	JdbcTemplate jdbcTemplate;
	@Autowired
	IWebUserExtService webUserExtService;
	@Autowired
	RedisUtil<String> redis;

	/**
	 * All requests go through req, so they share the given session and user-agent.
	 */
	private MockHttpServletRequestBuilder req(String url, MockHttpSession session) {
		return get(url).session(session).header("user-agent", UA);
	}

	/** 建会员(密码 pwd123) */
	private String member(String mobile) {
		// The password is stored as the MD5 of pwd123, the same form the registration test finds
		// in web_user.PWD, so login with pwd123 is expected to succeed.
		WebUserExt user = new WebUserExt();
		user.setWebUserId("member_" + mobile);
		user.setMobile(mobile);
		user.setNickName("会员" + mobile);
		user.setPwd(MD5.GetMD5Code("pwd123"));
		user.setStatus("0");
		webUserExtService.Createuser(user, null, new HashMap<String, String>());
		// Clearing the failure counter and the cached user stops values left by an earlier run of
		// the same mobile from changing login results.
		redis.del("LoginError:" + mobile);
		redis.del("WebUserExt:" + user.getWebUserId());
		return user.getWebUserId();
	}

	/** 发验证码，返回存下的验证码 */
	private String sendCode(String mobile) throws Exception {
		mvc.perform(req("/ValidateCode/SendValidateCode", new MockHttpSession()).param("mobile", mobile)
				.param("templet_code", "1").param("funCode", "TEST")).andExpect(jsonPath("$.resultCode").value("Success"));
		// Takes the newest row by SEND_TIME, so after several sends to one mobile it returns the
		// last code issued.
		return jdbcTemplate.queryForObject("select IDENTIFYING_CODE from web_identifyingc where MOBILE=? order by SEND_TIME desc limit 1",
				String.class, mobile);
	}

	private MvcResult login(String mobile, String password, MockHttpSession session) throws Exception {
		// Returns the raw result with no expectations, so callers can check the body, cookies and
		// session for both success and failure. The path spelling phomePasdLogin is used as
		// mapped.
		return mvc.perform(req("/login/phomePasdLogin", session).param("mobile", mobile).param("password", password)).andReturn();
	}

	private int count(String sql, Object... args) {
		return jdbcTemplate.queryForObject(sql, Integer.class, args);
	}

	@Test
	public void sendValidateCodeStoresAndQueuesTheCode() throws Exception {
		String code = sendCode("13610000001");
		// The code is expected to have 6 characters and to appear in exactly one queued SMS row
		// for template 1.
		assertEquals(6, code.length());
		assertEquals(1, count("select count(*) from sms_send_queue where MOBILE=? and TEMPLATE_NUM=1 and CONTENT like ?", "13610000001", "%" + code + "%"));
		// Without templet_code and funCode the send is expected to fail and store no code for that
		// mobile.
		mvc.perform(req("/ValidateCode/SendValidateCode", new MockHttpSession()).param("mobile", "13610000002"))
				.andExpect(jsonPath("$.resultCode").value("Error"));
		assertEquals(0, count("select count(*) from web_identifyingc where MOBILE='13610000002'"));
	}

	@Test
	public void registerByMobileCreatesTheMemberAndLogsIn() throws Exception {
		String mobile = "13610000011";
		MockHttpSession session = new MockHttpSession();
		mvc.perform(req("/login/toRegister", session)).andExpect(view().name("RegisterOne"));
		// Before a code is checked in this session, step two sends the user back to step one. This
		// ties the steps to the session and sets their order.
		mvc.perform(req("/login/toRegistertwo", session)).andExpect(redirectedUrl("/login/toRegister"));
		String code = sendCode(mobile);
		// Prefixing x makes the code wrong, which gives resultCode -1. The correct code is then
		// expected to pass in the same session.
		mvc.perform(req("/login/checkrandoncode", session).param("mobile", mobile).param("randoncode", "x" + code))
				.andExpect(jsonPath("$.resultCode").value("-1"));
		mvc.perform(req("/login/checkrandoncode", session).param("mobile", mobile).param("randoncode", code))
				.andExpect(jsonPath("$.resultCode").value("Success"));
		mvc.perform(req("/login/toRegistertwo", session)).andExpect(view().name("RegisterTwo"));
		MvcResult r = mvc.perform(req("/login/addPsd", session).param("password", "abc123").param("repassword", "abc123"))
				.andExpect(jsonPath("$.resultCode").value("Success")).andReturn();
		// Finishing registration also logs in. It sets the Tooken cookie and a WebUser whose
		// account has status "1", and the lock test shows the status turning to "0".
		assertNotNull(r.getResponse().getCookie("Tooken"));
		WebUserExt user = (WebUserExt) session.getAttribute("WebUser");
		assertEquals(mobile, user.getMobile());
		assertEquals("1", user.getAccount().getAccountStatus());
		assertEquals(MD5.GetMD5Code("abc123"), jdbcTemplate.queryForObject("select PWD from web_user where MOBILE=?", String.class, mobile));
		assertEquals(1, count("select count(*) from user_operation where WEB_USER_ID=? and OPERATION_CODE='USER_LOGIN_REGISTER'", user.getWebUserId()));
	}

	@Test
	public void passwordLoginShowsThePageThenLogsIn() throws Exception {
		String id = member("13610000021");
		MockHttpSession session = new MockHttpSession();
		// Before login, checkBrowser renders the login view. The same call after login (last line
		// of this test) is expected to redirect to redirect_uri.
		mvc.perform(req("/login/checkBrowser", session).param("redirect_uri", "/activity/index")).andExpect(view().name("login"));
		MvcResult r = login("13610000021", "pwd123", session);
		// These tests take LoginBing in the response body as the sign of a successful login.
		assertTrue(r.getResponse().getContentAsString().contains("LoginBing"));
		assertNotNull(r.getResponse().getCookie("Tooken"));
		assertEquals(id, ((WebUserExt) session.getAttribute("WebUser")).getWebUserId());
		assertEquals(1, count("select count(*) from user_login_history where WEB_USER_ID=? and LOGIN_TYPE='PASSWORD'", id));
		assertEquals(1, count("select count(*) from user_operation where WEB_USER_ID=? and OPERATION_CODE='USER_LOGIN'", id));
		mvc.perform(req("/login/checkBrowser", session).param("redirect_uri", "/activity/index")).andExpect(redirectedUrl("/activity/index"));
	}

	@Test
	public void wrongPasswordIsRefusedAndCounted() throws Exception {
		member("13610000031");
		MockHttpSession session = new MockHttpSession();
		String body = login("13610000031", "wrong", session).getResponse().getContentAsString();
		// One wrong attempt is expected to report 19 attempts left, which matches the lock after
		// 20 failures tested below.
		assertTrue(body, body.contains("\"resultCode\":\"-1\"") && body.contains("再输错密码19次"));
		assertNull(session.getAttribute("WebUser"));
	}

	/** 并发请求共用 RedisUtil 的连接：命令不交错，之后仍能登录 */
	@Test
	public void parallelRedisUseKeepsLoginWorking() throws Exception {
		member("13610000081");
		redis.del("ParallelCount");
		// Twelve threads each run 100 INCR commands on the shared RedisUtil and then read the
		// value, so the counter must end at 12 × 100 = 1200. If replies on the shared connection
		// got mixed, the count or the reads would be wrong, or a task would throw.
		ExecutorService pool = Executors.newFixedThreadPool(12);
		List<Future<String>> results = new ArrayList<Future<String>>();
		for (int i = 0; i < 12; i++) {
			results.add(pool.submit(() -> {
				for (int j = 0; j < 100; j++) {
					redis.incr("ParallelCount");
				}
				return redis.getString("ParallelCount");
			}));
		}
		for (Future<String> f : results) {
			// get rethrows any failure in a task, wrapped in ExecutionException, and gives up
			// after 30 seconds. Either case fails the test instead of letting it pass silently.
			f.get(30, TimeUnit.SECONDS);
		}
		pool.shutdown();
		assertEquals("1200", redis.getString("ParallelCount"));
		assertTrue(login("13610000081", "pwd123", new MockHttpSession()).getResponse().getContentAsString().contains("LoginBing"));
	}

	@Test
	public void accountLocksAfterTwentyFailures() throws Exception {
		String id = member("13610000041");
		// Sets the Redis counter to 20 directly instead of sending 20 requests. The next wrong
		// attempt is then expected to report more than 20, set ACCOUNT_STATUS to "0" and write one
		// LOCK row. After that, even the right password is refused as locked.
		for (int i = 0; i < 20; i++) {
			redis.incr("LoginError:13610000041");
		}
		String body = login("13610000041", "wrong", new MockHttpSession()).getResponse().getContentAsString();
		assertTrue(body, body.contains("超过20次"));
		assertEquals("0", jdbcTemplate.queryForObject("select ACCOUNT_STATUS from web_account where WEB_USER_ID=?", String.class, id));
		assertEquals(1, count("select count(*) from web_account_operation where WEB_USER_ID=? and OPERATION_TYPE='LOCK'", id));
		body = login("13610000041", "pwd123", new MockHttpSession()).getResponse().getContentAsString();
		assertTrue(body, body.contains("已经被锁定"));
	}

	@Test
	public void cookieLogsTheUserBackIn() throws Exception {
		String id = member("13610000051");
		Cookie tooken = login("13610000051", "pwd123", new MockHttpSession()).getResponse().getCookie("Tooken");
		// Without the cookie, a new session is not logged in.
		mvc.perform(req("/login/checklogin", new MockHttpSession())).andExpect(jsonPath("$.resultCode").value("NoLogin"));
		// 缓存中的令牌
		MockHttpSession session = new MockHttpSession();
		// The first auto-login finds the token in the Redis cache and puts the user into the new
		// session.
		mvc.perform(req("/login/checklogin", session).cookie(tooken)).andExpect(jsonPath("$.resultCode").value("Login"));
		assertEquals(id, ((WebUserExt) session.getAttribute("WebUser")).getWebUserId());
		// 缓存没有时从数据库取令牌
		redis.del("UserTookenExt:" + tooken.getValue());
		redis.del("WebUserExt:" + id);
		session = new MockHttpSession();
		mvc.perform(req("/login/checklogin", session).cookie(tooken)).andExpect(jsonPath("$.resultCode").value("Login"));
		assertEquals(2, count("select count(*) from user_login_history where WEB_USER_ID=? and LOGIN_TYPE='AUTOMATIC_LOGON'", id));
	}

	@Test
	public void loginGateRedirectsWhenNotLoggedIn() throws Exception {
		// A page request with no login is redirected to checkBrowser with the original path and
		// query URL-encoded as redirect_uri. An XMLHttpRequest call is redirected to checklogin
		// instead.
		mvc.perform(req("/login/loginOut?a=1", new MockHttpSession()))
				.andExpect(redirectedUrl("/login/checkBrowser?redirect_uri=%2Flogin%2FloginOut%3Fa%3D1"));
		mvc.perform(req("/login/loginOut", new MockHttpSession()).header("x-requested-with", "XMLHttpRequest"))
				.andExpect(redirectedUrl("/login/checklogin"));
	}

	@Test
	public void resetPasswordBySmsCode() throws Exception {
		String id = member("13610000061");
		MockHttpSession session = new MockHttpSession();
		mvc.perform(req("/login/toReSetPsd", session)).andExpect(view().name("reSetPsd"));
		String code = sendCode("13610000061");
		// Resetting with a valid code also logs the member in and records USER_reSetPsd, and the
		// new password then works for a normal login.
		mvc.perform(req("/login/reSetPsd", session).param("mobile", "13610000061").param("randoncode", code)
				.param("password", "new456").param("repassword", "new456")).andExpect(jsonPath("$.resultCode").value("Success"));
		assertEquals(id, ((WebUserExt) session.getAttribute("WebUser")).getWebUserId());
		assertEquals(1, count("select count(*) from user_operation where WEB_USER_ID=? and OPERATION_CODE='USER_reSetPsd'", id));
		assertTrue(login("13610000061", "new456", new MockHttpSession()).getResponse().getContentAsString().contains("LoginBing"));
		// 验证码只能用一次
		mvc.perform(req("/login/reSetPsd", session).param("mobile", "13610000061").param("randoncode", code)
				.param("password", "x").param("repassword", "x")).andExpect(jsonPath("$.resultCode").value("Fail"));
	}

	@Test
	public void logoutEndsTheSessionAndTheToken() throws Exception {
		String id = member("13610000071");
		MockHttpSession session = new MockHttpSession();
		Cookie tooken = login("13610000071", "pwd123", session).getResponse().getCookie("Tooken");
		// With a context path set, the logout redirect is expected to carry the /ehome-front-web
		// prefix, and so is the redirect_uri left in the session.
		MvcResult r = mvc.perform(req("/ehome-front-web/login/loginOut", session).contextPath("/ehome-front-web").cookie(tooken))
				.andExpect(redirectedUrl("/ehome-front-web/index")).andReturn();
		assertNull(session.getAttribute("WebUser"));
		// A cookie with max age 0 tells the browser to delete it. The database token is expected
		// to get TOOKEN_STATUS "1", and the same cookie no longer logs in.
		assertEquals(0, r.getResponse().getCookie("Tooken").getMaxAge());
		assertTrue(((String) session.getAttribute("redirect_uri")).endsWith("/ehome-front-web/personal/ShowPersonal"));
		assertEquals("1", jdbcTemplate.queryForObject("select TOOKEN_STATUS from user_tooken where TOOKEN=?", String.class, tooken.getValue()));
		assertEquals(1, count("select count(*) from user_operation where WEB_USER_ID=? and OPERATION_CODE='USER_LOGIN_OUT'", id));
		mvc.perform(req("/login/checklogin", new MockHttpSession()).cookie(tooken)).andExpect(jsonPath("$.resultCode").value("NoLogin"));
	}

	@Test
	public void logoutWithNoTokenInTheSessionStillClearsTheCookie() throws Exception {
		member("13610000091");
		MockHttpSession session = new MockHttpSession();
		Cookie tooken = login("13610000091", "pwd123", session).getResponse().getCookie("Tooken");
		// After UserTookenExt is removed from the session, the cookie is the only token left, and
		// logout is still expected to expire it.
		session.removeAttribute("UserTookenExt");
		MvcResult r = mvc.perform(req("/login/loginOut", session).cookie(tooken)).andExpect(redirectedUrl("/index")).andReturn();
		assertEquals(0, r.getResponse().getCookie("Tooken").getMaxAge());
	}

	@Test
	public void callBackBounces() throws Exception {
		MockHttpSession session = new MockHttpSession();
		// With no target and no stored redirect_uri, callBack goes to /index. It also goes to
		// /index for a target on another host and for the relative /elsewhere. A target is
		// followed only when its host matches the request's Host header.
		mvc.perform(req("/login/callBack", session)).andExpect(redirectedUrl("/index"));
		mvc.perform(req("/login/callBack", session).param("target_URL", "http://example.com/a")).andExpect(redirectedUrl("/index"));
		mvc.perform(req("/login/callBack", session).param("target_URL", "http://ehome.example/a").header("Host", "ehome.example"))
				.andExpect(redirectedUrl("http://ehome.example/a"));
		mvc.perform(req("/login/callBack", session).param("target_URL", "/elsewhere")).andExpect(redirectedUrl("/index"));
		session.setAttribute("redirect_uri", "/activity/index");
		// A redirect_uri stored in the session is used when no target_URL is given. After
		// checkBrowser gets a redirect_uri on another host, callBack is expected to go back to
		// /index.
		mvc.perform(req("/login/callBack", session)).andExpect(redirectedUrl("/activity/index"));
		mvc.perform(req("/login/checkBrowser", session).param("redirect_uri", "http://example.com/b"));
		mvc.perform(req("/login/callBack", session)).andExpect(redirectedUrl("/index"));
	}

	@Test
	public void loginWorksAgainAfterRedisDropsTheConnection() throws Exception {
		member("13610000082");
		// Names the Jedis connection behind RedisUtil's sharded client, so a second client can
		// pick it out of CLIENT LIST.
		redis.getShardedJedis().getShard("").clientSetname("dropped");
		try (Jedis jedis = new Jedis("localhost", 6379)) {
			// Captures the addr field of the client line named dropped, and CLIENT KILL then
			// closes that connection on the server side. This needs a Redis server on localhost at
			// the default port 6379.
			Matcher m = Pattern.compile(" addr=(\\S+) .*name=dropped ").matcher(jedis.clientList());
			assertTrue(m.find());
			jedis.clientKill(m.group(1));
		}
		// The first command after the kill may throw JedisConnectionException and is ignored. The
		// login that follows is expected to succeed, which shows RedisUtil recovers from the
		// broken connection.
		try {
			redis.exists("LoginError:13610000082");
		} catch (JedisConnectionException e) {
			// 服务端断开后的这一次调用失败
		}
		assertTrue(login("13610000082", "pwd123", new MockHttpSession()).getResponse().getContentAsString().contains("LoginBing"));
	}
}
