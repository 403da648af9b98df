/*
 * Seeds a member with an active account and zero points, and builds a session that looks logged in
 * by holding a WebUserExt under WebUser. article adds an article when a test needs one. Subclasses
 * pass the returned session to requests and use count to check rows afterwards.
 */
package com.mellerex.ehome.front.behavior;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;

import com.mellerex.ehome.front.WebTestBase;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;

/** 评论、收藏、点赞、个人中心测试：建会员（账户有效、积分 0）并登录 */
public abstract class BehaviorTestBase extends WebTestBase {

	@Autowired
	protected JdbcTemplate jdbcTemplate;

	protected MockHttpSession login(String userId) {
		// The mobile is 139 followed by the id's hash mod 10^8, made non-negative. For example, a
		// hash of -123456789 gives 13923456789.
		jdbcTemplate.update("insert into web_user (WEB_USER_ID, NICK_NAME, MOBILE, STATUS) values (?,?,?,'0')", userId, "会员" + userId, "139" + Math.abs(userId.hashCode() % 100000000));
		jdbcTemplate.update("insert into web_account (ACCOUNT_ID, WEB_USER_ID, ACCOUNT_STATUS, INTEGRAL_CUMULATIVE) values (?,?,'1',0)", userId, userId);
		WebUserExt user = new WebUserExt();
		user.setWebUserId(userId);
		user.setNickName("会员" + userId);
		MockHttpSession session = new MockHttpSession();
		session.setAttribute("WebUser", user);
		return session;
	}

	/** 建一篇资讯 */
	protected void article(String infoId) {
		// The article gets the title 标题 followed by its id, which the collection list test
		// expects.
		jdbcTemplate.update("insert into im_info (INFO_ID, INFO_TITLE, STATE) values (?,?,'1')", infoId, "标题" + infoId);
	}

	protected int count(String sql, Object... args) {
		return jdbcTemplate.queryForObject(sql, Integer.class, args);
	}
}
