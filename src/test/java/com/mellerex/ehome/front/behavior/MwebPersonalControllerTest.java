/*
 * Exercises the personal-centre endpoints for a logged-in user: page views, points and level
 * pages, profile edits, head-image upload, phone change by SMS code and password change. Each test
 * logs in its own behav_pu user and first prepares web_account, web_user, user_integral or
 * web_identifyingc rows by SQL. It then checks the view name, request attributes, rendered HTML or
 * JSON result, and finally the stored rows. The one session returned by login is reused for every
 * request in a test, so the WebUser attribute it holds is the same object the pages receive.
 */
package com.mellerex.ehome.front.behavior;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.alibaba.fastjson.JSON;
import com.mellerex.ehome.front.security.MD5;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;

/** 个人中心：页面、积分与等级、资料、头像、手机、密码 */
public class MwebPersonalControllerTest extends BehaviorTestBase {

	@Test
	public void personalPagesShowTheUser() throws Exception {
		MockHttpSession session = login("behav_pu1");
		// Kept so each page can be checked to expose this same object as its request attribute
		// user.
		Object user = session.getAttribute("WebUser");
		mvc.perform(get("/personal/ShowPersonal").session(session)).andExpect(view().name("mine/personal"))
				.andExpect(request().attribute("user", user)).andExpect(content().string(containsString("累计积分：0")));
		mvc.perform(get("/personal/ShowMessage").session(session)).andExpect(view().name("mine/personal-message"));
		mvc.perform(get("/personal/ShowComment").session(session)).andExpect(view().name("mine/personal-comment"));
		mvc.perform(get("/personal/ShowAttention").session(session)).andExpect(view().name("mine/personal-attention"));
		// type=LIVE switches the attention page to its live view.
		mvc.perform(get("/personal/ShowAttention").param("type", "LIVE").session(session)).andExpect(view().name("mine/personal-attention-live"));
		mvc.perform(get("/personal/toModifyPsd").session(session)).andExpect(view().name("mine/modifypsd"));
	}

	@Test
	public void pointsPageShowsTodayRulesAndNextLevel() throws Exception {
		MockHttpSession session = login("behav_pu2");
		// With 150 cumulative points, the page must report 350 as nextlevelvalue.
		jdbcTemplate.update("update web_account set INTEGRAL_CUMULATIVE=150 where WEB_USER_ID='behav_pu2'");
		// One points record dated now, worth 2 under rule behav_rule_comment, makes today's total
		// (countintegral) 2 and shows up as a 评论 row.
		jdbcTemplate.update("insert into user_integral (INTEGRAL_UID, WEB_USER_ID, INTEGRAL_ADD_REDUCE, INTEGRAL_RULE_UID, CREATE_TIME) values ('behav_pi2','behav_pu2',2,'behav_rule_comment',?)", new Date());
		mvc.perform(get("/personal/ShowIntegral").session(session)).andExpect(view().name("mine/personal-integral"))
				.andExpect(request().attribute("countintegral", 2)).andExpect(request().attribute("nextlevelvalue", 350))
				.andExpect(content().string(containsString("<td>评论</td>")));
		mvc.perform(get("/personal/ShowIntegralDayDetail").session(session)).andExpect(view().name("mine/personal-integral2"))
				.andExpect(content().string(containsString("<td>评论</td><td>2</td>")));
		mvc.perform(get("/personal/ShowlevelCenter").session(session)).andExpect(view().name("mine/personal-integral3"))
				.andExpect(content().string(containsString("<td>1</td><td>100</td>")));
	}

	@Test
	public void pointsPageOfTheTopLevelHasNoNextLevel() throws Exception {
		MockHttpSession session = login("behav_pu7");
		// With a total of 100000 points, nextlevelvalue is 0.
		jdbcTemplate.update("update web_account set INTEGRAL_CUMULATIVE=100000 where WEB_USER_ID='behav_pu7'");
		mvc.perform(get("/personal/ShowIntegral").session(session)).andExpect(request().attribute("nextlevelvalue", 0));
	}

	@Test
	public void profileShowsAndChangesNickNameAndSex() throws Exception {
		MockHttpSession session = login("behav_pu3");
		// SEX '2' renders as 女 on the profile page.
		jdbcTemplate.update("update web_user set SEX='2' where WEB_USER_ID='behav_pu3'");
		mvc.perform(get("/personal/ShowInformation").session(session)).andExpect(view().name("mine/personal-information"))
				.andExpect(content().string(containsString("性别：女")));
		// sex 9 is refused with Error.
		mvc.perform(post("/personal/ModifyUser").session(session).param("sex", "9")).andExpect(jsonPath("$.resultCode").value("Error"));
		mvc.perform(post("/personal/ModifyUser").session(session).param("nickName", "新昵称").param("sex", "1"))
				.andExpect(jsonPath("$.resultCode").value("Success"));
		// Concatenating NICK_NAME and SEX checks both stored columns in one query: 新昵称 followed by
		// '1'.
		assertEquals("新昵称1", jdbcTemplate.queryForObject("select NICK_NAME || SEX from web_user where WEB_USER_ID='behav_pu3'", String.class));
		// The session's WebUser is updated as well as the table.
		assertEquals("新昵称", ((WebUserExt) session.getAttribute("WebUser")).getNickName());
	}

