/*
 * Wraps two RedisUtil helpers that store login tokens and users under ConstantParam key prefixes:
 * tokens are keyed by token value and users by web user id. Save, update and delete act on the
 * pair together. Both write methods pass 3600*24*7 (604800) as the expiry value, the same figure
 * used for the cookie's seven-day max-age.
 */
package com.mellerex.ehome.front.cache;

import com.mellerex.ehome.front.readis.RedisUtil;
import com.mellerex.ehome.microwebsite.pojoext.login.UserTookenExt;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.common.ConstantParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 缓存中间处理层
 * 
 */
@Component
public class RedisCacheService {
	@Autowired
	RedisUtil<WebUserExt> redis;
	@Autowired
	RedisUtil<UserTookenExt> tookenRedis;

	/**
	 * 按用户id 获取
	 * 
	 * @param uid
	 * @return
	 */
	public WebUserExt getTookenUser(String uid) {
		WebUserExt user = (WebUserExt) redis.getBeanClass(
				ConstantParam.REDIS_WebUserExt + uid, WebUserExt.class);
		return user;
	}

	public UserTookenExt getTooken(String tooken) {
		// The token is read through the user-typed helper, with UserTookenExt.class passed as the
		// class argument.
		UserTookenExt bean = (UserTookenExt) redis.getBeanClass(
				ConstantParam.REDIS_UserTookenExt + tooken, UserTookenExt.class);
		return bean;
	}

	/**
	 * 保存令牌和用户到缓存
	 * 
	 * @param tooken
	 * @param user
	 */
	public void SaveTookenUser(UserTookenExt tooken, WebUserExt user) {

		tookenRedis.SaveBean(ConstantParam.REDIS_UserTookenExt + tooken.getTooken(),
				new Long(3600 * 24 * 7), tooken);
		redis.SaveBean(
				ConstantParam.REDIS_WebUserExt + user.getWebUserId(), new Long(
						3600 * 24 * 7), user);

	}

	/**
	 * 更新缓存
	 * 
	 * @param tooken
	 * @param user
	 */
	public void updateTookenUser(UserTookenExt tooken, WebUserExt user) {

		tookenRedis.Update(ConstantParam.REDIS_UserTookenExt + tooken.getTooken(),
				new Long(3600 * 24 * 7), tooken);
		redis.Update(ConstantParam.REDIS_WebUserExt + user.getWebUserId(), new Long(
				3600 * 24 * 7), user);
	}

	/**
	 * 及时删除
	 * 
	 * @param tooken
	 * @param user
	 */
	public void deleteTookenUser(UserTookenExt tooken, WebUserExt user) {

		tookenRedis.del(ConstantParam.REDIS_UserTookenExt + tooken.getTooken());
		redis.del(ConstantParam.REDIS_WebUserExt + user.getWebUserId());
	}
	/**
	 * 更新缓存中的用户
	 * @param user
	 */	
	public void updateUser(WebUserExt user) {
		// Unlike updateTookenUser, this passes no expiry value and touches only the user entry.
		redis.Update(ConstantParam.REDIS_WebUserExt + user.getWebUserId(), user);
	}

}
