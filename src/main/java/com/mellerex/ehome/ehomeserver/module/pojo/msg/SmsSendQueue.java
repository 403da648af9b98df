/*
 * Maps one queued text message of sms_send_queue: the target numbers, either literal content or a
 * template number with JSON variables, sender and channel details, an optional scheduled send time
 * kept as text, a status code, and the time the row entered the queue. Property access applies,
 * and msgId has no generator, so it must be set before persisting.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.msg;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 短信发送队列表
 * 
 */
@Entity
@Table(name = "sms_send_queue")
public class SmsSendQueue implements Serializable {

	/**
	 * A fixed version id keeps the serialized form readable across recompiles while the fields
	 * stay compatible; the other entities here rely on the computed default.
	 */
	private static final long serialVersionUID = 1L;

	/** 短信ID */
	private String msgId;
	/** 手机号码 */
	private String mobile;
	/** 短信内容 */
	private String content;
	/** 短信模板编号 */
	private Integer templateNum;
	/** 模板变量(JSON) */
	private String vars;
	/** 应用编码 */
	private String appCode;
	/** 发送人 */
	private String sendUser;
	/** 发送渠道 */
	private String channel;
	/** 定时发送时间 */
	private String sendTime;
	/** 创建人 */
	private String createStaff;
	/** 备注 */
	private String remark;
	/** 状态 0待发送 */
	private String status;
	/** 入队时间 */
	private Date createTime;

	@Id
	@Column(name = "MSG_ID", length = 36)
	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	/**
	 * At 2000 characters, this column is a hundred times as wide as the 20 used for
	 * WebUser.MOBILE, so it can hold far more than one number.
	 */
	@Column(name = "MOBILE", length = 2000)
	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	@Column(name = "CONTENT", length = 1000)
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Column(name = "TEMPLATE_NUM", length = 10)
	public Integer getTemplateNum() {
		return templateNum;
	}

	public void setTemplateNum(Integer templateNum) {
		this.templateNum = templateNum;
	}

	/**
	 * The variables are JSON text that the mapping stores as an opaque string, without parsing or
	 * checking it.
	 */
	@Column(name = "VARS", length = 1000)
	public String getVars() {
		return vars;
	}

	public void setVars(String vars) {
		this.vars = vars;
	}

	@Column(name = "APP_CODE", length = 50)
	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	@Column(name = "SEND_USER", length = 50)
	public String getSendUser() {
		return sendUser;
	}

	public void setSendUser(String sendUser) {
		this.sendUser = sendUser;
	}

	@Column(name = "CHANNEL", length = 20)
	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	/**
	 * Unlike createTime, the scheduled time is plain text of up to 19 characters rather than a
	 * temporal column, so the provider does no date conversion on it; a pattern such as yyyy-MM-dd
	 * HH:mm:ss is exactly 19 characters long.
	 */
	@Column(name = "SEND_TIME", length = 19)
	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	@Column(name = "CREATE_STAFF", length = 50)
	public String getCreateStaff() {
		return createStaff;
	}

	public void setCreateStaff(String createStaff) {
		this.createStaff = createStaff;
	}

	@Column(name = "REMARK", length = 200)
	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Column(name = "STATUS", length = 10)
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_TIME", length = 19)
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
