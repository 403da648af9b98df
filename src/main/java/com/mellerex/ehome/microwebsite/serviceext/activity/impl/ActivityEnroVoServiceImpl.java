/*
 * Serves one user's enrollments: lists and details, cancel requests, sign-in and favorite
 * activities. Every enrollment that is read passes through fill, which asks the activity, record
 * and cost services for the activity, its counters, its cost list and the enrollment's payment
 * lines, and turns the state code into a name. State changes update a new bean that carries only
 * the enrollment id, the state, the modify time and the modifier. A cancel request also inserts an
 * activity_cancel row and writes an "ENROLL" log through the log service, which
 * getActivityEnrollVo later reads back.
 */
package com.mellerex.ehome.microwebsite.serviceext.activity.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityBaseInfo;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityCancel;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityLog;
import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserCollection;
import com.mellerex.ehome.ehomeserver.module.pojo.common.StaticValue;
import com.mellerex.ehome.ehomeserver.module.service.IUserCollectionService;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.activity.ActivityEnrollVo;
import com.mellerex.ehome.microwebsite.pojoext.behavior.AcvityCollection;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityBaseInfoExtService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityCostExtService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityEnroVoService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityLogExtService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityRecordExtService;
import com.mellerex.ehome.util.IdMaker;
import com.mellerex.khala.common.model.PageConfig;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 我的活动（报名、签到、取消、收藏） 服务实现类（activity_enroll）
 *
 */
@Service
public class ActivityEnroVoServiceImpl extends BaseServiceImpl<ActivityEnrollVo> implements IActivityEnroVoService {

	/** 报名状态：取消审核中 */
	private static final String CANCEL_PENDING = "S0E";

	@Autowired
	IActivityBaseInfoExtService activityBaseInfoExtService;
	@Autowired
	IActivityRecordExtService activityRecordExtService;
	@Autowired
	IActivityCostExtService activityCostExtService;
	@Autowired
	IActivityLogExtService activityLogExtService;
	@Autowired
	IUserCollectionService userCollectionService;

	/** 用户的报名，新的在前 */
	public DubboResult<ActivityEnrollVo> getEnrolllist(WebUserExt webUser, PageConfig pageConfig) {
		DubboResult<ActivityEnrollVo> result = new DubboResult<ActivityEnrollVo>();
		ActivityEnrollVo param = new ActivityEnrollVo();
		param.setWebUserId(webUser.getWebUserId());
		// Newest enrollments come first.
		param.setOrderCondition(" order by ENROLL_DATE desc");
		// fill makes four more service calls for each row on the page.
		List<ActivityEnrollVo> list = list(param, pageConfig);
		for (ActivityEnrollVo vo : list) {
			fill(vo);
		}
		result.setResulstList(list);
		// The pageConfig is returned as it was passed in, which can be null.
		result.setPageConfig(pageConfig);
		result.setSucResult();
		return result;
	}

	/** 报名详情，含最近的取消申请和报名日志 */
	public ActivityEnrollVo getActivityEnrollVo(Long enrollId) {
		ActivityEnrollVo vo = get(enrollId);
		// An unknown id returns null before fill or any of the extra queries run.
		if (vo == null) {
			return null;
		}
		fill(vo);
		// Sorting by APPLY_DATE desc with limit 1 keeps only the latest cancel request. With none,
		// the field is set to null.
		List<ActivityCancel> cancels = jdbcTemplate.query(
				"select * from activity_cancel where ENROLL_ID = ? order by APPLY_DATE desc limit 1",
				new BeanPropertyRowMapper<ActivityCancel>(ActivityCancel.class), vo.getEnrollId());
		vo.setCurrentActivityCancel(cancels.isEmpty() ? null : cancels.get(0));
		// This is a query by example: object id plus type "ENROLL", the same pair that
		// creaCancelFlow writes. No page config is passed.
		ActivityLog log = new ActivityLog();
		log.setObjId(vo.getEnrollId());
		log.setObjType("ENROLL");
		vo.setCurrentActivityLog(activityLogExtService.queryLog(log, null));
		return vo;
	}

