/*
 * Maps one row of the pa_sensitive_word table through JPA, holding a single word under a string
 * key.
 */
package com.mellerex.ehome.ehomeserver.dun.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 敏感词表
 * 
 */
@Entity
@Table(name = "pa_sensitive_word")
public class PaSensitiveWord implements Serializable {

	/** 敏感词ID */
	private String wordId;
	/** 敏感词 */
	private String word;

	/**
	 * The annotations sit on the getters, so the provider uses property access. No generated-value
	 * strategy is declared, so wordId must be set before the entity is persisted.
	 */
	@Id
	@Column(name = "WORD_ID", length = 36)
	public String getWordId() {
		return wordId;
	}

	public void setWordId(String wordId) {
		this.wordId = wordId;
	}

	@Column(name = "WORD", length = 100)
	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

}
