/*
 * Serializable bean for a QQ user profile. The field and accessor names keep the underscore
 * spelling, so a bean property such as figureurl_qq_1 has exactly the snake_case key name when a
 * name-based JSON mapper fills it.
 */
package com.mellerex.ehome.microwebsite.thridapp.qq;

import java.io.Serializable;

/**
 * QQ用户信息（get_user_info 返回）
 */
public class QQUserInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 用户标识(openid) */
	private String id;
	/** 昵称 */
	private String nickname;
	/** 性别 男/女 */
	private String gender;
	/** QQ头像(40x40) */
	private String figureurl_qq_1;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getFigureurl_qq_1() {
		return figureurl_qq_1;
	}

	public void setFigureurl_qq_1(String figureurl_qq_1) {
		this.figureurl_qq_1 = figureurl_qq_1;
	}

}
