/*
 * Maps each public account to a street area. Because publicId is itself the primary key, an
 * account has at most one row in rela_public_area, while several accounts may share the same
 * streetId.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.rela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 公共区域关联表
 * 
 */
@Entity
@Table(name = "rela_public_area")
public class RelaPublicArea implements Serializable {

	/** 公众号ID */
	private String publicId;
	/** 街道区域ID */
	private String streetId;

	@Id
	@Column(name = "PUBLIC_ID", length = 50)
	public String getPublicId() {
		return publicId;
	}

	public void setPublicId(String publicId) {
		this.publicId = publicId;
	}

	@Column(name = "STREET_ID", length = 36)
	public String getStreetId() {
		return streetId;
	}

	public void setStreetId(String streetId) {
		this.streetId = streetId;
	}

}
