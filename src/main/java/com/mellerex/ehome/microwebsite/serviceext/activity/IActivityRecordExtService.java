/*
 * Declares per-activity counters for viewers, collecters, payers, enrollments, cancelled
 * enrollments, consultations and comments, each changed for a given web user, plus reading and
 * saving a whole ActivityRecord.
 */
package com.mellerex.ehome.microwebsite.serviceext.activity;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityRecord;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.help.ServerResult;

import java.util.Map;

/**
 * 活动记录Service层
 */
public interface IActivityRecordExtService {

	/**
	 * Each counter change returns a ServerResult rather than the new count. Viewers and cancelled
	 * enrollments can only be added to, while every other counter has a matching reduce method.
	 */
	public ServerResult viewerAdd(Long activityId,String webUserId);
	
	public ServerResult collecterAdd(Long activityId,String webUserId);
	
	public ServerResult collecterReduce(Long activityId,String webUserId);
	
	/**
	 * The payer N methods take a primitive int, while the enrollment and cancel-enrollment N
	 * methods take Integer, so only the Integer ones can receive a null count.
	 */
	public ServerResult payerAddN(Long activityId,String webUserId,int n);
	
	public ServerResult payerReduceN(Long activityId,String webUserId,int n);
	
	public ServerResult enrollNumberAddN(Long activityId,String webUserId,Integer n);
	
	public ServerResult enrollNumberReduceN(Long activityId,String webUserId,Integer n);
	
	public ServerResult enrollNumberAdd(Long activityId,String webUserId);
	
	public ServerResult enrollNumberReduce(Long activityId,String webUserId);
	
	public ActivityRecord getActivityRecord(Long activityId);

	/**
	 * Unlike the counter methods, saving returns a DubboResult and also takes a map of String
	 * parameters.
	 */
	public DubboResult<ActivityRecord> saveRecord(ActivityRecord record,Map<String, String> params);

	public ServerResult consultNumberAdd(Long activityId,String webUserId) ;
	
	public ServerResult consultNumberReduce(Long activityId,String webUserId) ;
	
	public ServerResult commentNumberAdd(Long activityId,String webUserId) ;
	
	public ServerResult commentNumberReduce(Long activityId,String webUserId) ;
	
	public ServerResult cancelEnrollNumberAdd(Long activityId,String webUserId);
	
	public ServerResult cancelEnrollNumberAddN(Long activityId,String webUserId,Integer n);
}
