/*
 * Extends the activity base record with extra fields so one object can carry an activity together
 * with a record total, view, enroll and collect counters, a user's collection entry, an enrollment
 * with its cost and state, the client system, device, browser and IP of an operation, audit stamps
 * and free-text query conditions. Each added member is a private field with a getter that returns
 * the stored reference and a setter that replaces it. There is no validation, no default and no
 * derived value. No field is tied to another in code, so each stays null until a caller sets it.
 */
package com.mellerex.ehome.microwebsite.pojoext.activity;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityBaseInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor and are
 * filled through setters, with every added field starting as null.
 */
public class ActivityBaseInfoExt extends ActivityBaseInfo {

	/**
	 * The type id list is held by reference: the setter keeps the caller's list and the getter
	 * hands back that same list, so a change made through either side is seen by the other, and a
	 * null list stays null.
	 */
	private List<Long> typeIds;

	/**
	 * 默认铺区域显示
	 */
	private String areaShow;
	/**
	 * 记录总数
	 */
	private Integer totalCount;

	/**
	 * 活动详情
	 */
	private String activityDetail;

	/**
	 * 活动费用
	 */
	private BigDecimal costNumber;

	/**
	 * 浏览数量
	 */
	private Integer sightNumber;

	/**
	 * 报名数量
	 */
	private Integer enrollNumber;

	/**
	 * 关注数量
	 */
	private Integer collectNumber;

	/**
	 * 关注ID
	 */
	private String collectionUid;

	/**
	 * 对象类型
	 */
	private String objType;

	/**
	 * 对象ID
	 */
	private String objId;

	/**
	 * 默认铺区域
	 */
	private String areaId;

	/**
	 * 微网用户编号
	 */
	private String webUserId;

	/**
	 * 操作时间
	 */
	private Date collectionTime;

	/**
	 * 所属终端系统
	 */
	private String terminalSystem;

	/**
	 * 所属终端设备
	 */
	private String terminalEquipment;

	/**
	 * 所属终端浏览器
	 */
	private String browser;

	/**
	 * 操作IP
	 */
	private String operationIp;

	/**
	 * 报名ID
	 */
	private Long enrollId;

	/**
	 * 报名时间
	 */
	private Date enrollDate;
	/**
	 * 微网用户名
	 */
	private String webUserName;

	/**
	 * 微网用户手机号
	 */
	private String webUserPhone;
	/**
	 * 报名支付费用
	 */
	private BigDecimal enrollCost;

	/**
	 * 报名状态
	 */
	private String enrollState;

	/**
	 * 创建人
	 */
	private String staffCreate;

	/**
	 * 创建时间
	 */
	private Date gmtCreate;

	/**
	 * 更新人
	 */
	private String staffModified;

	/**
	 * 更新时间
	 */
	private Date gmtModified;

	/**
	 * 额外条件
	 */
	private String extraCondition;

	/**
	 * Free-text ordering string with no Javadoc of its own; like extraCondition it is stored
	 * exactly as given, so any format check falls to whoever reads it.
	 */
	private String orderCondition;

	/**
	 * Returns an Integer that is null until setTotalCount is called, so unboxing it into an int
	 * without a null check throws NullPointerException.
	 */
	public Integer getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

	public String getAreaShow() {
		return areaShow;
	}

	public void setAreaShow(String areaShow) {
		this.areaShow = areaShow;
	}

	public List<Long> getTypeIds() {
		return typeIds;
	}

	public void setTypeIds(List<Long> typeIds) {
		this.typeIds = typeIds;
	}

	public String getActivityDetail() {
		return activityDetail;
	}

	public void setActivityDetail(String activityDetail) {
		this.activityDetail = activityDetail;
	}

	/**
	 * A BigDecimal cannot change after it is created, so the stored cost changes only through
	 * setCostNumber. Compare amounts with compareTo, since equals also compares scale and treats
	 * 2.0 and 2.00 as different.
	 */
	public BigDecimal getCostNumber() {
		return costNumber;
	}

	public void setCostNumber(BigDecimal costNumber) {
		this.costNumber = costNumber;
	}

