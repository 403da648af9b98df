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
	RedisUtil<UserTookenExt> Tooken;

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
		UserTookenExt bean = (UserTookenExt) redis.getBeanClass(
				ConstantParam.REDIS_UserTookenExt + tooken, UserTookenExt.class);
		return bean;
	}

	/**
	 * 保存令牌和用户到缓存
	 * 
	 * @param tooken
	 * @param User
	 */
	public void SaveTookenUser(UserTookenExt tooken, WebUserExt User) {

		Tooken.SaveBean(ConstantParam.REDIS_UserTookenExt + tooken.getTooken(),
				new Long(3600 * 24 * 7), tooken);
		redis.SaveBean(
				ConstantParam.REDIS_WebUserExt + User.getWebUserId(), new Long(
						3600 * 24 * 7), User);

	}

	/**
	 * 更新缓存
	 * 
	 * @param tooken
	 * @param User
	 */
	public void updateTookenUser(UserTookenExt tooken, WebUserExt User) {

		Tooken.Update(ConstantParam.REDIS_UserTookenExt + tooken.getTooken(),
				new Long(3600 * 24 * 7), tooken);
		redis.Update(ConstantParam.REDIS_WebUserExt + User.getWebUserId(), new Long(
				3600 * 24 * 7), User);
	}

	/**
	 * 及时删除
	 * 
	 * @param tooken
	 * @param User
	 */
	public void deleteTookenUser(UserTookenExt tooken, WebUserExt User) {

		Tooken.del(ConstantParam.REDIS_UserTookenExt + tooken.getTooken());
		redis.del(ConstantParam.REDIS_WebUserExt + User.getWebUserId());
	}
	/**
	 * 更新缓存中的用户
	 * @param User
	 */	
	public void updateUser(WebUserExt User) {
		redis.Update(ConstantParam.REDIS_WebUserExt + User.getWebUserId(), User);
	}

}
