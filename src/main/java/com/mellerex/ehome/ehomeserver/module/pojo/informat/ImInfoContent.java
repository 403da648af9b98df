/*
 * Maps a row of im_info_content, the body text of an article, stored apart from its other fields
 * and keyed by infoId.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.informat;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 信息内容表
 * 
 */
@Entity
@Table(name = "im_info_content")
public class ImInfoContent implements Serializable {

	/** 信息ID */
	private String infoId;
	/** 信息内容 */
	private String infoContent;

	@Id
	@Column(name = "INFO_ID", length = 36)
	public String getInfoId() {
		return infoId;
	}

	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}

	/**
	 * The 65535 length matters only when the schema is generated from the mapping.
	 */
	@Column(name = "INFO_CONTENT", length = 65535)
	public String getInfoContent() {
		return infoContent;
	}

	public void setInfoContent(String infoContent) {
		this.infoContent = infoContent;
	}

}
