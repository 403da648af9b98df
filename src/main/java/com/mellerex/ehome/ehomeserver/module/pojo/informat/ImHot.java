/*
 * Maps a row of im_hot, a hot search term with a display order. A transient orderCondition carries
 * sort information with the object without being stored.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.informat;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 热门搜索表
 * 
 */
@Entity
@Table(name = "im_hot")
public class ImHot implements Serializable {

	/** 热词ID */
	private String hotId;
	/** 热词内容 */
	private String hotContent;
	/** 排序 */
	private Integer hotOrder;

	/** 排序字段 */
	private String orderCondition;

	/**
	 * Transient must annotate the getter because the entity uses property access. Without it here,
	 * the provider would map getOrderCondition as a column.
	 */
	@Transient
	public String getOrderCondition() {
		return orderCondition;
	}

	public void setOrderCondition(String orderCondition) {
		this.orderCondition = orderCondition;
	}

	@Id
	@Column(name = "HOT_ID", length = 36)
	public String getHotId() {
		return hotId;
	}

	public void setHotId(String hotId) {
		this.hotId = hotId;
	}

	@Column(name = "HOT_CONTENT", length = 100)
	public String getHotContent() {
		return hotContent;
	}

	public void setHotContent(String hotContent) {
		this.hotContent = hotContent;
	}

	@Column(name = "HOT_ORDER", length = 10)
	public Integer getHotOrder() {
		return hotOrder;
	}

	public void setHotOrder(Integer hotOrder) {
		this.hotOrder = hotOrder;
	}

}
