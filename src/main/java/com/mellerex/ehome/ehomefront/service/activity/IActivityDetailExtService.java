/*
 * Declares activity-detail queries: boolean checks of whether a user has collected or enrolled in
 * an activity, and lookups of detail, record, cost and type wrapped in AjaxResult. It also
 * declares statement-id queries taking an example object plus PageConfig; the ones returning
 * DubboResult share one name and differ only in the example type.
 */
package com.mellerex.ehome.ehomefront.service.activity;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityCost;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityRecord;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityType;
import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.activity.ActivityBaseInfoExt;
import com.mellerex.ehome.microwebsite.pojoext.activity.UserActivityCollectionExt;
import com.mellerex.ehome.microwebsite.pojoext.activity.UserActivityCommentExt;
import com.mellerex.ehome.microwebsite.pojoext.activity.UserActivityConsultExt;
import com.mellerex.ehome.microwebsite.pojoext.activity.UserActivityEnrollExt;
import com.mellerex.khala.common.model.PageConfig;

public interface IActivityDetailExtService {
    
    boolean judgeActivityCollection(Long activityId, String userId);
    
    boolean judgeActivityEnroll(Long activityId, String userId);
    
    AjaxResult<ActivityBaseInfoExt> selectActivityDetailById(ActivityBaseInfoExt t, PageConfig pageConfig);
    
    /**
     * Overloads are chosen at compile time by the static type of t, so a bare null for t does not
     * compile as ambiguous; casting it to one of the four types picks that overload.
     */
    DubboResult<UserActivityCollectionExt> QueryBysqlMapId(String sqlMapId, UserActivityCollectionExt t, PageConfig pageConfig);

    DubboResult<UserActivityEnrollExt> QueryBysqlMapId(String sqlMapId, UserActivityEnrollExt t, PageConfig pageConfig);
    
    DubboResult<UserActivityCommentExt> QueryBysqlMapId(String sqlMapId, UserActivityCommentExt t, PageConfig pageConfig);

    DubboResult<UserActivityConsultExt> QueryBysqlMapId(String sqlMapId, UserActivityConsultExt t, PageConfig pageConfig);

    AjaxResult<ActivityRecord> judgeActivityRecordById(Long activityId);

    AjaxResult<ActivityCost> judgeActivityCostById(Long activityId);

	AjaxResult<ActivityBaseInfoExt> getActivityDetailById(String sqlMapId, ActivityBaseInfoExt t, PageConfig pageConfig);

	AjaxResult<ActivityType> getFirstActivityType(String sqlMapId, ActivityType t, PageConfig pageConfig);

	AjaxResult<ActivityBaseInfoExt> getActivityDetailByTypeId(String sqlMapId, ActivityBaseInfoExt t, PageConfig pageConfig);

	/**
	 * Takes the same arguments as getActivityDetailByTypeId but returns only an Integer count,
	 * which as a boxed type can be null.
	 */
	Integer getTotalCountActivityDetailByTypeId(String sqlMapId, ActivityBaseInfoExt t, PageConfig pageConfig);
}
