/*
 * Tests the WeChat authorization relay, the fan lookups and the parameter cache refresh. to
 * redirects to the authorize page with a callback to code, and code redirects back to the client
 * URL with openId and token added. The later lookups use the openid and token that belong to a
 * code, so they depend on that mapping.
 */
package com.mellerex.ehome.front.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import java.net.URLEncoder;

import org.hamcrest.CoreMatchers;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.mellerex.ehome.front.common.ParamConstantUtil;

/**
 * 微信授权中转、粉丝信息、参数缓存刷新（微信平台为 stubs/ 的替代件：code C 对应 openid o_C、token t_C、昵称 微信用户C）
 */
public class WxAuthControllerTest extends ApiTestBase {

	@Autowired
	ParamConstantUtil paramConstantUtil;

	@Test
	public void toRedirectsToWeChatWithTheServiceApp() throws Exception {
		// The client URL is encoded once inside the code callback, and the whole callback is
		// encoded again as redirect_uri. Its ? and & therefore survive both hops.
		String back = URLEncoder.encode("http://localhost/api/wxauth/code?toUrl=" + URLEncoder.encode("http://client.example/cb?a=1&b=2", "UTF-8"), "UTF-8");
		mvc.perform(get("/api/wxauth/to").param("toUrl", "http://client.example/cb?a=1&b=2")).andExpect(redirectedUrl(
				"https://open.weixin.qq.com/connect/oauth2/authorize?appid=wx_standin_service_app&redirect_uri=" + back
						+ "&response_type=code&scope=snsapi_userinfo&state=#wechat_redirect"));
	}

	@Test
	public void codeRedirectsWithOpenidAndToken() throws Exception {
		// The client URL already has a query, so code, openId and token are added with & rather
		// than ?.
		mvc.perform(get("/api/wxauth/code").param("code", "api1").param("toUrl", "http://client.example/cb?a=1"))
				.andExpect(redirectedUrl("http://client.example/cb?a=1&code=api1&openId=o_api1&token=t_api1"));
	}

	@Test
	public void getFansByTokenAnswersTheFanOfThatToken() throws Exception {
		assertEquals("o_api1", call(signed("/api/wxauth/getFansByToken", "{\"access_token\":\"t_api1\",\"open_id\":\"o_api1\"}"), "$.data.open_id"));
		// A token that belongs to a different code than the open_id answers 5002.
		assertEquals("5002", call(signed("/api/wxauth/getFansByToken", "{\"access_token\":\"t_api2\",\"open_id\":\"o_api1\"}"), "$.resultCode"));
	}

	@Test
	public void wxfansQueryFindsTheFanByNickname() throws Exception {
		String json = "{\"app_id\":\"wx_standin_service_app\",\"nick_name\":\"微信用户api3\"}";
		assertEquals("o_api3", call(signed("/api/wxfans/query", json), "$.data.open_id"));
		// A nickname with no matching fan answers 5002.
		assertEquals("5002", call(signed("/api/wxfans/query", "{\"app_id\":\"wx_standin_service_app\",\"nick_name\":\"nobody\"}"), "$.resultCode"));
	}

	@Test
	public void clearRefreshesTheParameterCache() throws Exception {
		// The key is absent before the insert. Reading v1 afterwards therefore shows that clear
		// reloaded the cache from sys_dict.
		assertNull(paramConstantUtil.getParamByCode("SYS_PARAM_CONF", "api_t_param"));
		jdbcTemplate.update("insert into sys_dict (DICT_ID, S_TABLE_NAME, S_FIELD_NAME, S_FIELD_VALUE) values ('api_t_param', 'SYS_PARAM_CONF', 'api_t_param', 'v1')");
		mvc.perform(get("/api/wxauth/clear")).andExpect(content().string(CoreMatchers.containsString("参数缓存已刷新")));
		assertEquals("v1", paramConstantUtil.getParamByCode("SYS_PARAM_CONF", "api_t_param"));
	}
}
