/*
 * Maps one chat message of a live broadcast: who sent it, under which nickname, what was said,
 * when, and whether it passed review. LIVE_ID is an Integer, matching the Integer key of
 * TbVmVideo. Property access applies, and chatId must be set before persisting.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.live;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 直播聊天记录表
 * 
 */
@Entity
@Table(name = "live_chat_record")
public class LiveChatRecord implements Serializable {

	/** 聊天记录ID */
	private String chatId;
	/** 直播ID */
	private Integer liveId;
	/** 用户ID */
	private String userId;
	/** 用户昵称 */
	private String nickName;
	/** 聊天内容 */
	private String chatContent;
	/** 发送时间 */
	private Date sendTime;
	/** 审核通过（yes） */
	private String passOk;

	@Id
	@Column(name = "CHAT_ID", length = 36)
	public String getChatId() {
		return chatId;
	}

	public void setChatId(String chatId) {
		this.chatId = chatId;
	}

	@Column(name = "LIVE_ID", length = 10)
	public Integer getLiveId() {
		return liveId;
	}

	public void setLiveId(Integer liveId) {
		this.liveId = liveId;
	}

	@Column(name = "USER_ID", length = 36)
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * The nickname is a separate copy in this table, so changing WebUser.NICK_NAME does not by
	 * itself alter messages already stored.
	 */
	@Column(name = "NICK_NAME", length = 100)
	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	@Column(name = "CHAT_CONTENT", length = 1000)
	public String getChatContent() {
		return chatContent;
	}

	public void setChatContent(String chatContent) {
		this.chatContent = chatContent;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "SEND_TIME", length = 19)
	public Date getSendTime() {
		return sendTime;
	}

	public void setSendTime(Date sendTime) {
		this.sendTime = sendTime;
	}

	/**
	 * A string flag rather than a boolean, so a row left unset holds null, which differs from any
	 * stored code such as "yes".
	 */
	@Column(name = "PASS_OK", length = 10)
	public String getPassOk() {
		return passOk;
	}

	public void setPassOk(String passOk) {
		this.passOk = passOk;
	}

}
