/*
 * Maps one link between a web user and an account on an outside platform, keeping the platform
 * code, the per-app user id and the cross-app id. Property access applies, and id is not
 * generated, so it must be set before persisting. Only ID is the key, so nothing in the mapping
 * makes a pair of platform and per-app id unique.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.member;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 用户第三方绑定表
 * 
 */
@Entity
@Table(name = "web_user_bind")
public class WebUserBind implements Serializable {

	/** 绑定ID */
	private String id;
	/** 用户UID */
	private String webUserId;
	/** 第三方平台 WEIXIN QQ WEIBO WEIXIN_OPEN */
	private String thirdPlat;
	/** 第三方平台用户标识(openid) */
	private String thirdPlatId;
	/** 第三方平台统一标识(unionid) */
	private String thirdPlatUuid;
	/** 状态 */
	private String status;
	/** 创建时间 */
	private Date createDate;
	/** 创建人 */
	private String createStaffId;

	@Id
	@Column(name = "ID", length = 36)
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Column(name = "WEB_USER_ID", length = 36)
	public String getWebUserId() {
		return webUserId;
	}

	public void setWebUserId(String webUserId) {
		this.webUserId = webUserId;
	}

	/**
	 * Platform codes are plain strings of up to 20 characters, so values such as WEIXIN_OPEN must
	 * match exactly in case and spelling when compared.
	 */
	@Column(name = "THIRD_PLAT", length = 20)
	public String getThirdPlat() {
		return thirdPlat;
	}

	public void setThirdPlat(String thirdPlat) {
		this.thirdPlat = thirdPlat;
	}

	@Column(name = "THIRD_PLAT_ID", length = 100)
	public String getThirdPlatId() {
		return thirdPlatId;
	}

	public void setThirdPlatId(String thirdPlatId) {
		this.thirdPlatId = thirdPlatId;
	}

	/**
	 * Kept alongside THIRD_PLAT_ID because one person can get different openids from different
	 * apps on the same platform while the unionid stays the same.
	 */
	@Column(name = "THIRD_PLAT_UUID", length = 100)
	public String getThirdPlatUuid() {
		return thirdPlatUuid;
	}

	public void setThirdPlatUuid(String thirdPlatUuid) {
		this.thirdPlatUuid = thirdPlatUuid;
	}

	@Column(name = "STATUS", length = 10)
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_DATE", length = 19)
	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	@Column(name = "CREATE_STAFF_ID", length = 36)
	public String getCreateStaffId() {
		return createStaffId;
	}

	public void setCreateStaffId(String createStaffId) {
		this.createStaffId = createStaffId;
	}

}
