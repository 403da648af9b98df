/*
 * Maps the user thumbs-up table as a JPA entity and adds a thumbsupNum count, so a like total can
 * travel with a thumbs-up record.
 */
package com.mellerex.ehome.microwebsite.pojoext.behavior;

import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserThumbsUp;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 用户点赞表-扩展
 */
@Entity
@Table(name = "user_thumbs_up")
public class UserThumbsUpExt extends UserThumbsUp implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * 点赞数量
	 */
	private Integer thumbsupNum;

	public Integer getThumbsupNum() {
		return thumbsupNum;
	}

	public void setThumbsupNum(Integer thumbsupNum) {
		this.thumbsupNum = thumbsupNum;
	}	
}
