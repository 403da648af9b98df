package com.mellerex.ehome.ehomeserver.module.pojo.informat;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 欢迎页表
 * 
 */
@Entity
@Table(name = "im_home_page")
public class ImHomePage implements Serializable {

	/** 欢迎页ID */
	private String homeId;
	/** 区域ID */
	private String areaId;
	/** 排序 */
	private Integer homeOrder;
	/** 修改时间 */
	private Date modifyTime;

	@Id
	@Column(name = "HOME_ID", length = 36)
	public String getHomeId() {
		return homeId;
	}

	public void setHomeId(String homeId) {
		this.homeId = homeId;
	}

	@Column(name = "AREA_ID", length = 36)
	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	@Column(name = "HOME_ORDER", length = 10)
	public Integer getHomeOrder() {
		return homeOrder;
	}

	public void setHomeOrder(Integer homeOrder) {
		this.homeOrder = homeOrder;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "MODIFY_TIME", length = 19)
	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

}
