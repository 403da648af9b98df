/*
 * Serializable bean for a Weibo user profile, holding the identity, display name, gender, avatar
 * and place fields. The accessors keep snake_case names such as getScreen_name, so the bean
 * property names equal the keys screen_name and profile_image_url.
 */
package com.mellerex.ehome.microwebsite.thridapp.weibo;

import java.io.Serializable;

/**
 * 微博用户信息
 */
public class WeiBoUser implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 微博用户ID */
	private String id;
	/** 昵称 */
	private String screen_name;
	/** 性别 m男 f女 */
	private String gender;
	/** 头像地址 */
	private String profile_image_url;
	/** 所在地 */
	private String location;
	/** 省份 */
	private String province;
	/** 城市 */
	private String city;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getScreen_name() {
		return screen_name;
	}

	public void setScreen_name(String screen_name) {
		this.screen_name = screen_name;
	}

	/**
	 * Gender is kept as the raw code string and is not mapped to any other form here.
	 */
	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getProfile_image_url() {
		return profile_image_url;
	}

	public void setProfile_image_url(String profile_image_url) {
		this.profile_image_url = profile_image_url;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

}
