/*
 * Drives four third-party sign-in flows through MockMvc. Each start endpoint is expected to
 * redirect to its platform's authorize URL with a random state saved in the session. The callback
 * must send back that state, and it then either sends an unknown identity to registration or logs
 * in the member bound to it. Helpers create members and bindings directly through
 * IWebUserExtService, read the stored SMS code and count active bind rows. State moves between
 * calls only through the MockHttpSession, so a start call must come before its callback in the
 * same session.
 */
package com.mellerex.ehome.front.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.net.URLEncoder;
import java.util.HashMap;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.mellerex.ehome.ehomefront.module.pojo.member.ThridUser;
import com.mellerex.ehome.ehomeserver.module.pojo.member.WebUserBind;
import com.mellerex.ehome.front.WebTestBase;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.login.IWebUserExtService;

/**
 * 第三方登录：微信公众号、QQ、微博、微信开放平台（平台为 stubs/ 的替代件：code C 对应 openid/uid o_C）及绑定会员
 */
public class ThirdPartyLoginTest extends WebTestBase {

	private static final String UA = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) Chrome/120.0 Safari/537.36";
	/**
	 * The MicroMessenger marker in this user-agent makes checkBrowser redirect to the WeChat
	 * public-account authorize URL instead of showing the login page.
	 */
	private static final String WECHAT_UA = "Mozilla/5.0 (iPhone; CPU iPhone OS 16_0 like Mac OS X) MicroMessenger/8.0.40";
	/**
	 * STANDIN is the base URL that every expected authorize redirect begins with.
	 */
	private static final String STANDIN = "http://localhost:8782";

	@Autowired
	JdbcTemplate jdbcTemplate;
	@Autowired
	IWebUserExtService webUserExtService;

	private MockHttpServletRequestBuilder req(String url, MockHttpSession session) {
		return get(url).session(session).header("user-agent", UA);
	}

	/**
	 * The expected URLs for WeChat, QQ and WeiXinOpen encode redirect_uri with this helper, while
	 * the Weibo expectation keeps it unencoded.
	 */
	private static String enc(String s) throws Exception {
		return URLEncoder.encode(s, "UTF-8");
	}

	/** 发验证码并取回 */
	private String sendCode(String mobile) throws Exception {
		mvc.perform(req("/ValidateCode/SendValidateCode", new MockHttpSession()).param("mobile", mobile).param("templet_code", "1")
				.param("funCode", "TEST"));
		return jdbcTemplate.queryForObject("select IDENTIFYING_CODE from web_identifyingc where MOBILE=? order by SEND_TIME desc limit 1",
				String.class, mobile);
	}

	/**
	 * Only rows with STATUS '1' are counted, so only active bindings count.
	 */
	private int binds(String plat, String platId) {
		return jdbcTemplate.queryForObject("select count(*) from web_user_bind where THIRD_PLAT=? and THIRD_PLAT_ID=? and STATUS='1'",
				Integer.class, plat, platId);
	}

	/** 第三方回调，返回跳转地址 */
	private String callback(String url, String code, MockHttpSession session, String stateKey) throws Exception {
		// Sends the state that the start endpoint saved under stateKey and returns the redirect
		// target, which is null when the response is not a redirect.
		return mvc.perform(req(url, session).param("code", code).param("state", (String) session.getAttribute(stateKey))).andReturn()
				.getResponse().getRedirectedUrl();
	}

	@Test
	public void weChatNewUserRegistersWithTheIdentityThenLogsIn() throws Exception {
		MockHttpSession session = new MockHttpSession();
		// The expected URL is built after the request runs, so it reads the random_code that this
		// same request just stored.
		mvc.perform(get("/login/checkBrowser").session(session).header("user-agent", WECHAT_UA)).andExpect(redirectedUrl(STANDIN
				+ "/connect/oauth2/authorize?appid=wx_standin_public_app&redirect_uri=" + enc("http://localhost/login/micromessengerLogin")
				+ "&response_type=code&scope=snsapi_userinfo&state=" + session.getAttribute("random_code") + "#wechat_redirect"));
		// An identity with no binding is sent to registration, and its ThridUser stays in the
		// session so that later registration steps can bind it.
		assertEquals("/login/toRegister", callback("/login/micromessengerLogin", "wxnew1", session, "random_code"));
		assertEquals("o_wxnew1", ((ThridUser) session.getAttribute("ThridUser")).getId());
		// 新号码注册，同时绑定微信
		String mobile = "13782000001";
		// Checking a code for an unregistered mobile and then setting a password in this session
		// registers the member and binds the pending WEIXIN id, giving one active bind row.
		mvc.perform(req("/login/checkrandoncode", session).param("mobile", mobile).param("randoncode", sendCode(mobile)))
				.andExpect(jsonPath("$.resultCode").value("Success"));
		mvc.perform(req("/login/addPsd", session).param("password", "abc123").param("repassword", "abc123"))
				.andExpect(jsonPath("$.resultCode").value("Success"));
		assertEquals(1, binds("WEIXIN", "o_wxnew1"));
		// 再次进入：已绑定，直接登录
		session = new MockHttpSession();
		mvc.perform(get("/login/checkBrowser").param("redirect_uri", "/activity/index").session(session).header("user-agent", WECHAT_UA));
		assertEquals("/activity/index", callback("/login/micromessengerLogin", "wxnew1", session, "random_code"));
		assertEquals(mobile, ((WebUserExt) session.getAttribute("WebUser")).getMobile());
	}

	@Test
	public void qqNewUserBindsToAMemberThenLogsIn() throws Exception {
		MockHttpSession session = new MockHttpSession();
		mvc.perform(req("/Login/qq/toQQLogin", session)).andExpect(redirectedUrl(STANDIN + "/oauth2.0/authorize?response_type=code"
				+ "&client_id=qq_standin_app&redirect_uri=" + enc("http://localhost/Login/qq/qqLogin") + "&state=" + session.getAttribute("qqstate")
				+ "&scope=get_user_info"));
		// QQ sends unknown users to /html/RegisterOne.html and marks the session with BinType QQ.
		assertEquals("/html/RegisterOne.html", callback("/Login/qq/qqLogin", "qqnew1", session, "qqstate"));
		mvc.perform(req("/html/RegisterOne.html", session)).andExpect(view().name("RegisterOne"));
		assertEquals("QQ", session.getAttribute("BinType"));
		// 已注册的号码：绑定到该会员
		String mobile = "13782000002";
		// This mobile already belongs to a member, so the code check answers BindSuccess instead
		// of Success and binds the QQ id to that member without a new registration.
		String id = member(mobile);
		mvc.perform(req("/login/checkrandoncode", session).param("mobile", mobile).param("randoncode", sendCode(mobile)))
				.andExpect(jsonPath("$.resultCode").value("BindSuccess"));
		assertEquals(1, binds("QQ", "o_qqnew1"));
		session = new MockHttpSession();
		mvc.perform(req("/Login/qq/toQQLogin", session));
		// With no redirect_uri in the new session, a bound QQ login lands on /index and sets the
		// Tooken cookie.
		MvcResult r = mvc.perform(req("/Login/qq/qqLogin", session).param("code", "qqnew1").param("state", (String) session.getAttribute("qqstate")))
				.andExpect(redirectedUrl("/index")).andReturn();
		assertNotNull(r.getResponse().getCookie("Tooken"));
		assertEquals(id, ((WebUserExt) session.getAttribute("WebUser")).getWebUserId());
		// 绑定时与此次登录各记一条
		assertEquals(Integer.valueOf(2), jdbcTemplate.queryForObject(
				"select count(*) from user_login_history where WEB_USER_ID=? and LOGIN_TYPE='QQ'", Integer.class, id));
	}

	/** 平台不认授权码（如用户取消授权）：不带空身份去注册 */
	@Test
	public void qqCodeRefusedByThePlatformGoesNoFurther() throws Exception {
		MockHttpSession session = new MockHttpSession();
		mvc.perform(req("/Login/qq/toQQLogin", session));
		assertEquals("/common/505.html", callback("/Login/qq/qqLogin", "", session, "qqstate"));
	}

	@Test
	public void weiBoNewUserIsSentToRegisterAndABoundOneLogsIn() throws Exception {
		MockHttpSession session = new MockHttpSession();
		mvc.perform(req("/Login/WeiBo/toWeiBoLogin", session)).andExpect(redirectedUrl(STANDIN + "/oauth2/authorize?client_id=weibo_standin_key"
				+ "&redirect_uri=http://localhost/Login/WeiBo/WeiBoLogin&state=" + session.getAttribute("WeiBostate")));
		assertEquals("/html/RegisterOne.html", callback("/Login/WeiBo/WeiBoLogin", "wbnew1", session, "WeiBostate"));
		ThridUser thrid = (ThridUser) session.getAttribute("ThridUser");
		// Weibo supplies a nickname along with the id, and both are kept in ThridUser.
		assertEquals("微博用户wbnew1", thrid.getNickname());
		assertEquals("o_wbnew1", thrid.getId());
		// bindMember ties o_wbold1 to a member in advance, so code wbold1 logs in directly and
		// follows the redirect_uri stored in the session.
		bindMember("13782000003", "WEIBO", "o_wbold1");
		session.setAttribute("redirect_uri", "/activity/index");
		assertEquals("/activity/index", callback("/Login/WeiBo/WeiBoLogin", "wbold1", session, "WeiBostate"));
	}

	@Test
	public void weiXinOpenNewUserIsSentToRegisterAndABoundOneLogsIn() throws Exception {
		MockHttpSession session = new MockHttpSession();
		mvc.perform(req("/Login/WeiXinOpen/toWeiXinOpenLogin", session)).andExpect(redirectedUrl(STANDIN + "/connect/qrconnect?appid=wx_standin_open_app"
				+ "&response_type=code&scope=snsapi_login&state=" + session.getAttribute("WeiXinOpenstate") + "&redirect_uri="
				+ enc("http://localhost/Login/WeiXinOpen/WeiXinOpenLogin")));
		assertEquals("/html/RegisterOne.html", callback("/Login/WeiXinOpen/WeiXinOpenLogin", "wxonew1", session, "WeiXinOpenstate"));
		ThridUser thrid = (ThridUser) session.getAttribute("ThridUser");
		// The WeiXinOpen callback also fills unionid, which the other flows here do not check.
		assertEquals("u_wxonew1", thrid.getUnionid());
		bindMember("13782000004", "WEIXIN_OPEN", "o_wxoold1");
		// This session holds no redirect_uri, so the bound login goes to /index.
		assertEquals("/index", callback("/Login/WeiXinOpen/WeiXinOpenLogin", "wxoold1", session, "WeiXinOpenstate"));
	}

	@Test
	public void aWrongStateIsRefused() throws Exception {
		MockHttpSession session = new MockHttpSession();
		// All four start endpoints are called first, so each flow has a real state in the session.
		// Each refusal below then comes from the mismatched state "bad" and not from a missing
		// one. WeChat and QQ answer with a redirect to /common/505.html, and Weibo and WeiXinOpen
		// with the error view.
		mvc.perform(get("/login/checkBrowser").session(session).header("user-agent", WECHAT_UA));
		mvc.perform(req("/Login/qq/toQQLogin", session));
		mvc.perform(req("/Login/WeiBo/toWeiBoLogin", session));
		mvc.perform(req("/Login/WeiXinOpen/toWeiXinOpenLogin", session));
		mvc.perform(req("/login/micromessengerLogin", session).param("code", "x").param("state", "bad")).andExpect(redirectedUrl("/common/505.html"));
		mvc.perform(req("/Login/qq/qqLogin", session).param("code", "x").param("state", "bad")).andExpect(redirectedUrl("/common/505.html"));
		mvc.perform(req("/Login/WeiBo/WeiBoLogin", session).param("code", "x").param("state", "bad")).andExpect(view().name("error"));
		mvc.perform(req("/Login/WeiXinOpen/WeiXinOpenLogin", session).param("code", "x").param("state", "bad")).andExpect(view().name("error"));
	}

	/** 建会员 */
	private String member(String mobile) {
		// Unlike the helper in LoginControllerTest, this member gets no password or nickname, and
		// no Redis keys are cleared for it.
		WebUserExt user = new WebUserExt();
		user.setWebUserId("api_member_" + mobile);
		user.setMobile(mobile);
		user.setStatus("0");
		webUserExtService.Createuser(user, null, new HashMap<String, String>());
		return user.getWebUserId();
	}

	/** 建会员并绑定第三方账号 */
	private void bindMember(String mobile, String plat, String platId) {
		member(mobile);
		WebUserBind bind = new WebUserBind();
		bind.setThirdPlat(plat);
		bind.setThirdPlatId(platId);
		// ThirdBindAccount finds the member by mobile and binds the given platform id to it, so a
		// later callback with the matching code logs that member in.
		webUserExtService.ThirdBindAccount(mobile, bind, new HashMap<String, String>());
	}
}
