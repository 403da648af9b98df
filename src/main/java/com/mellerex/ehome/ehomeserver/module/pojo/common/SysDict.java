/*
 * Maps a row of sys_dict, where each entry records a value tied to a table name and a field name.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.common;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 数字字典表
 * 
 */
@Entity
@Table(name = "sys_dict")
public class SysDict implements Serializable {

	/** 字典ID */
	private String dictId;
	/** 表名 */
	private String sTableName;
	/** 字段名 */
	private String sFieldName;
	/** 字段值 */
	private String sFieldValue;

	/**
	 * The getters are named getSTableName and similar. Under JavaBeans naming the property is
	 * STableName, so query or reflection code must use that spelling, not the field name
	 * sTableName.
	 */
	@Id
	@Column(name = "DICT_ID", length = 36)
	public String getDictId() {
		return dictId;
	}

	public void setDictId(String dictId) {
		this.dictId = dictId;
	}

	@Column(name = "S_TABLE_NAME", length = 50)
	public String getSTableName() {
		return sTableName;
	}

	public void setSTableName(String sTableName) {
		this.sTableName = sTableName;
	}

	@Column(name = "S_FIELD_NAME", length = 50)
	public String getSFieldName() {
		return sFieldName;
	}

	public void setSFieldName(String sFieldName) {
		this.sFieldName = sFieldName;
	}

	@Column(name = "S_FIELD_VALUE", length = 500)
	public String getSFieldValue() {
		return sFieldValue;
	}

	public void setSFieldValue(String sFieldValue) {
		this.sFieldValue = sFieldValue;
	}

}