	@Test
	public void headPictureIsUploadedRecordedAndServed() throws Exception {
		MockHttpSession session = login("behav_pu4");
		// Builds a raw multipart body by hand with boundary bnd. It holds one part, upfile, named
		// head.png, whose content is the text behav-png.
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		body.write("--bnd\r\nContent-Disposition: form-data; name=\"upfile\"; filename=\"head.png\"\r\nContent-Type: image/png\r\n\r\n".getBytes("UTF-8"));
		body.write("behav-png".getBytes("UTF-8"));
		body.write("\r\n--bnd--\r\n".getBytes("UTF-8"));
		String json = mvc.perform(post("/personal/CheangeMyHeadUrl").session(session).contentType("multipart/form-data; boundary=bnd")
				.content(body.toByteArray())).andReturn().getResponse().getContentAsString();
		// The stored file URL sits under pojo.fileUrl in the JSON reply.
		String url = JSON.parseObject(json).getJSONObject("pojo").getString("fileUrl");
		// The URL must be absolute, sit under upload/headimg and keep the .png extension. The
		// assert message prints the actual URL on failure.
		assertTrue(url, url.startsWith("http://localhost:8780/ehome-front-web/upload/headimg/") && url.endsWith(".png"));
		// The same URL becomes the user's HEAD_URL.
		assertEquals(url, jdbcTemplate.queryForObject("select HEAD_URL from web_user where WEB_USER_ID='behav_pu4'", String.class));
		// Exactly one pa_file record with that URL is credited to the uploader.
		assertEquals(1, count("select count(*) from pa_file where FILE_URL=? and CREATE_STAFF_ID='behav_pu4'", url));
		// Stripping the host and context prefix leaves a path MockMvc can request, and that path
		// must return the uploaded bytes unchanged.
		mvc.perform(get(url.substring("http://localhost:8780/ehome-front-web".length()))).andExpect(content().string("behav-png"));
	}

	@Test
	public void phoneChangeNeedsTheSmsCodeAndIsLimited() throws Exception {
		MockHttpSession session = login("behav_pu5");
		// Stores code 123456 for the new mobile, unused ('0'), expiring 600000 ms (ten minutes)
		// after now.
		jdbcTemplate.update("insert into web_identifyingc (IDENTIFYING_UID, MOBILE, IDENTIFYING_CODE, SEND_TIME, INVALID_TIME, IS_IDENTIFYING) values ('behav_sms5','13700000005','123456',?,?,'0')",
				new Date(), new Date(System.currentTimeMillis() + 600000));
		// A wrong code gives Fail and leaves the mobile unchanged for the next step.
		mvc.perform(post("/personal/ModifyPhone").session(session).param("mobile", "13700000005").param("identifyingCode", "000000"))
				.andExpect(jsonPath("$.resultCode").value("Fail"));
		mvc.perform(post("/personal/ModifyPhone").session(session).param("mobile", "13700000005").param("identifyingCode", "123456"))
				.andExpect(jsonPath("$.resultCode").value("Success"));
		assertEquals("13700000005", jdbcTemplate.queryForObject("select MOBILE from web_user where WEB_USER_ID='behav_pu5'", String.class));
		// Three more tries with a wrong code on the same session. Their results are not checked.
		for (int i = 0; i < 3; i++) {
			mvc.perform(post("/personal/ModifyPhone").session(session).param("mobile", "13700000006").param("identifyingCode", "1"));
		}
		// The next try is refused with the too-many-attempts reason.
		mvc.perform(post("/personal/ModifyPhone").session(session).param("mobile", "13700000006").param("identifyingCode", "1"))
				.andExpect(jsonPath("$.resultReason").value("尝试的次数太多，重新登录后再试"));
	}

	@Test
	public void passwordChangeRefusesAWrongOldPassword() throws Exception {
		MockHttpSession session = login("behav_pu6");
		// Sets the stored password to the MD5 of old123 so the old-password check can match.
		jdbcTemplate.update("update web_user set PWD=? where WEB_USER_ID='behav_pu6'", MD5.GetMD5Code("old123"));
		// Mismatched new passwords are refused with this reason even though the old password is
		// right.
		mvc.perform(post("/personal/ModifyPsd").session(session).param("oldpassword", "old123").param("password", "a").param("repassword", "b"))
				.andExpect(jsonPath("$.resultReason").value("两次输入的密码不一样"));
		// A wrong old password gives Fail.
		mvc.perform(post("/personal/ModifyPsd").session(session).param("oldpassword", "bad").param("password", "new123").param("repassword", "new123"))
				.andExpect(jsonPath("$.resultCode").value("Fail"));
		mvc.perform(post("/personal/ModifyPsd").session(session).param("oldpassword", "old123").param("password", "new123").param("repassword", "new123"))
				.andExpect(jsonPath("$.resultCode").value("Success"));
		List<String> pwd = jdbcTemplate.queryForList("select PWD from web_user where WEB_USER_ID='behav_pu6'", String.class);
		// The stored password is now the MD5 of new123.
		assertEquals(MD5.GetMD5Code("new123"), pwd.get(0));
	}
}
