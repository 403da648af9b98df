/*
 * Maps a row of tb_dictionary_config, one key and value pair belonging to a dictionary named by
 * dictionaryId. Rows under the same dictionaryId are told apart by configId, the primary key.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.common;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 数字字典
 * 
 */
@Entity
@Table(name = "tb_dictionary_config")
public class TbDictionaryConfig implements Serializable {

	/** 字典项ID */
	private String configId;
	/** 字典标识 */
	private String dictionaryId;
	/** 字典键 */
	private String dataKey;
	/** 字典值 */
	private String dataValue;

	@Id
	@Column(name = "CONFIG_ID", length = 36)
	public String getConfigId() {
		return configId;
	}

	public void setConfigId(String configId) {
		this.configId = configId;
	}

	/**
	 * dictionaryId is not unique; only configId is the key. The same dataKey can therefore appear
	 * twice under one dictionary unless the database prevents it.
	 */
	@Column(name = "DICTIONARY_ID", length = 50)
	public String getDictionaryId() {
		return dictionaryId;
	}

	public void setDictionaryId(String dictionaryId) {
		this.dictionaryId = dictionaryId;
	}

	@Column(name = "DATA_KEY", length = 50)
	public String getDataKey() {
		return dataKey;
	}

	public void setDataKey(String dataKey) {
		this.dataKey = dataKey;
	}

	@Column(name = "DATA_VALUE", length = 200)
	public String getDataValue() {
		return dataValue;
	}

	public void setDataValue(String dataValue) {
		this.dataValue = dataValue;
	}

}
