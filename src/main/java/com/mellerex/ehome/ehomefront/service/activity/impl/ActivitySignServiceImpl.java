/*
 * Handles a user's sign-up for an activity. It reports whether the activity collects form data and
 * whether it is free, checks a submitted sign-up, and turns it into an enroll record with ticket
 * lines and form answers. saveEnrollInfo drives the work: it checks required form fields when the
 * activity collects data, then runs validate, which asks getHaveTicket whether enough tickets
 * remain, and only then builds the records and hands them to the enroll service to store. The
 * class keeps no state of its own beyond the injected services. Prices are taken as submitted and
 * multiplied by 100 whenever they are compared or stored.
 */
package com.mellerex.ehome.ehomefront.service.activity.impl;

import com.mellerex.ehome.ehomefront.service.activity.IActivitySignService;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityBaseInfo;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityCost;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityEnroll;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityEnrollDetail;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityForm;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityPayDetail;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityRecord;
import com.mellerex.ehome.ehomeserver.module.pojo.ext.ActivityEnrollDetailBO;
import com.mellerex.ehome.ehomeserver.module.pojo.ext.ActivityPayBO;
import com.mellerex.ehome.microwebsite.help.ServerResult;
import com.mellerex.ehome.microwebsite.pojoext.activity.ActivityFormVO;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityBaseInfoExtService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityCostExtService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityEnrollExtService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityFormExtService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityLogExtService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityRecordExtService;
import com.mellerex.ehome.microwebsite.serviceext.login.IWebUserExtService;
import com.mellerex.ehome.util.IdMaker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ActivitySignServiceImpl implements IActivitySignService {
	
	/**
	 * Spring injects these services, and they are the only means the class uses to read and save
	 * data.
	 */
	@Autowired
	private IActivityBaseInfoExtService activityBaseInfoExtServiceImpl;
	@Autowired
	private IActivityFormExtService activityFormExtServiceImpl;
	@Autowired
	private IActivityCostExtService activityCostExtServiceImpl;
	@Autowired
	private IActivityRecordExtService activityRecordExtServiceImpl;
	@Autowired
	IActivityEnrollExtService activityEnrollExtServiceImpl;
	@Autowired
	IWebUserExtService webUserExtServiceImpl;
	@Autowired
	IActivityLogExtService activityLogExtServiceImpl;
	
	/**
	 * Reads the activity once and turns its two short flags into booleans that are true only for
	 * the value 1. Any exception, including one from a null base info, comes back as status 500
	 * carrying the exception instead of being thrown.
	 */
	public ServerResult getBaseInfo(Long activityId){
		HashMap<String, Boolean> map = new HashMap<String, Boolean>();
		try {
			/************************************调后台接口*************************************/	
			ActivityBaseInfo baseInfo = activityBaseInfoExtServiceImpl.getActivityBaseInfo(activityId);
			short isCollect = baseInfo.getIsCollect();
			short isFree = baseInfo.getIsFree();
			map.put("isCollect", isCollect==1);
			map.put("isFree", isFree==1);
		} catch (Exception e) {
			return ServerResult.build(500, "ERROR", e);
		}
		return ServerResult.build(200, "OK", map);
	}

	public List<ActivityFormVO> getFormVOList(Long activityId) {
		return activityFormExtServiceImpl.getForm(activityId);
	}
	
	public List<ActivityCost> getCostList(Long activityId) {
		return activityCostExtServiceImpl.getActivityCostList(activityId);
	}

	
	/**
	 * Runs the checks in a fixed order and returns the first failure as status 500 with its
	 * message: login, known user, activity status "A6", each ticket line, remaining tickets, then
	 * an earlier sign-up by this user. Status 200 means every check passed.
	 */
	private ServerResult validate(List<ActivityPayBO> payDetai,
			ActivityEnroll enroll, String userId) {
		Long activityId = enroll.getActivityId();
		if(userId==null)
			return ServerResult.build(500, "用户未登录！");
		WebUserExt webUser = webUserExtServiceImpl.get(userId);
		if(webUser==null)
			return ServerResult.build(500, "非法用户！");
		//检测活动是否在报名期
		/********************调后台接口******************/
		ActivityBaseInfo baseInfo  = activityBaseInfoExtServiceImpl.getActivityBaseInfo(activityId);
		if(!baseInfo.getActivityStatus().equals("A6")){
			return ServerResult.build(500, "活动已停止报名！");
		}
		int buyNumber = 0;
		//验证付费金额
		for (ActivityPayBO activityPayBO : payDetai!=null ? payDetai : new ArrayList<ActivityPayBO>()) {
			if(activityPayBO.getNumber()<0)
				return ServerResult.build(500,"购买的票数不合法！");
			buyNumber += activityPayBO.getNumber();
			Long costId = activityPayBO.getCostId();
			ActivityCost cost = activityCostExtServiceImpl.getCostById(costId);
			if(cost==null)
				return ServerResult.build(500, "活动费用非法！");
			// The stored cost number is compared with the submitted price times 100. compareTo
			// ignores scale, so a price of 12.5 becomes 1250.0 and matches a stored 1250. Any
			// other value rejects the whole sign-up.
			int isRightCost = cost.getCostNumber().compareTo(activityPayBO.getPrice().multiply(new BigDecimal(100)));
			if(isRightCost!=0)
				return ServerResult.build(500, "活动费用非法！");
		}
		
		//票数之和不能大余购票票数
		if(payDetai!=null && payDetai.size()>0){
			ServerResult result = this.getHaveTicket(activityId,buyNumber);
			if(result.getStatus()!=200)
				return ServerResult.build(500,"购买的票数不合法！");
		}
		
		//活动中是否已经报名
		if (activityEnrollExtServiceImpl.isHavedEnroll(userId,activityId)) {
			return ServerResult.build(500,"您已经报名,不能重复报名！");
		}
		return ServerResult.build(200,"OK");
	}
	
	/**
	 * Returns false at the first entry whose value is null or empty, and true otherwise, including
	 * for an empty set. An entry tied to a form is checked only when that form is marked required
	 * with 1, while an entry without a form id must always have a value.
	 */
	private Boolean validateIsRequire(Set<ActivityEnrollDetailBO> enrollDetail) {
		for (ActivityEnrollDetailBO activityEnrollDetailBO : enrollDetail) {
			Long formId = activityEnrollDetailBO.getFromlId();
			if(formId!=null){
				/*******************调后台接口********************************/
				ActivityForm activityForm = activityFormExtServiceImpl.getFormById(formId);
				if(activityForm.getIsRequire()==1){
					if(activityEnrollDetailBO.getEnrollValue()==null||activityEnrollDetailBO.getEnrollValue().length()==0)
						return false;
				}
			}else{
				if(activityEnrollDetailBO.getEnrollValue()==null||activityEnrollDetailBO.getEnrollValue().length()==0)
					return false;
			}
		}
		return true;
	}

	public ServerResult saveEnrollInfo(List<ActivityPayBO> payDetai,
			Set<ActivityEnrollDetailBO> enrollDetail, ActivityEnroll enroll, String userId) {
		/***************调后台接口*****************************/
		Long activityId = enroll.getActivityId();
		ActivityBaseInfo baseInfo  = activityBaseInfoExtServiceImpl.getActivityBaseInfo(activityId);
		
		int isCollect = baseInfo.getIsCollect();
		// The form check runs before validate, so an incomplete form is reported even to a user
		// who is not logged in.
		if(isCollect==1){//1,需要收集信息 0,不需要收集信息
			if(!this.validateIsRequire(enrollDetail))
				return ServerResult.build(300, "ERROR","报名表单填写不完整");
		}
		
		// A failure from validate is returned as status 300 with "ERROR" and the validate message,
		// the same status used for an incomplete form.
		ServerResult validateResult = this.validate(payDetai,enroll,userId);
		if(validateResult.getStatus()!=200){
			return ServerResult.build(300, "ERROR",validateResult.getMsg());
		}
		
		List<ActivityPayDetail> paylist = null;
		//2.生成订单
		List<ActivityEnrollDetail> enrollDetaillist = null;
		// One id is made up front so every ticket line and form answer below can point at the same
		// enroll record before it is saved.
		Long enrollId = IdMaker.generateIntId();
		// The total is set only when a list is given. An empty list sets a cost of 0, while a null
		// list leaves whatever cost the caller already put on enroll.
		if(payDetai!=null){
			BigDecimal sum = new BigDecimal(0);
			paylist = new ArrayList<ActivityPayDetail>();
			for(ActivityPayBO payBo:payDetai){
				BigDecimal price = payBo.getPrice();
				ActivityPayDetail payDetail = new ActivityPayDetail();
				payDetail.setActivityPayId(IdMaker.generateIntId());
				Long costId = payBo.getCostId();
				payDetail.setName(activityCostExtServiceImpl.getCostById(costId).getCostName());
				payDetail.setCostId(payBo.getCostId());
				payDetail.setEnrollId(enrollId);
				payDetail.setNumber(payBo.getNumber());
				// The unit price is stored times 100, the same scale validate compares against.
				payDetail.setPrice(price.multiply(new BigDecimal(100)));
				payDetail.setGmtCreate(new Date());
				payDetail.setStaffCreate(userId);
				paylist.add(payDetail);
				BigDecimal singleCost = price.multiply(new BigDecimal(payBo.getNumber()));//某一费用票价的总值
				// Adds price × count × 100 for each line. For 10 × 3 and 5.5 × 2 that is 3000 plus
				// 1100, a total of 4100.
				sum = sum.add(singleCost.multiply(new BigDecimal(100)));//总票价
			}
			//报名费用
			enroll.setEnrollCost(sum);
		}
		//3.收集报名表单
		if(enrollDetail!=null){
			enrollDetaillist = new ArrayList<ActivityEnrollDetail>();
			for(ActivityEnrollDetailBO enrollDetailBO:enrollDetail){
				Long formId = enrollDetailBO.getFromlId();
				ActivityEnrollDetail detail = new ActivityEnrollDetail();
				detail.setActivityEnrollDetailId(IdMaker.generateIntId());
				detail.setEnrollId(enrollId);
				detail.setSequence(enrollDetailBO.getSequence());
				detail.setFromlId(enrollDetailBO.getFromlId());
				//报名名称
				if(enrollDetailBO.getEnrollName()!=null)
					detail.setEnrollName(enrollDetailBO.getEnrollName());
				else{
					ActivityForm activityForm = activityFormExtServiceImpl.getFormById(formId);
					if(activityForm!=null)
					   detail.setEnrollName(activityForm.getName());
				}
				//报名标识
				if(enrollDetailBO.getEnrollCode()!=null)
					detail.setEnrollCode(enrollDetailBO.getEnrollCode());
				else{
					ActivityForm activityForm = activityFormExtServiceImpl.getFormById(formId);
					if(activityForm!=null)
					   detail.setEnrollCode(activityForm.getCode());
				}
				detail.setEnrollValue(enrollDetailBO.getEnrollValue());
				detail.setGmtCreate(new Date());
				detail.setGmtModified(new Date());
				detail.setStaffCreate(userId);
				detail.setStaffModified(userId);
				enrollDetaillist.add(detail);
			}
		}
		//报名状态
		ActivityBaseInfo baseInfoBO = activityBaseInfoExtServiceImpl.getActivityBaseInfo(activityId);
		enroll.setEnrollState(baseInfoBO.getIsFree()==1?"S0D":"S0A");
		enroll.setWebUserId(userId);
		// Phone and nickname are copied from the user record onto the enroll, so the record keeps
		// them next to the user id.
		WebUserExt webUser = webUserExtServiceImpl.get(userId);
		enroll.setWebUserPhone(webUser.getMobile());
		enroll.setWebUserName(webUser.getNickName());
		enroll.setEnrollDate(new Date());
		enroll.setEnrollId(enrollId);//设置报名id
		enroll.setGmtCreate(new Date());
		enroll.setStaffCreate(userId);
		enroll.setGmtModified(new Date());
		enroll.setStaffModified(userId);
		//4.保存记录
		/*************************调后台接口*********************/
		return activityEnrollExtServiceImpl.saveActivityEnroll(enrollDetaillist, enroll,paylist);
	}

	/**
	 * Remaining tickets are the activity's total count minus the recorded sign-up number, where a
	 * missing record or a null or non-positive number counts as 0. With a total of 100 and 95
	 * signed up, asking for 6 returns status 300 with 5 left, and asking for 5 returns ok. A
	 * request of zero or less returns 500.
	 */
	public ServerResult getHaveTicket(Long activityId, int number) {
		/**************************调后台接口***********************/
		ActivityBaseInfo baseInfo = activityBaseInfoExtServiceImpl.getActivityBaseInfo(activityId);
		int totalTicketCount = baseInfo.getActivityNumber();
		int total = 0;
		if(number<=0)
			return ServerResult.build(500, "ERROR", "购买的票数违规");
		ActivityRecord activityRecord = activityRecordExtServiceImpl.getActivityRecord(activityId);
		if(activityRecord!=null){
			Integer enrollNum = activityRecord.getEnrollNumber();
			if(enrollNum!=null&&enrollNum>0)
				total = enrollNum;
		}
		if((totalTicketCount-total)<number)
			return ServerResult.build(300,"余票不足" ,totalTicketCount-total);
		return ServerResult.ok();
	}

	public ActivityBaseInfo getActivityInfo(Long activityId) {
		return activityBaseInfoExtServiceImpl.getActivityBaseInfo(activityId);
	}
	
}
