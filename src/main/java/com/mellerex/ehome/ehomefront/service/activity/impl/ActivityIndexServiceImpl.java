/*
 * Builds the data behind the activity home page: carousel images, the activity-type switch, paged
 * activity lists and the type list. getActivityList merges pinned activities from
 * getTopActivityList into the page from getActivityBaseInfo, fills in fees, then copies each row
 * through encapsulationBean to add view count, fee and area name. Both list paths narrow results
 * to the current area and its ancestors through getAreaIds, unless the area equals the DefaultArea
 * parameter. getActivityBaseInfo also stores the last remote row count in the total field.
 */
package com.mellerex.ehome.ehomefront.service.activity.impl;

import com.mellerex.ehome.ehomefront.service.activity.IActivityIndexService;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityBaseInfo;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityCost;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityRecord;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityType;
import com.mellerex.ehome.ehomeserver.module.pojo.area.Area;
import com.mellerex.ehome.ehomeserver.module.pojo.rela.RelaInfoTop;
import com.mellerex.ehome.ehomeserver.module.service.IAreaService;
import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.front.common.GetNode;
import com.mellerex.ehome.front.common.ParamConstantUtil;
import com.mellerex.ehome.front.readis.RedisUtil;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.activity.ActivityBaseInfoVO;
import com.mellerex.ehome.microwebsite.pojoext.area.AreaExt;
import com.mellerex.ehome.microwebsite.pojoext.informat.ImLoopVo;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityBaseInfoExtService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityCostExtService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityRecordExtService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityTypeExtService;
import com.mellerex.ehome.microwebsite.serviceext.area.IAreaExtService;
import com.mellerex.ehome.microwebsite.serviceext.infomat.ImLoopExtService;
import com.mellerex.ehome.microwebsite.serviceext.rela.RelaInfoTopExtService;
import com.mellerex.khala.common.model.PageConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ActivityIndexServiceImpl implements IActivityIndexService {
    @Autowired
    IActivityCostExtService activityCostExtService;

    @Autowired
    RelaInfoTopExtService relaInfoTopExtService;

    @Autowired
    IActivityBaseInfoExtService activityBaseInfoExtService;

    @Autowired
    ImLoopExtService loopExtService;

    @Autowired
    private IAreaService areaService;

    @Autowired
    IActivityTypeExtService activityTypeExtService;

    @Autowired
    ParamConstantUtil paramconstantutil;

    @Autowired
    RedisUtil<Object> redis;

    /**
     * Row count from the latest getActivityBaseInfo call on this bean.
     */
    private volatile Integer total;

    @Autowired
    IAreaExtService areaExtServiceImpl;

    @Autowired
    IActivityRecordExtService recordExtService;

    @Autowired
    IActivityCostExtService costExtService;

    /**
     * define 将首页的活动轮播图片查询出来展示到前端
     * 
     * @param areaId 地市编码
     * @param pageConfig 分页
     * @return AjaxResult
     */
    @Override
    public AjaxResult<ImLoopVo> getActivityLoop(String areaId, PageConfig pageConfig) {
        ImLoopVo vo = new ImLoopVo();
        vo.setAreaId(areaId);
        vo.setState("1");
        // The filter asks for active carousel entries of types "3" and "4" in the given area.
        vo.setTypes(new String[]{"3","4"});
        AjaxResult<ImLoopVo> result = new AjaxResult<ImLoopVo>();
        DubboResult<ImLoopVo> resultList = loopExtService.selectByAreaId(vo,pageConfig);
        loopExtService.selectByAreaId(vo,pageConfig);
        result.setRows(resultList.getResulstList());
        // This method reports "200" as its result code, while the list methods in this class
        // report "Success".
        result.setResultCode("200");
        return result;
    }

    /**
     * 是否显示活动类型
     * 
     * @return
     */
    @Override
    public Boolean getActivityTypeShow() {
        // Redis is checked first and the parameter table only when the key is absent. A missing or
        // empty parameter becomes "false", and Boolean.valueOf is true only for "true" in any
        // case, so a value like "yes" gives false.
        String result = redis.getString("activity_type_show");
        if (result == null) {
            result = paramconstantutil.getParam("activity_type_show");
            if (StringUtils.isEmpty(result)) {
                result = "false";
            }
        } 
        return Boolean.valueOf(result);
    }

    @Override
    public AjaxResult<ActivityBaseInfoVO> getActivityList(PageConfig pageConfig, String areaId, String type) {
        AjaxResult<ActivityBaseInfoVO> result = new AjaxResult<ActivityBaseInfoVO>();
        // Pinned activities are fetched before the page so they can be removed from it and, on
        // page 1, put in front.
        List<ActivityBaseInfoVO> topList = getTopActivityList(areaId, type);

        List<ActivityBaseInfoVO> list = getActivityBaseInfo(pageConfig, areaId, null);
        LinkedList<ActivityBaseInfoVO> linkList = new LinkedList<ActivityBaseInfoVO>(list);
        for (ActivityBaseInfoVO top : topList) {
            // Pinned activities are removed from every page, so they never show twice and never
            // appear on later pages.
            linkList.removeIf(vo -> vo.getActivityId().equals(top.getActivityId()));
        }
        //向集合中第一个加上置顶的活动信息(只添加到第一页)
        if (pageConfig.getPageNum() == 1) {
            for (ActivityBaseInfoVO vo : topList) {
                linkList.addFirst(vo);
            }
        }

        //增加该活动的所需的费用
        for (ActivityBaseInfoVO vo : linkList) {
            Long id = vo.getActivityId();
            ActivityCost cost = activityCostExtService.getActivityCost(id);
            if (cost != null) {
                // Costs are stored times 100, so 1500 becomes 15; division by 100 is always exact,
                // so no rounding mode is needed.
                vo.setCostNumber(cost.getCostNumber().divide(new BigDecimal(100)));
            }
        }
        // encapsulationBean copies every row and sets the fee again for non-free rows, so its
        // result, not the fee set above, is what gets returned.
        List<ActivityBaseInfoVO> finalList = encapsulationBean(linkList);

        // The total is read from the caller's PageConfig, so the pinned rows added on page 1 are
        // not counted in it.
        result.setTotal(pageConfig.getRowCount());
        result.setRows(finalList);
        result.setResultReason("成功");
        result.setResultCode("Success");
        return result;
    }

    /**
     * define 根据是否免费将浏览数、价格和地市名称组装好
     * 
     * @param list
     * @return
     */
    private List<ActivityBaseInfoVO> encapsulationBean(List<ActivityBaseInfoVO> list) {
        List<ActivityBaseInfoVO> resultList = new ArrayList<ActivityBaseInfoVO>();
        for (ActivityBaseInfoVO info : list) {
            Long activityId = info.getActivityId();
            ActivityBaseInfoVO vo = new ActivityBaseInfoVO();
            // Each row is copied into a new VO, so the list passed in is left unchanged.
            BeanUtils.copyProperties(info, vo);
            ActivityRecord record = recordExtService.getActivityRecord(activityId);
            if (record != null) {
                vo.setSightNumber(record.getSightNumber());
            } else {
                // Activities with no view record show 0 views.
                vo.setSightNumber(0);
            }
            // isFree must be set; a value of 0 marks a paid activity, which gets its cost divided
            // by 100 or 0 when no cost exists, while any other value keeps the copied fee.
            if (info.getIsFree().shortValue() == 0) {
                ActivityCost cost = costExtService.getActivityCost(activityId);
                if (cost != null) {
                    vo.setCostNumber(cost.getCostNumber().divide(new BigDecimal(100)));
                } else {
                    vo.setCostNumber(new BigDecimal(0));
                }
            }
            
            // 地市编码的展示
            String areaId = info.getAreaId();
            // A non-empty area id replaces any areaShow copied from the pinned entry with this
            // activity's own area name; the area lookup must then find a record.
            if (areaId!=null && areaId.length()>0) {
                AreaExt area = areaExtServiceImpl.get(areaId);
                vo.setAreaShow(area.getAreaName());
            }
            resultList.add(vo);
        }

        return resultList;
    }

    /**
     * 获取活动的列表信息
     * 
     * @param pageConfig 分页信息
     * @param activityTypeId 活动类型
     * @param areaId 用户地市Id
     * @return 返回活动的列表信息
     */
    @Override
    public List<ActivityBaseInfoVO> getActivityBaseInfo(PageConfig pageConfig, String areaId, Long activityTypeId) {
        // Area ids are computed even for the default area, so areaId must name an existing area in
        // both cases.
        List<String> areaIds = getAreaIds(areaId);
        ActivityBaseInfoVO activityBaseInfoVo = new ActivityBaseInfoVO();
        if (activityTypeId != null) {
            activityBaseInfoVo.setActivityTypeId(activityTypeId);
        }
        String DefaultArea =  paramconstantutil.getParam("DefaultArea");
        // The DefaultArea parameter must be set; requests for that area get no area filter and so
        // see activities from all areas.
        if (!DefaultArea.equals(areaId)) {
            activityBaseInfoVo.setAreaIds(areaIds);
        }

        DubboResult<ActivityBaseInfoVO> list =
                activityBaseInfoExtService.getActivityBaseInfoList(activityBaseInfoVo, pageConfig);
        List<ActivityBaseInfoVO> activityBaseInfoList = list.getResulstList();
        // The count comes from the DubboResult's own PageConfig and is stored for later reads of
        // total.
        total = list.getPageConfig().getRowCount();
        return activityBaseInfoList;
    }

    private List<ActivityBaseInfoVO> getTopActivityList(String areaId, String type) {
        LinkedList<ActivityBaseInfoVO> linkList = new LinkedList<ActivityBaseInfoVO>();
        List<RelaInfoTop> topList = null;
        // 默认地市取全部置顶，否则取当前及上级地市的置顶
        String DefaultArea =  paramconstantutil.getParam("DefaultArea");
        // The default area takes every pinned entry of the type, while any other area takes pins
        // from the area and its ancestors.
        if (DefaultArea.equals(areaId)) {
            topList = relaInfoTopExtService.getAllRelaInfoTop(type);
        } else {
            List<String> areaIds = getAreaIds(areaId);
            topList = relaInfoTopExtService.getRelaInfoTopList(areaIds, type);
        }

        for (RelaInfoTop top : topList) {
            // 根据置顶关联表的活动Id查询活动的信息
            ActivityBaseInfo activityBaseInfo = activityBaseInfoExtService.getActivityBaseInfo(Long.valueOf(top.getInfoId()));
            if (activityBaseInfo != null) {
                ActivityBaseInfoVO vo = new ActivityBaseInfoVO();
                String id = top.getAreaId();
                if (id!=null && id.length()>0) {
                    // The area name comes from the pin's area, not the activity's, and is set
                    // before the activity's properties are copied in.
                    Area area = areaService.get(id);
                    vo.setAreaShow(area.getAreaName());
                }
                BeanUtils.copyProperties(activityBaseInfo, vo);
                // Adding to the front reverses the pin order; getActivityList reverses it back.
                linkList.addFirst(vo);
            }
        }
        return linkList;
    }

    /**
     * 获取当前地市的父级地市编码列表
     * 
     * @param areaId 当前地市的id
     * @return
     */
    List<String> getAreaIds(String areaId) {
        Area tempArea = new Area();
        PageConfig pageConfigT = new PageConfig();
        // Every area is loaded in one page of up to 9999 rows, so the ancestor walk can run in
        // memory.
        pageConfigT.setPageSize(9999);
        Area area = areaService.get(areaId);

        List<Area> areaList = areaService.list(tempArea, pageConfigT);
        // Ancestors come from the area's parent id, and the list returned by getAreaIdsParent must
        // accept add, since the area's own id is appended last.
        List<String> areaIds = GetNode.getAreaIdsParent(areaList, area.getParentId());
        areaIds.add(areaId);
        return areaIds;
    }

    /**
     * define (通过接口来调用得到所需要的值) 获取活动的类型
     * 
     * @return AjaxResult
     */
    @Override
    public AjaxResult<ActivityType> getActivityType() {
        DubboResult<ActivityType> dubboResult = activityTypeExtService.getActivityType();
        AjaxResult<ActivityType> result = new AjaxResult<ActivityType>();
        // Only rows are set, so callers get no result code or total from this method.
        result.setRows(dubboResult.getResulstList());
        return result;
    }

    /**
     * 根据类型查询该类型的列表活动
     * 
     * @param typeId 类型标号
     * @param pageConfig 分页信息
     * @param areaId 地市编号
     * @return json的列表信息
     */
    @Override
    public AjaxResult<ActivityBaseInfoVO> getActivityByType(Long typeId, String areaId, PageConfig pageConfig) {
        AjaxResult<ActivityBaseInfoVO> result = new AjaxResult<ActivityBaseInfoVO>();
        List<ActivityBaseInfoVO> tmp = new ArrayList<ActivityBaseInfoVO>();
        // Unlike getActivityList, this path merges no pinned activities and skips
        // encapsulationBean, so rows get only the fee and no view count or area name.
        List<ActivityBaseInfoVO> list = getActivityBaseInfo(pageConfig, areaId, typeId);
        for (ActivityBaseInfoVO vo : list) {
            Long id = vo.getActivityId();
            ActivityCost cost = activityCostExtService.getActivityCost(id);
            if (cost != null) {
                vo.setCostNumber(cost.getCostNumber().divide(new BigDecimal(100)));
            }

            tmp.add(vo);
        }
        result.setRows(tmp);

        result.setTotal(pageConfig.getRowCount());
        result.setResultCode("Success");
        return result;
    }

}
