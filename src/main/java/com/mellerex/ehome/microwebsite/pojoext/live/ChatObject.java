/*
 * A plain carrier for chat message fields, all Strings, with no validation; IntroduceObject
 * extends it with quoted-message details. Every field starts null and is read or written only
 * through its accessor pair.
 */
package com.mellerex.ehome.microwebsite.pojoext.live;

public class ChatObject {
	private String chatId;
	private String nickName;
	private String userId;
	private String message;
	/**
	 * Stored exactly as given; nothing checks that it is a well-formed URL.
	 */
	private String headURL;
	/**
	 * operate and referenceObj are free-form strings, and nothing here limits their values.
	 */
	private String operate;
	private String referenceObj;
	private String myMake;
	
	public String getMyMake() {
		return myMake;
	}
	public void setMyMake(String myMake) {
		this.myMake = myMake;
	}
	public String getReferenceObj() {
		return referenceObj;
	}
	public void setReferenceObj(String referenceObj) {
		this.referenceObj = referenceObj;
	}
	public String getOperate() {
		return operate;
	}
	public void setOperate(String operate) {
		this.operate = operate;
	}
	public String getChatId() {
		return chatId;
	}
	public void setChatId(String chatId) {
		this.chatId = chatId;
	}
	public String getHeadURL() {
		return headURL;
	}
	public void setHeadURL(String headURL) {
		this.headURL = headURL;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	
	
}
