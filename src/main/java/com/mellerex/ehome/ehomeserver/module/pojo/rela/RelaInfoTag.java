/*
 * Links one information item to one tag as a row of rela_info_tag. The row is keyed by its own
 * relaId rather than by the infoId and tagId pair, so the mapping itself does not stop the same
 * pair from being stored twice.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.rela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 信息标签关联表
 * 
 */
@Entity
@Table(name = "rela_info_tag")
public class RelaInfoTag implements Serializable {

	/** 关联ID */
	private String relaId;
	/** 信息ID */
	private String infoId;
	/** 标签ID */
	private String tagId;

	@Id
	@Column(name = "RELA_ID", length = 36)
	public String getRelaId() {
		return relaId;
	}

	public void setRelaId(String relaId) {
		this.relaId = relaId;
	}

	@Column(name = "INFO_ID", length = 36)
	public String getInfoId() {
		return infoId;
	}

	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}

	@Column(name = "TAG_ID", length = 36)
	public String getTagId() {
		return tagId;
	}

	public void setTagId(String tagId) {
		this.tagId = tagId;
	}

}
