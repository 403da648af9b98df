// 替代件 (stand-in): 微信公众号平台 matrix 的微信用户信息 User（cgi-bin/user/info），仅含本项目调用的成员
package com.mellerex.matrix.matrixserver.wx.ext.user.pojo;

import java.io.Serializable;

public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 是否关注 1是 0否 */
	private Integer subscribe;
	/** 关注时间（秒） */
	private Long subscribe_time;
	/** openid */
	private String openid;
	/** unionid */
	private String unionid;
	/** 昵称 */
	private String nickname;
	/** 头像 */
	private String headimgurl;

	public Integer getSubscribe() {
		return subscribe;
	}

	public void setSubscribe(Integer subscribe) {
		this.subscribe = subscribe;
	}

	public Long getSubscribe_time() {
		return subscribe_time;
	}

	public void setSubscribe_time(Long subscribe_time) {
		this.subscribe_time = subscribe_time;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getUnionid() {
		return unionid;
	}

	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}

}
