// 替代件 (stand-in): 微信公众号平台 matrix 的网页授权用户信息 SnsapiUserinfo（sns/userinfo 的字段）
package com.mellerex.matrix.matrixserver.wx.ext.user.pojo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SnsapiUserinfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** openid */
	private String openid;
	/** 昵称 */
	private String nickname;
	/** 性别 1男 2女 0未知 */
	private String sex;
	/** 语言 */
	private String language;
	/** 省份 */
	private String province;
	/** 城市 */
	private String city;
	/** 国家 */
	private String country;
	/** 头像 */
	private String headimgurl;
	/** 特权信息 */
	private List<String> privilege;
	/** unionid */
	private String unionid;

	/** 字段转为 Map */
	public Map<String, String> getMapObject() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("openid", openid);
		map.put("nickname", nickname);
		map.put("sex", sex);
		map.put("language", language);
		map.put("province", province);
		map.put("city", city);
		map.put("country", country);
		map.put("headimgurl", headimgurl);
		map.put("unionid", unionid);
		return map;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}

	public List<String> getPrivilege() {
		return privilege;
	}

	public void setPrivilege(List<String> privilege) {
		this.privilege = privilege;
	}

	public String getUnionid() {
		return unionid;
	}

	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}

}
