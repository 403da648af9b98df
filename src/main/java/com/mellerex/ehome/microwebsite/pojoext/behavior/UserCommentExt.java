/*
 * Extends a user comment with display fields joined from other data: the article title, the
 * commenter's avatar URL, a readable status label, an external article ID and per-day reply
 * figures. The accessors only store values; nothing here ties commentNum to the IDs in
 * commentUids.
 */
package com.mellerex.ehome.microwebsite.pojoext.behavior;

import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserComment;

import java.io.Serializable;

public class UserCommentExt extends UserComment implements Serializable{
	private static final long serialVersionUID = 1L;
	private String articleTitle;
	private String headUrl;
	private String commentStatusName;//状态文字描述
	private String infoId;//资讯ＩＤ的对外ＩＤ
	/**
	 * A single String, so several user IDs travel packed into one value; its format is set by
	 * whoever fills it.
	 */
	private String commentUids;//回复我的人的ｕｉｄｓ
	private Integer commentNum ;//这天回复我的人的个数
	private String   replyContent ; //回复我的内容
	public String getReplyContent() {
		return replyContent;
	}
	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}
	public Integer getCommentNum() {
		return commentNum;
	}
	public void setCommentNum(Integer commentNum) {
		this.commentNum = commentNum;
	}
	public String getCommentUids() {
		return commentUids;
	}
	public void setCommentUids(String commentUids) {
		this.commentUids = commentUids;
	}
	public String getInfoId() {
		return infoId;
	}
	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}
	public String getCommentStatusName() {
		return commentStatusName;
	}
	public void setCommentStatusName(String commentStatusName) {
		this.commentStatusName = commentStatusName;
	}
	public String getHeadUrl() {
		return headUrl;
	}
	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}
	public String getArticleTitle() {
		return articleTitle;
	}
	public void setArticleTitle(String articleTitle) {
		this.articleTitle = articleTitle;
	}
	
}
