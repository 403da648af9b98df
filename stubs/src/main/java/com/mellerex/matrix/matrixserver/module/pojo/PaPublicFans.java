// 替代件 (stand-in): 微信公众号平台 matrix 的公众号粉丝对象 PaPublicFans，仅含本项目调用的成员
package com.mellerex.matrix.matrixserver.module.pojo;

import java.io.Serializable;
import java.util.Date;

public class PaPublicFans implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 粉丝状态 S0A 已关注 */
	private String fansStatus;
	/** 关注时间 */
	private Date subscribeTime;
	/** openid */
	private String openId;
	/** unionid */
	private String unionId;
	/** 昵称 */
	private String nickname;

	public String getFansStatus() {
		return fansStatus;
	}

	public void setFansStatus(String fansStatus) {
		this.fansStatus = fansStatus;
	}

	public Date getSubscribeTime() {
		return subscribeTime;
	}

	public void setSubscribeTime(Date subscribeTime) {
		this.subscribeTime = subscribeTime;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getUnionId() {
		return unionId;
	}

	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

}
