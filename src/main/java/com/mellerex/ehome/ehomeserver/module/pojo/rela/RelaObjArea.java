/*
 * Ties an object to an area as one row of rela_obj_area, keyed only by relaId. No uniqueness is
 * declared on objId or areaId, so one object can be linked to several areas and one area can hold
 * many objects.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.rela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 对象区域关联表
 * 
 */
@Entity
@Table(name = "rela_obj_area")
public class RelaObjArea implements Serializable {

	/** 关联ID */
	private String relaId;
	/** 对象ID */
	private String objId;
	/** 区域ID */
	private String areaId;

	@Id
	@Column(name = "RELA_ID", length = 36)
	public String getRelaId() {
		return relaId;
	}

	public void setRelaId(String relaId) {
		this.relaId = relaId;
	}

	@Column(name = "OBJ_ID", length = 36)
	public String getObjId() {
		return objId;
	}

	public void setObjId(String objId) {
		this.objId = objId;
	}

	@Column(name = "AREA_ID", length = 36)
	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

}