	/** 创建取消报名申请，报名转为取消审核中 */
	public DubboResult<ActivityCancel> creaCancelFlow(ActivityEnrollVo enrollVo, ActivityCancel cancel, WebUserExt webUser) {
		DubboResult<ActivityCancel> result = new DubboResult<ActivityCancel>();
		Date now = new Date();
		// A request counts as paid only when enrollCost is above zero. A cost of 30 gives isRefund
		// 1 and planCost 30, while a null or 0 cost gives isRefund 0 and a null planCost.
		boolean paid = enrollVo.getEnrollCost() != null && enrollVo.getEnrollCost().compareTo(BigDecimal.ZERO) > 0;
		cancel.setCancelId(IdMaker.generateIntId());
		cancel.setWebUserId(webUser.getWebUserId());
		cancel.setApplyDate(now);
		cancel.setStatus("0");
		cancel.setIsRefund((short) (paid ? 1 : 0));
		cancel.setPlanCost(paid ? enrollVo.getEnrollCost() : null);
		// APPLY_DATE is written from now, the same value set on cancel. ACTIVITY_ID and ENROLL_ID
		// come from the cancel object the caller passed in, not from enrollVo.
		jdbcTemplate.update("insert into activity_cancel (CANCEL_ID, REMARK, ACTIVITY_ID, ENROLL_ID, IS_REFUND, PLAN_COST,"
				+ " WEB_USER_ID, APPLY_DATE, APPLY_REASON, STATUS) values (?,?,?,?,?,?,?,?,?,?)", cancel.getCancelId(),
				cancel.getRemark(), cancel.getActivityId(), cancel.getEnrollId(), cancel.getIsRefund(), cancel.getPlanCost(),
				cancel.getWebUserId(), now, cancel.getApplyReason(), cancel.getStatus());
		// A new bean is used instead of enrollVo, so only the id, the state and the audit fields
		// are set on the object passed to update.
		ActivityEnrollVo bean = new ActivityEnrollVo();
		bean.setEnrollId(enrollVo.getEnrollId());
		bean.setEnrollState(CANCEL_PENDING);
		bean.setGmtModified(now);
		bean.setStaffModified(webUser.getWebUserId());
		update(bean);
		// The log records CANCEL_PENDING as the state and the apply reason as the description, by
		// the user making the request.
		activityLogExtService.createActivityLog(enrollVo.getEnrollId(), "ENROLL", "申请取消报名", "CANCEL", CANCEL_PENDING,
				cancel.getApplyReason(), webUser.getWebUserId());
		// The caller's cancel object is returned, now holding the generated id, the apply date,
		// the status and the refund fields.
		result.setT(cancel);
		result.setSucResult();
		return result;
	}

	/** 更新报名（非空字段） */
	public void updateActivityEnrollVo(ActivityEnrollVo enrollVo) {
		update(enrollVo);
	}

	/** 用户收藏的活动 */
	public DubboResult<AcvityCollection> activityCollection(UserCollection collection, WebUserExt webUser, PageConfig pageConfig) {
		DubboResult<AcvityCollection> result = new DubboResult<AcvityCollection>();
		List<AcvityCollection> list = new ArrayList<AcvityCollection>();
		// Each favorite's objId is parsed as an activity id. A value that is not numeric throws
		// NumberFormatException and ends the whole call.
		for (UserCollection bean : userCollectionService.list(collection, pageConfig)) {
			AcvityCollection item = new AcvityCollection();
			Long activityId = Long.valueOf(bean.getObjId());
			ActivityBaseInfo info = activityBaseInfoExtService.getActivityBaseInfo(activityId);
			item.setUserCollection(bean);
			item.setActivityBaseInfo(info);
			item.setActivityRecord(activityRecordExtService.getActivityRecord(activityId));
			// When the activity no longer exists, the free label, the ended flag and the status
			// label stay unset.
			if (info != null) {
				item.setIsFreeName(isFreeName(info));
				item.setOutDate(outDate(info));
				// An ended activity always shows the ended label. Otherwise state "A6" shows the
				// enrolling label, and any other state shows the not-open label.
				item.setStatusName(item.getOutDate() ? "已结束" : "A6".equals(info.getActivityStatus()) ? "报名中" : "未开放报名");
			}
			list.add(item);
		}
		result.setResulstList(list);
		result.setPageConfig(pageConfig);
		result.setSucResult();
		return result;
	}