	public Integer getSightNumber() {
		return sightNumber;
	}

	public void setSightNumber(Integer sightNumber) {
		this.sightNumber = sightNumber;
	}

	/**
	 * The view, enroll and collect counters are separate boxed fields. None of them is incremented
	 * or derived here, so each must be set explicitly and may be null.
	 */
	public Integer getEnrollNumber() {
		return enrollNumber;
	}

	public void setEnrollNumber(Integer enrollNumber) {
		this.enrollNumber = enrollNumber;
	}

	public Integer getCollectNumber() {
		return collectNumber;
	}

	public void setCollectNumber(Integer collectNumber) {
		this.collectNumber = collectNumber;
	}

	public String getCollectionUid() {
		return collectionUid;
	}

	public void setCollectionUid(String collectionUid) {
		this.collectionUid = collectionUid;
	}

	public String getObjType() {
		return objType;
	}

	public void setObjType(String objType) {
		this.objType = objType;
	}

	public String getObjId() {
		return objId;
	}

	public void setObjId(String objId) {
		this.objId = objId;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getWebUserId() {
		return webUserId;
	}

	public void setWebUserId(String webUserId) {
		this.webUserId = webUserId;
	}

	/**
	 * Returns the stored Date itself, and Date is mutable, so calling setTime on the result also
	 * changes this object's collection time.
	 */
	public Date getCollectionTime() {
		return collectionTime;
	}

	public void setCollectionTime(Date collectionTime) {
		this.collectionTime = collectionTime;
	}

	public String getTerminalSystem() {
		return terminalSystem;
	}

	public void setTerminalSystem(String terminalSystem) {
		this.terminalSystem = terminalSystem;
	}

	public String getTerminalEquipment() {
		return terminalEquipment;
	}

	public void setTerminalEquipment(String terminalEquipment) {
		this.terminalEquipment = terminalEquipment;
	}

	public String getBrowser() {
		return browser;
	}

	public void setBrowser(String browser) {
		this.browser = browser;
	}

	public String getOperationIp() {
		return operationIp;
	}

	public void setOperationIp(String operationIp) {
		this.operationIp = operationIp;
	}

	public Long getEnrollId() {
		return enrollId;
	}

	public void setEnrollId(Long enrollId) {
		this.enrollId = enrollId;
	}

	public Date getEnrollDate() {
		return enrollDate;
	}

	/**
	 * The Date passed in is kept as is, so later changes to that instance show up in this object's
	 * enroll date.
	 */
	public void setEnrollDate(Date enrollDate) {
		this.enrollDate = enrollDate;
	}

	public String getWebUserName() {
		return webUserName;
	}

	public void setWebUserName(String webUserName) {
		this.webUserName = webUserName;
	}

	public String getWebUserPhone() {
		return webUserPhone;
	}

	public void setWebUserPhone(String webUserPhone) {
		this.webUserPhone = webUserPhone;
	}

	/**
	 * Kept apart from costNumber: the two amounts live in different fields and nothing here keeps
	 * them equal.
	 */
	public BigDecimal getEnrollCost() {
		return enrollCost;
	}

	public void setEnrollCost(BigDecimal enrollCost) {
		this.enrollCost = enrollCost;
	}

	public String getEnrollState() {
		return enrollState;
	}

	public void setEnrollState(String enrollState) {
		this.enrollState = enrollState;
	}

	public String getStaffCreate() {
		return staffCreate;
	}

	public void setStaffCreate(String staffCreate) {
		this.staffCreate = staffCreate;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getStaffModified() {
		return staffModified;
	}

	public void setStaffModified(String staffModified) {
		this.staffModified = staffModified;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	/**
	 * Returned exactly as it was set; no trimming or escaping happens in this class.
	 */
	public String getExtraCondition() {
		return extraCondition;
	}

	public void setExtraCondition(String extraCondition) {
		this.extraCondition = extraCondition;
	}

	public String getOrderCondition() {
		return orderCondition;
	}

	public void setOrderCondition(String orderCondition) {
		this.orderCondition = orderCondition;
	}

}
