/*
 * Declares the queries behind an activity detail view: the activity itself, whether one user has
 * collected or enrolled in it, paged listings of its collections, enrollments, comments and
 * consultations, its statistics record and cost, and lists of activities of the same type. Every
 * method that takes a PageConfig returns a DubboResult. The two per-user checks return a primitive
 * boolean, so an implementation cannot answer with null.
 */
package com.mellerex.ehome.microwebsite.serviceext.activity;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityCost;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityRecord;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.activity.ActivityBaseInfoExt;
import com.mellerex.ehome.microwebsite.pojoext.activity.UserActivityCollectionExt;
import com.mellerex.ehome.microwebsite.pojoext.activity.UserActivityCommentExt;
import com.mellerex.ehome.microwebsite.pojoext.activity.UserActivityConsultExt;
import com.mellerex.ehome.microwebsite.pojoext.activity.UserActivityEnrollExt;
import com.mellerex.khala.common.model.PageConfig;

/**
 * The four QueryBysqlMapId overloads differ only in their second parameter type, so the compiler
 * picks one from the static type of that argument, and a bare null there is ambiguous unless cast.
 * getActivityDetailById, getActivityDetailByTypeId and getTotalCountActivityDetailByTypeId share
 * one parameter list, so a caller can switch between them by name alone.
 */
public interface IActivityBaseInfoDetailExtService {

	
	/**
	 * 根据ActivityBaseInfoExt查询活动详情
	 * 
	 * @return
	 */
	DubboResult<ActivityBaseInfoExt> selectActivityDetailById(ActivityBaseInfoExt activityBaseInfoExt,
			PageConfig pageConfig);
	/**
	 * 判断当前活动用户是否已经收藏该活动
	 * 
	 * @return
	 */
	boolean judgeActivityCollection( Long activityId,String userId);
	/**
	 * 查询当前活动用户组是否已经报名该活动
	 * 
	 * @return
	 */
	boolean judgeActivityEnroll( Long activityId,String userId);
	/**
	 * 根据条件动态查询当前活动用户组收藏该活动的分页记录
	 * 
	 * @return
	 */
	public DubboResult<UserActivityCollectionExt> QueryBysqlMapId(
			String sqlMapId, UserActivityCollectionExt useractivitycollectionext, PageConfig pageConfig);
	/**
	 * 根据条件动态查询当前活动的分页报名记录
	 * 
	 * @return
	 */
	public DubboResult<UserActivityEnrollExt> QueryBysqlMapId(
			String sqlMapId, UserActivityEnrollExt useractivityenrollext,
			PageConfig pageConfig);
	/**
	 * 根据条件动态查询当前活动的分页评论记录
	 * 
	 * @return
	 */
	public DubboResult<UserActivityCommentExt> QueryBysqlMapId(
			String sqlMapId, UserActivityCommentExt useractivitycommentext,
			PageConfig pageConfig);
	/**
	 * 根据条件动态查询当前活动的分页咨询记录
	 * 
	 * @return
	 */
	public DubboResult<UserActivityConsultExt> QueryBysqlMapId(
			String sqlMapId, UserActivityConsultExt useractivityconsultext,
			PageConfig pageConfig);
	/**
	 * 查询活动相关数据量的统计记录
	 * 
	 * @return
	 */
	public DubboResult<ActivityRecord> judgeActivityRecordById(Long activityId);
	/**
	 * 查询当前活动收费的信息
	 * 
	 * @return
	 */
	public DubboResult<ActivityCost> judgeActivityCostById(Long activityId);
	/**
	 * 查询当前活动详情
	 * 
	 * @return
	 */
    public DubboResult<com.mellerex.ehome.microwebsite.pojoext.activity.ActivityBaseInfoExt> getActivityDetailById(String sqlMapId,ActivityBaseInfoExt activityextparams,
        		PageConfig pageConfig);
	/**
	 * 返回相同的类型的活动列表
	 * 
	 * @return
	 */
DubboResult<ActivityBaseInfoExt> getActivityDetailByTypeId(String sqlMapId, ActivityBaseInfoExt activityextparams, PageConfig pageConfig);
	
	/**
	 * 带总数的等级相同的活动
	 * 
	 * @return
	 */
	DubboResult<ActivityBaseInfoExt> getTotalCountActivityDetailByTypeId(String sqlMapId, ActivityBaseInfoExt activityextparams, PageConfig pageConfig);
	
	
}
