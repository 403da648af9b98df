/*
 * Maps one tag row of im_tag; each tag points to its parent through PARENT_ID, so the rows form a
 * tree whose top level is marked by the rank code. Ids are not generated here and must be set
 * before persisting.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.informat;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 信息标签表
 * 
 */
@Entity
@Table(name = "im_tag")
public class ImTag implements Serializable {

	/** 标签ID */
	private String tagId;
	/** 标签名称 */
	private String tagName;
	/** 标签级别（1顶级） */
	private String tagRank;
	/** 上级标签ID */
	private String parentId;

	@Id
	@Column(name = "TAG_ID", length = 36)
	public String getTagId() {
		return tagId;
	}

	public void setTagId(String tagId) {
		this.tagId = tagId;
	}

	@Column(name = "TAG_NAME", length = 100)
	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	@Column(name = "TAG_RANK", length = 10)
	public String getTagRank() {
		return tagRank;
	}

	public void setTagRank(String tagRank) {
		this.tagRank = tagRank;
	}

	/**
	 * Holds a tag id rather than an object reference, so reading the parent takes a separate
	 * lookup.
	 */
	@Column(name = "PARENT_ID", length = 36)
	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

}
