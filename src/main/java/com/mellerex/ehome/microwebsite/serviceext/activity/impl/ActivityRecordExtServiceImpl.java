/*
 * Keeps per-activity counters in one row per activity: views, enrollments, payments, favorites,
 * consultations, comments and cancelled enrollments. Each counter method calls the private add
 * with a fixed column name and a signed amount, so a decrease is an add of a negative number. add
 * first creates the row with every counter at zero when the activity has none, then runs a single
 * UPDATE that adds the amount. getActivityRecord serves both as that existence check and as the
 * read that other services use.
 */
package com.mellerex.ehome.microwebsite.serviceext.activity.impl;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityRecord;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.help.ServerResult;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityRecordExtService;
import com.mellerex.ehome.util.IdMaker;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 活动记录（浏览、报名、收藏等计数）服务实现类：每个活动一行，首次计数时建立
 *
 */
@Service
public class ActivityRecordExtServiceImpl extends BaseServiceImpl<ActivityRecord> implements IActivityRecordExtService {

	/**
	 * 计数列加 n（n 为空不变），活动没有记录时先建一行
	 */
	private synchronized ServerResult add(Long activityId, String column, Integer n) {
		// Because add is synchronized on this bean, the check and the create run for one caller at
		// a time within this instance, so parallel first counts here do not each insert a row.
		if (getActivityRecord(activityId) == null) {
			ActivityRecord record = new ActivityRecord();
			record.setActivityRecordId(IdMaker.generateIntId());
			record.setActivityId(activityId);
			// All nine counters start at 0 so that the later addition has a number to work from.
			record.setSightNumber(0);
			record.setEnrollNumber(0);
			record.setPayNumber(0);
			record.setCollectNumber(0);
			record.setConsultNumber(0);
			record.setCommentNumber(0);
			record.setCancelEnrollNumber(0);
			record.setPraiseNumber(0);
			record.setShareNumber(0);
			record.setGmtCreate(new Date());
			save(record);
		}
		// column is joined into the SQL text. It only ever receives the fixed names in the methods
		// of this class. coalesce treats a null column as 0, so COLLECT_NUMBER 5 with n -1 becomes
		// 4. No lower bound is applied.
		jdbcTemplate.update("update " + tableName + " set " + column + "=coalesce(" + column + ",0)+?, GMT_MODIFIED=? where ACTIVITY_ID=?",
				n == null ? 0 : n, new Date(), activityId);
		return ServerResult.ok();
	}

	@Override
	public ServerResult viewerAdd(Long activityId, String webUserId) {
		return add(activityId, "SIGHT_NUMBER", 1);
	}

	@Override
	public ServerResult collecterAdd(Long activityId, String webUserId) {
		return add(activityId, "COLLECT_NUMBER", 1);
	}

	@Override
	public ServerResult collecterReduce(Long activityId, String webUserId) {
		return add(activityId, "COLLECT_NUMBER", -1);
	}

	@Override
	public ServerResult payerAddN(Long activityId, String webUserId, int n) {
		return add(activityId, "PAY_NUMBER", n);
	}

	@Override
	public ServerResult payerReduceN(Long activityId, String webUserId, int n) {
		return add(activityId, "PAY_NUMBER", -n);
	}

	@Override
	public ServerResult enrollNumberAddN(Long activityId, String webUserId, Integer n) {
		return add(activityId, "ENROLL_NUMBER", n);
	}

	@Override
	public ServerResult enrollNumberReduceN(Long activityId, String webUserId, Integer n) {
		// A null n stays null, which add treats as 0. Any other value is negated, so 2 becomes -2.
		return add(activityId, "ENROLL_NUMBER", n == null ? null : -n);
	}

	@Override
	public ServerResult enrollNumberAdd(Long activityId, String webUserId) {
		return add(activityId, "ENROLL_NUMBER", 1);
	}

	@Override
	public ServerResult enrollNumberReduce(Long activityId, String webUserId) {
		return add(activityId, "ENROLL_NUMBER", -1);
	}

	/** 活动的记录，没有则 null */
	@Override
	public ActivityRecord getActivityRecord(Long activityId) {
		// If several rows share the activity id, the first one returned is used. No rows gives
		// null.
		List<ActivityRecord> list = query("select * from " + tableName + " where ACTIVITY_ID=?", activityId);
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public DubboResult<ActivityRecord> saveRecord(ActivityRecord record, Map<String, String> params) {
		// A caller-set id is kept, and only a missing id is generated.
		if (record.getActivityRecordId() == null) {
			record.setActivityRecordId(IdMaker.generateIntId());
		}
		save(record);
		DubboResult<ActivityRecord> result = new DubboResult<ActivityRecord>();
		result.setT(record);
		result.setSucResult();
		return result;
	}

	@Override
	public ServerResult consultNumberAdd(Long activityId, String webUserId) {
		return add(activityId, "CONSULT_NUMBER", 1);
	}

	@Override
	public ServerResult consultNumberReduce(Long activityId, String webUserId) {
		return add(activityId, "CONSULT_NUMBER", -1);
	}

	@Override
	public ServerResult commentNumberAdd(Long activityId, String webUserId) {
		return add(activityId, "COMMENT_NUMBER", 1);
	}

	@Override
	public ServerResult commentNumberReduce(Long activityId, String webUserId) {
		return add(activityId, "COMMENT_NUMBER", -1);
	}

	@Override
	public ServerResult cancelEnrollNumberAdd(Long activityId, String webUserId) {
		return add(activityId, "CANCEL_ENROLL_NUMBER", 1);
	}

	@Override
	public ServerResult cancelEnrollNumberAddN(Long activityId, String webUserId, Integer n) {
		// A null n adds 0.
		return add(activityId, "CANCEL_ENROLL_NUMBER", n);
	}
}
