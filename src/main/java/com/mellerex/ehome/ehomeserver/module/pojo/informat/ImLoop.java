/*
 * Maps a row of im_loop, a carousel slide for an area that points at another object by objId. The
 * row also holds a type code, title, image, order and state. The type string says what kind of
 * object objId refers to, so both must be read together when a slide is resolved.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.informat;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 轮播表
 * 
 */
@Entity
@Table(name = "im_loop")
public class ImLoop implements Serializable {

	/** 轮播ID */
	private String loopId;
	/** 区域ID */
	private String areaId;
	/** 对象ID（资讯或活动） */
	private String objId;
	/** 轮播类型（1、2资讯 3、4活动） */
	private String type;
	/** 轮播标题 */
	private String loopTitle;
	/** 轮播图片 */
	private String loopImg;
	/** 排序 */
	private Integer loopOrder;
	/** 状态（1有效） */
	private String state;

	@Id
	@Column(name = "LOOP_ID", length = 36)
	public String getLoopId() {
		return loopId;
	}

	public void setLoopId(String loopId) {
		this.loopId = loopId;
	}

	@Column(name = "AREA_ID", length = 36)
	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	/**
	 * objId is a plain string with no mapped relationship. The target is loaded separately, with
	 * the type choosing where to look.
	 */
	@Column(name = "OBJ_ID", length = 36)
	public String getObjId() {
		return objId;
	}

	public void setObjId(String objId) {
		this.objId = objId;
	}

	@Column(name = "TYPE", length = 10)
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Column(name = "LOOP_TITLE", length = 200)
	public String getLoopTitle() {
		return loopTitle;
	}

	public void setLoopTitle(String loopTitle) {
		this.loopTitle = loopTitle;
	}

	@Column(name = "LOOP_IMG", length = 500)
	public String getLoopImg() {
		return loopImg;
	}

	public void setLoopImg(String loopImg) {
		this.loopImg = loopImg;
	}

	/**
	 * loopOrder is a boxed Integer and may be null.
	 */
	@Column(name = "LOOP_ORDER", length = 10)
	public Integer getLoopOrder() {
		return loopOrder;
	}

	public void setLoopOrder(Integer loopOrder) {
		this.loopOrder = loopOrder;
	}

	/**
	 * The state is a text code, so it is compared as a string.
	 */
	@Column(name = "STATE", length = 10)
	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

}