	/** 用户在该活动的有效报名（未取消），没有则 null */
	public ActivityEnrollVo getCheckActivityEnrollVo(Long activityId, WebUserExt webUser) {
		ActivityEnrollVo param = new ActivityEnrollVo();
		param.setActivityId(activityId);
		param.setWebUserId(webUser.getWebUserId());
		// Rows in state S0F are left out.
		param.setExtraCondition("ENROLL_STATE <> 'S0F'");
		param.setOrderCondition(" order by ENROLL_DATE desc");
		// With several matches, the most recent enrollment is the one that is filled and returned.
		List<ActivityEnrollVo> list = list(param, null);
		if (list.isEmpty()) {
			return null;
		}
		fill(list.get(0));
		return list.get(0);
	}

	/** 签到：记录签到，报名转为已签到 */
	public void activityOrderCheck(ActivityEnrollVo enrollVo, WebUserExt webUser) {
		Date now = new Date();
		// The sign row gets a new IdMaker id and the same timestamp later used as the enrollment's
		// modify time.
		jdbcTemplate.update("insert into activity_sign (ACTIVITY_SIGN_UID, ENROLL_ID, WEB_USER_ID, ACTIVITY_ID, ACTIVITY_SIGN_TIME)"
				+ " values (?,?,?,?,?)", IdMaker.generateIntId(), enrollVo.getEnrollId(), webUser.getWebUserId(),
				enrollVo.getActivityId(), now);
		ActivityEnrollVo bean = new ActivityEnrollVo();
		bean.setEnrollId(enrollVo.getEnrollId());
		bean.setEnrollState("SIGN");
		bean.setGmtModified(now);
		bean.setStaffModified(webUser.getWebUserId());
		update(bean);
	}

	/** 补上活动、统计、费用、缴费明细及名称 */
	private void fill(ActivityEnrollVo vo) {
		// The base-info service returns null for a null activity id, which leaves the
		// activity-derived fields below unset.
		ActivityBaseInfo info = activityBaseInfoExtService.getActivityBaseInfo(vo.getActivityId());
		vo.setActivityBaseInfo(info);
		vo.setActivityRecord(activityRecordExtService.getActivityRecord(vo.getActivityId()));
		vo.setActivityCostlist(activityCostExtService.getActivityCostList(vo.getActivityId()));
		vo.setActivityPayDetailList(activityCostExtService.getActivityEnrollList(vo.getEnrollId()));
		vo.setEnrollStateName(StaticValue.activityEnrollStates().get(vo.getEnrollState()));
		if (info != null) {
			vo.setIsFreeName(isFreeName(info));
			vo.setOutDate(outDate(info));
		}
	}

	/** is_free 1 收费 0 免费 */
	private static String isFreeName(ActivityBaseInfo info) {
		// Only isFree equal to 1 is shown as charged. A null or any other value is shown as free.
		return info.getIsFree() != null && info.getIsFree() == 1 ? "收费" : "免费";
	}

	/** 活动已结束 */
	private static Boolean outDate(ActivityBaseInfo info) {
		// A null end time counts as not ended. The comparison uses the time at the moment of the
		// call.
		return info.getEndTime() != null && info.getEndTime().before(new Date());
	}
}
