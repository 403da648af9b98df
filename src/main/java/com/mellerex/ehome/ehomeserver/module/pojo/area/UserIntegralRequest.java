package com.mellerex.ehome.ehomeserver.module.pojo.area;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/** 
 * @Description: URL请求积分规则
 */
@Entity
@Table(name = "user_integral_request")
public class UserIntegralRequest implements Serializable {
	/**
	 * 链接地址
	 */
	private String integralUrl;
	/**
	 * 是否需要登录
	 */
	private String islogin;
	
	private String integralUrlDesc;
	
	private String integralRuleCode;
	/**
	 * 创建时间
	 */
	private Date createTime;
	
	private Date modifyTime;
	
	private String modifyStraff;
	
	private String requedtType;
	
	private String htmlUrl;
	/**
	 * 额外查询条件
	 */
	private String extraCondition;
	/**
	 * 排序条件
	 */
	private String orderCondition;
	
	@Transient
	public String getExtraCondition() {
		return extraCondition;
	}

	public void setExtraCondition(String extraCondition) {
		this.extraCondition = extraCondition;
	}

	@Transient
	public String getOrderCondition() {
		return orderCondition;
	}

	public void setOrderCondition(String orderCondition) {
		this.orderCondition = orderCondition;
	}

	/**
	 * 主键ID
	 */
	private String integralRuleRequest;
	
	@Id
	@Column(name = "INTEGRAL_RULE_REQUEST", length = 36)
	public String getIntegralRuleRequest() {
		return integralRuleRequest;
	}

	public void setIntegralRuleRequest(String integralRuleRequest) {
		this.integralRuleRequest = integralRuleRequest;
	}
	
	@Column(name = "INTEGRAL_URl", length = 180)
	public String getIntegralUrl() {
		return integralUrl;
	}

	public void setIntegralUrl(String integralUrl) {
		this.integralUrl = integralUrl;
	}

	@Column(name = "ISLOGIN", length = 20)
	public String getIslogin() {
		return islogin;
	}

	public void setIslogin(String islogin) {
		this.islogin = islogin;
	}

	@Column(name = "INTEGRAL_URl_DESC", length = 256* 256 -1)
	public String getIntegralUrlDesc() {
		return integralUrlDesc;
	}

	public void setIntegralUrlDesc(String integralUrlDesc) {
		this.integralUrlDesc = integralUrlDesc;
	}

	@Column(name = "INTEGRAL_RULE_CODE", length = 20)
	public String getIntegralRuleCode() {
		return integralRuleCode;
	}

	public void setIntegralRuleCode(String integralRuleCode) {
		this.integralRuleCode = integralRuleCode;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_TIME", length = 19)
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "MODIFY_TIME", length = 19)
	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	@Column(name = "MODIFY_STRAFF", length = 36)
	public String getModifyStraff() {
		return modifyStraff;
	}

	public void setModifyStraff(String modifyStraff) {
		this.modifyStraff = modifyStraff;
	}
	/**
	 * request请求 或    ajaxRequest
	 */
	@Column(name = "REQUEDT_TYPE", length = 36)
	public String getRequedtType() {
		return requedtType;
	}

	public void setRequedtType(String requedtType) {
		this.requedtType = requedtType;
	}
	/**
	 * 前台页面的html地址
	 */
	@Column(name = "HTML_URL", length = 60)
	public String getHtmlUrl() {
		return htmlUrl;
	}

	public void setHtmlUrl(String htmlUrl) {
		this.htmlUrl = htmlUrl;
	}
	

	
}
