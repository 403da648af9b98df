/*
 * Holds a reporter's display figures: name, article count and follower count. The counts are
 * Integer, so they stay null until set rather than defaulting to zero.
 */
package com.mellerex.ehome.microwebsite.pojoext.informat;

import java.io.Serializable;

/**
 * 记者信息
 */
public class ReporterVo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 文章数量 */
	private Integer articleNumber;
	/** 关注度 */
	private Integer followerNumber;
	/** 记者姓名 */
	private String name;

	public Integer getArticleNumber() {
		return articleNumber;
	}

	public void setArticleNumber(Integer articleNumber) {
		this.articleNumber = articleNumber;
	}

	public Integer getFollowerNumber() {
		return followerNumber;
	}

	public void setFollowerNumber(Integer followerNumber) {
		this.followerNumber = followerNumber;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
