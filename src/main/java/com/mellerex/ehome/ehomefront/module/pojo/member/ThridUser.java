/*
 * Normalizes a third-party login profile from one of three provider user types into one shape of
 * nickname, avatar URL, id and gender. Each constructor derives both a gender code and a Chinese
 * display name, so sex and sexName agree at construction; setters later change either alone.
 * unionid is filled only from the wx SnsapiUserinfo, and thridType only by its setter. With no
 * no-arg constructor, every instance starts from a provider object.
 */
package com.mellerex.ehome.ehomefront.module.pojo.member;

import com.mellerex.ehome.microwebsite.thridapp.qq.QQUserInfo;
import com.mellerex.ehome.microwebsite.thridapp.weibo.WeiBoUser;
import com.mellerex.matrix.matrixserver.wx.ext.user.pojo.SnsapiUserinfo;

public class ThridUser {
    private String nickname;
    private String headUrl;
    /**
     * Gender code: the QQ and Weibo constructors store "1", "2" or "0", while the SnsapiUserinfo
     * constructor keeps the provider's raw value.
     */
    private String sex;
    private String id;
    private String unionid;
    private String sexName;
    private String thridType;

    public String getThridType() {
        return thridType;
    }

    public void setThridType(String thridType) {
        this.thridType = thridType;
    }

    /**
     * Only "1" and "2" map to 男 and 女; anything else, null included, gives 未知 while sex keeps the
     * raw value.
     */
    public ThridUser(SnsapiUserinfo user) {
        this.nickname = user.getNickname();
        this.headUrl = user.getHeadimgurl();
        this.sex = user.getSex();
        this.id = user.getOpenid();
        this.unionid = user.getUnionid();
        if ("1".equals(sex)) {
            sexName = "男";
        } else if ("2".equals(sex)) {
            sexName = "女";
        } else {
            sexName = "未知";
        }

    }

    /**
     * QQ reports gender as Chinese text, which is matched and turned into the same code scheme,
     * e.g. "女" gives sex "2".
     */
    public ThridUser(QQUserInfo user) {
        this.nickname = user.getNickname();
        this.headUrl = user.getFigureurl_qq_1();
        this.id = user.getId();
        if ("男".equals(user.getGender())) {
            sexName = "男";
            sex = "1";
        } else if ("女".equals(user.getGender())) {
            sexName = "女";
            sex = "2";
        } else {
            sexName = "未知";
            sex = "0";
        }

    }

    public ThridUser(WeiBoUser user) {
        this.nickname = user.getScreen_name();
        this.headUrl = user.getProfile_image_url();
        this.id = user.getId();
        // Weibo's letters m and f map to codes "1" and "2"; any other value, null included,
        // becomes "0" with 未知.
        if ("m".equals(user.getGender())) {
            sexName = "男";
            sex = "1";
        } else if ("f".equals(user.getGender())) {
            sexName = "女";
            sex = "2";
        } else {
            sexName = "未知";
            sex = "0";
        }

    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
