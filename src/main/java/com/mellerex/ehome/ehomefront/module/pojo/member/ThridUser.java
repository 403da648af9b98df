package com.mellerex.ehome.ehomefront.module.pojo.member;

import com.mellerex.ehome.microwebsite.thridapp.qq.QQUserInfo;
import com.mellerex.ehome.microwebsite.thridapp.weibo.WeiBoUser;
import com.mellerex.matrix.matrixserver.wx.ext.user.pojo.SnsapiUserinfo;

public class ThridUser {
    private String nickname;
    private String headUrl;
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

    public ThridUser(SnsapiUserinfo User) {
        this.nickname = User.getNickname();
        this.headUrl = User.getHeadimgurl();
        this.sex = User.getSex();
        this.id = User.getOpenid();
        this.unionid = User.getUnionid();
        if ("1".equals(sex)) {
            sexName = "男";
        } else if ("2".equals(sex)) {
            sexName = "女";
        } else {
            sexName = "未知";
        }

    }

    public ThridUser(QQUserInfo User) {
        this.nickname = User.getNickname();
        this.headUrl = User.getFigureurl_qq_1();
        this.id = User.getId();
        if ("男".equals(User.getGender())) {
            sexName = "男";
            sex = "1";
        } else if ("女".equals(User.getGender())) {
            sexName = "女";
            sex = "2";
        } else {
            sexName = "未知";
            sex = "0";
        }

    }

    public ThridUser(WeiBoUser User) {
        this.nickname = User.getScreen_name();
        this.headUrl = User.getProfile_image_url();
        this.id = User.getId();
        if ("m".equals(User.getGender())) {
            sexName = "男";
            sex = "1";
        } else if ("f".equals(User.getGender())) {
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
