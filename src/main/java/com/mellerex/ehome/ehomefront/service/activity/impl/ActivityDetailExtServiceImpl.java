/*
 * Front-end facade over the remote activity detail, type and cost services, mostly wrapping each
 * DubboResult row list in an AjaxResult marked "Success". getActivityDetailByTypeId loads its rows
 * through getActivityBaseInfo, which stores the remote row count in the total field.
 * getTotalCountActivityDetailByTypeId falls back to that stored count when its own count query
 * returns no rows, so the count depends on a list call having run first on this bean.
 */
package com.mellerex.ehome.ehomefront.service.activity.impl;

import com.mellerex.ehome.ehomefront.service.activity.IActivityDetailExtService;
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
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityBaseInfoDetailExtService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityCostExtService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityTypeExtService;
import com.mellerex.khala.common.model.PageConfig;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ActivityDetailExtServiceImpl implements IActivityDetailExtService {

    @Autowired
    IActivityBaseInfoDetailExtService activityBaseInfoDetailExtService;

    @Autowired
    IActivityTypeExtService activityTypeExtService;

    @Autowired
    IActivityCostExtService activityCostExtService;

    /**
     * Row count from the most recent getActivityBaseInfo call on this bean, whichever caller made
     * it; it stays null until that method has run once.
     */
    private volatile Integer total;

    @Override
    public boolean judgeActivityCollection(Long activityId, String webUserId) {
        // Both judge methods pass the activity and user ids straight through and return the remote
        // boolean unchanged.
        return activityBaseInfoDetailExtService.judgeActivityCollection(activityId,webUserId);
    }

    @Override
    public boolean judgeActivityEnroll(Long activityId, String webUserId) {
        return activityBaseInfoDetailExtService.judgeActivityEnroll(activityId,webUserId);
    }

    @Override
    public AjaxResult<ActivityBaseInfoExt> selectActivityDetailById(ActivityBaseInfoExt activityBaseInfoExt, PageConfig pageConfig) {
        AjaxResult<ActivityBaseInfoExt> result = new AjaxResult<ActivityBaseInfoExt>();
        // Like the other wrappers here, this copies only the row list into the result and always
        // sets "Success"; the remote result must not be null, and its status is not checked.
        DubboResult<ActivityBaseInfoExt> listResult = activityBaseInfoDetailExtService.selectActivityDetailById(activityBaseInfoExt,pageConfig);
        result.setRows(listResult.getResulstList());
        result.setResultCode("Success");
        return result;
    }

    @Override
    public DubboResult<UserActivityCollectionExt> QueryBysqlMapId(String sqlMapId, UserActivityCollectionExt entity, PageConfig pageConfig) {
        return activityBaseInfoDetailExtService.QueryBysqlMapId(sqlMapId,entity,pageConfig);
    }

    @Override
    public DubboResult<UserActivityEnrollExt> QueryBysqlMapId(String sqlMapId, UserActivityEnrollExt entity, PageConfig pageConfig) {
        return activityBaseInfoDetailExtService.QueryBysqlMapId(sqlMapId,entity,pageConfig);
    }

    @Override
    public DubboResult<UserActivityCommentExt> QueryBysqlMapId(String sqlMapId, UserActivityCommentExt entity, PageConfig pageConfig) {
        return activityBaseInfoDetailExtService.QueryBysqlMapId(sqlMapId,entity,pageConfig);
    }

    @Override
    public DubboResult<UserActivityConsultExt> QueryBysqlMapId(String sqlMapId, UserActivityConsultExt entity, PageConfig pageConfig) {
        return activityBaseInfoDetailExtService.QueryBysqlMapId(sqlMapId,entity,pageConfig);
    }

    @Override
    public AjaxResult<ActivityRecord> judgeActivityRecordById(Long activityId) {
        AjaxResult<ActivityRecord> result = new AjaxResult<ActivityRecord>();
        DubboResult<ActivityRecord> listResult = activityBaseInfoDetailExtService.judgeActivityRecordById(activityId);
        result.setRows(listResult.getResulstList());
        result.setResultCode("Success");
        return result;
    }

    @Override
    public AjaxResult<ActivityCost> judgeActivityCostById(Long activityId) {
        AjaxResult<ActivityCost> result = new AjaxResult<ActivityCost>();
        DubboResult<ActivityCost> listResult = activityBaseInfoDetailExtService.judgeActivityCostById(activityId);
        result.setRows(listResult.getResulstList());
        result.setResultCode("Success");
        return result;
    }

    @Override
    public AjaxResult<ActivityBaseInfoExt> getActivityDetailById(String sqlMapId,ActivityBaseInfoExt activityBaseInfoExt, PageConfig pageConfig) {
        AjaxResult<ActivityBaseInfoExt> result = new AjaxResult<ActivityBaseInfoExt>();
        DubboResult<ActivityBaseInfoExt> listResult = activityBaseInfoDetailExtService.getActivityDetailById(sqlMapId,activityBaseInfoExt,pageConfig);
        result.setRows(listResult.getResulstList());
        result.setResultCode("Success");
        return result;
    }

    @Override
    public AjaxResult<ActivityType> getFirstActivityType(String sqlMapId, ActivityType activityType, PageConfig pageConfig) {
        AjaxResult<ActivityType> result = new AjaxResult<ActivityType>();
        DubboResult<ActivityType> listResult = activityTypeExtService.getFirstActivityType(sqlMapId,activityType,pageConfig);
        result.setRows(listResult.getResulstList());
        result.setResultCode("Success");
        return result;
    }

    /**
     * 根据类型获取活动列表
     * @param activityBaseInfoExt
     * @param pageConfig
     * @return
     */
    @Override
    public AjaxResult<ActivityBaseInfoExt> getActivityDetailByTypeId(String sqlMapId,ActivityBaseInfoExt activityBaseInfoExt, PageConfig pageConfig) {
        AjaxResult<ActivityBaseInfoExt> result = new AjaxResult<ActivityBaseInfoExt>();
        // Only typeIds and activityName are read from the argument, and the query id is fixed
        // inside getActivityBaseInfo, so the sqlMapId given here does not reach the remote call.
        List<ActivityBaseInfoExt> list = getActivityBaseInfo(pageConfig,activityBaseInfoExt.getTypeIds(),activityBaseInfoExt.getActivityName());
        //增加该活动的所需的费用
        for (ActivityBaseInfoExt vo : list) {
            Long id = vo.getActivityId();
            ActivityCost cost = activityCostExtService.getActivityCost(id);
            if (cost != null) {
                // Stored costs are divided by 100, so 2599 becomes 25.99; dividing by 100 always
                // gives an exact BigDecimal, so this divide without a rounding mode cannot throw.
                vo.setCostNumber(cost.getCostNumber().divide(new BigDecimal(100)));
            }
        }

        // The total comes from the caller's PageConfig, not from the total field that
        // getActivityBaseInfo just set.
        result.setTotal(pageConfig.getRowCount());
        result.setRows(list);
        result.setResultCode("Success");
        return result;
    }


    /**
     * 获取活动的列表信息
     * @param pageConfig 分页信息
     * @return 返回活动的列表信息
     */
    public List<ActivityBaseInfoExt> getActivityBaseInfo(PageConfig pageConfig,List<Long> typeIds,String activityName){
        // A fresh filter holds only the type ids and name, and typeIds stays unset when null, so
        // the remote query sees no type restriction.
        ActivityBaseInfoExt activityBaseInfoExt = new ActivityBaseInfoExt();
        if(typeIds != null){
            activityBaseInfoExt.setTypeIds(typeIds);
        }
        activityBaseInfoExt.setActivityName(activityName);
        DubboResult<ActivityBaseInfoExt> list =this.activityBaseInfoDetailExtService.getActivityDetailByTypeId("selectActivityByTypeId",activityBaseInfoExt,pageConfig);
        List<ActivityBaseInfoExt> activityBaseInfoList = list.getResulstList();
        // Records the remote row count for getTotalCountActivityDetailByTypeId to fall back on.
        total = list.getPageConfig().getRowCount();
        return activityBaseInfoList;
    }

    /**
     * define 根据类型的id查询该类型可报名的活动或所有该类型的活动总数
     *
     * @param activityBaseInfoExt
     * @return Integer
     */
    @Override
    public Integer getTotalCountActivityDetailByTypeId(String sqlMapId ,ActivityBaseInfoExt activityBaseInfoExt,PageConfig pageConfig) {
        // The query id is fixed here as well, so the sqlMapId parameter is not used.
        DubboResult<ActivityBaseInfoExt> totalResult =this.activityBaseInfoDetailExtService.getTotalCountActivityDetailByTypeId("selectTotalCountActivityDetailByTypeId",activityBaseInfoExt,pageConfig);
        // With no count row, the last list total is returned, which is null if no list has been
        // loaded on this bean yet.
        if(totalResult == null || "".equals(totalResult) || totalResult.getResulstList() == null || totalResult.getResulstList().size() <= 0){
            return total;
        }

        // Only the first row's totalCount is used; for rows [42] the method returns 42 and any
        // further rows are ignored.
        return totalResult.getResulstList().get(0).getTotalCount();
    }

}
