/*
 * Spring MVC endpoints under /activityDetail back an activity detail page: detail loading with
 * price and counter figures, collecting and un-collecting, enrollment and collection checks,
 * comment and consultation listing, and saving new comments or consultations. Most reads pass a
 * query id plus a bean holding the activity id to activityDetailExtService.QueryBysqlMapId and
 * copy the rows into an AjaxResult. The write endpoints take the acting user from
 * RequestUtil.getCurrentUser rather than from request parameters. After a write they update
 * counters in activityRecordExtService or add an integral record and a user log.
 * deleteActivityCollection reuses getActivityCollection to find the records it removes, and the
 * paged list endpoints call the count endpoints to fill in their totals.
 */
package com.mellerex.ehome.front.activity;

import com.mellerex.ehome.ehomefront.service.activity.IActivityDetailExtService;
import com.mellerex.ehome.ehomefront.service.activity.IActivityIndexService;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityBaseInfo;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityCost;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityRecord;
import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserCollection;
import com.mellerex.ehome.ehomeserver.module.pojo.log.USER_LOG_TYPE;
import com.mellerex.ehome.ehomeserver.module.service.IActivityBaseInfoService;
import com.mellerex.ehome.ehomeserver.module.service.IUserCollectionService;
import com.mellerex.ehome.front.annotation.LoginAnnotation;
import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.front.common.PublicAreaBean;
import com.mellerex.ehome.front.common.RequestUtil;
import com.mellerex.ehome.front.log.LogService;
import com.mellerex.ehome.front.login.LoginController;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.help.ServerResult;
import com.mellerex.ehome.microwebsite.pojoext.activity.ActivityBaseInfoExt;
import com.mellerex.ehome.microwebsite.pojoext.activity.UserActivityCollectionExt;
import com.mellerex.ehome.microwebsite.pojoext.activity.UserActivityCommentExt;
import com.mellerex.ehome.microwebsite.pojoext.activity.UserActivityConsultExt;
import com.mellerex.ehome.microwebsite.pojoext.activity.UserActivityEnrollExt;
import com.mellerex.ehome.microwebsite.pojoext.behavior.UserCollectionExt;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityBaseInfoExtService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityRecordExtService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IUserActivitityCollectionExtService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IUserActivityCommentExtService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IUserActivityConsultExtService;
import com.mellerex.ehome.microwebsite.serviceext.behavior.IUserCollectionExtService;
import com.mellerex.ehome.microwebsite.serviceext.common.DictionaryUtilService;
import com.mellerex.ehome.microwebsite.serviceext.integral.IUserIntegralExtService;
import com.mellerex.ehome.util.FileConfigUtils;
import com.mellerex.khala.common.model.PageConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/activityDetail")
public class ActivityDetailExtController {
    /**
     * Builds detail results, runs the named lookup queries, and reads activity costs and counter
     * records.
     */
    @Autowired
    IActivityDetailExtService activityDetailExtService;
    @Autowired
    IActivityIndexService activityIndexService;
    /**
     * Saves new collection records; deletion goes through userCollectionService instead.
     */
    @Autowired
    IUserCollectionExtService userCollectionExtService;
    @Autowired
    IUserCollectionService userCollectionService;
    @Autowired
    IUserActivitityCollectionExtService userActivitityCollectionExtService;
    /**
     * Keeps the view, collect and enroll counters that getActivityDetailById copies into its
     * result; view and collect counters are also changed here.
     */
    @Autowired
    IActivityRecordExtService activityRecordExtService;
    @Autowired
    DictionaryUtilService dictionaryutilservice;     // 字典缓存
    /**
     * Loads an activity by id so the save endpoints can check that the target exists before
     * writing anything.
     */
    @Autowired
    IActivityBaseInfoService activityBaseInfoService;
    @Autowired
    IUserActivityCommentExtService userActivityCommentExtService;
    @Autowired
    IUserActivityConsultExtService userActivityConsultExtService;

    /**
     * Adds integral records after a successful comment or consultation save.
     */
    @Autowired
    IUserIntegralExtService userIntegralExtService; 
    @Autowired
    LogService logservice;
    /**
     * Used only by getActivityStatus to load the activity's base record.
     */
    @Autowired
    IActivityBaseInfoExtService   activityBaseInfoExtService;
    

    /**
     * Used only by the save endpoints, to log exceptions thrown while persisting or while adding
     * integral and log records.
     */
    private Logger log = Logger.getLogger(LoginController.class);

    /**
     * 活动详情
     * @param activityBaseInfoExt
     * @return
     **/
    @RequestMapping("/getActivityDetail")
    @ResponseBody
    public AjaxResult<ActivityBaseInfoExt> getActivityDetail(
            ActivityBaseInfoExt activityBaseInfoExt){
        // A null third argument is passed, as the other unpaged lookups in this class do.
        AjaxResult<ActivityBaseInfoExt> result = activityDetailExtService.selectActivityDetailById(activityBaseInfoExt, null);
        // The view is counted even when no activity was found, because the add is not guarded by
        // the result.
        activityRecordExtService.viewerAdd(activityBaseInfoExt.getActivityId(), activityBaseInfoExt.getWebUserId());
        return result;
    }
    
    /**
     * 活动详情
     * @param activityBaseInfoExt
     * @param request
     * @param response
     * @return
     **/
    @RequestMapping("/getActivityDetailById")
    @ResponseBody
    public AjaxResult<ActivityBaseInfoExt> getActivityDetailById(
            ActivityBaseInfoExt activityBaseInfoExt,HttpServletRequest request, HttpServletResponse response){
        // Unlike getActivityDetail, the rest of the method runs only when a row comes back, so
        // pricing, counters and the view add are all skipped for unknown ids.
        AjaxResult<ActivityBaseInfoExt> result = activityDetailExtService.getActivityDetailById("getActivityDetailById", activityBaseInfoExt, null);
        if(result.getRows()!=null&&result.getRows().size()>0){
            ActivityBaseInfoExt  bean = result.getRows().get(0);
            // 获取活动费用
            AjaxResult<ActivityCost>   activityCostList=activityDetailExtService.judgeActivityCostById(activityBaseInfoExt.getActivityId());
            // The counter record is read before viewerAdd runs later in the method, so the figures
            // returned reflect the state before this view.
            AjaxResult<ActivityRecord>   activityRecordList=activityDetailExtService.judgeActivityRecordById(activityBaseInfoExt.getActivityId());
            // An isFree of 1 marks a paid activity here: the lowest fee is looked up and exposed
            // on the bean.
            if(bean.getIsFree()==1){
            //获取费用最低的收费
                if(activityCostList.getRows()!=null&&activityCostList.getRows().size()>0){
                    // Integer.MAX_VALUE, 2147483647, is the starting ceiling, so any stored fee
                    // below it replaces it on the first comparison.
                    BigDecimal costNumber = new BigDecimal(Integer.MAX_VALUE);
                    for (int i = 0; i < activityCostList.getRows().size(); i++) {
                        ActivityCost temp  =activityCostList.getRows().get(i);
                        BigDecimal  tempNum = temp.getCostNumber();
                        // compareTo yields 1 when the running minimum is larger than this fee. For
                        // fees 1500, 800 and 1200 the minimum goes from the ceiling to 1500 and
                        // then to 800.
                        if(costNumber.compareTo(tempNum)==1){
                            costNumber =  tempNum;
                        }
                    }
                    // The minimum is divided by 100 before it is returned, so a stored 800 becomes
                    // 8. The division always ends, so BigDecimal.divide without a scale cannot
                    // fail here.
                    costNumber = costNumber.divide(new BigDecimal(100));
                    bean.setCostNumber(costNumber);
                }else{
                    // A paid activity with no cost rows is reported as free by setting isFree to
                    // 0, so callers get no costNumber for it.
                    bean.setIsFree((short)0);
                }
            }
            if(activityRecordList.getRows()!=null&&activityRecordList.getRows().size()>0){
                ActivityRecord temp  =activityRecordList.getRows().get(0);
                // Only the first counter record is read; any further rows are ignored.
                bean.setSightNumber(temp.getSightNumber());
                bean.setEnrollNumber(temp.getEnrollNumber());
                bean.setCollectNumber(temp.getCollectNumber());
            }else{
                // With no counter record yet, the defaults are one sight, since this request is
                // itself a view, and zero enrollments and collections.
                bean.setSightNumber(1);
                bean.setEnrollNumber(0);
                bean.setCollectNumber(0);
            }
            
            activityRecordExtService.viewerAdd(activityBaseInfoExt.getActivityId(), activityBaseInfoExt.getWebUserId());
        }
        
        return result;
    }
    
    /**
     * 添加收藏
     * @param activityId
     * @param webUserId
     * @param request
     * @param response
     * @return
     */
    @RequestMapping("/saveActivityCollection")
    @ResponseBody
    @LoginAnnotation
    public AjaxResult<UserCollectionExt> saveActivityCollection(Long activityId,String webUserId, HttpServletRequest request, HttpServletResponse response){
        // The webUserId parameter is not read; the collector is always the current user from the
        // request.
        AjaxResult<UserCollectionExt> result = new AjaxResult<UserCollectionExt>();
        WebUserExt user=RequestUtil.getCurrentUser(request);   
        Date  now = new Date();
        UserCollectionExt bean=new UserCollectionExt();
        // Each collection gets a fresh random UUID as its key, so collecting the same activity
        // twice creates two records. deleteActivityCollection removes every matching record.
        bean.setCollectionUid(UUID.randomUUID().toString()); 
        bean.setObjId(activityId.toString());
        bean.setWebUserId(user.getWebUserId());       
        bean.setCollectionTime(now);
        // ACTI is the object type stored with activity collections.
        bean.setObjType("ACTI");
        // The area is read without a null check, so a request without a current area ends here
        // rather than in the catch.
        PublicAreaBean area = RequestUtil.getCurrentArea(request);
        bean.setAreaId(area.getAreaId());
        
        try{
            // The save comes first and the collect counter is raised only when it succeeds. An
            // exception from either call ends with code -1 and the busy message.
            userCollectionExtService.saveCollectionExt(bean,RequestUtil.getloginParam(request));
            activityRecordExtService.collecterAdd(activityId, user.getWebUserId());
        }catch(Exception e){
            result.setResultReason("系统繁忙，请稍后再试");
            result.setResultCode("-1");
            return result;
        }
        
        result.setResultCode("Success");
        result.setResultReason("收藏成功");

        return result;      
    }
    
    
    /**
     * 取消收藏
     * @param activityId
     * @param webUserId
     * @param request
     * @param response
     * @return
     */
    @RequestMapping("/deleteActivityCollection")
    @ResponseBody
    @LoginAnnotation
    public AjaxResult<UserCollectionExt> deleteActivityCollection(Long activityId,String webUserId, HttpServletRequest request, HttpServletResponse response){
        AjaxResult<UserCollectionExt> result = new AjaxResult<UserCollectionExt>();
        // The acting user comes from the request; the webUserId parameter plays no part.
        WebUserExt user=RequestUtil.getCurrentUser(request);
        //根据活动id和当前用户id查询收藏记录
        AjaxResult<UserActivityCollectionExt> data=getActivityCollection(activityId, user.getWebUserId(),request, response);
        try{
            // When no record was found the loop and the counter decrement are both skipped, but
            // the method still reports Success.
            if(data.getRows()!=null){
                for (int i = 0; i < data.getRows().size(); i++) {                   
                        UserActivityCollectionExt temp = data.getRows().get(i);
                        // A UserCollection is built only to carry the UUID; delete receives the
                        // UUID string.
                        UserCollection  bean = new UserCollection();
                        bean.setCollectionUid(temp.getCollectionUid());
                        userCollectionService.delete(bean.getCollectionUid());
                }     
                // The counter is lowered once per call, however many matching records were deleted
                // above.
                activityRecordExtService.collecterReduce(activityId, user.getWebUserId());
            }          
        }catch(Exception e){
            // A failure part way through leaves any records already deleted in the loop removed,
            // and returns code -1.
            result.setResultReason("系统繁忙，请稍后再试");
            result.setResultCode("-1");
            return result;
        }
        result.setResultCode("Success");
        result.setResultReason("取消收藏成功");

        return result;      
    }

    
    
    
    /**
     * 判断是否已收藏
     * @param activityId
     * @param webUserId
     * @param request
     * @param response
     * @return
     */
    @RequestMapping("/getActivityCollection")
    @ResponseBody
    @LoginAnnotation
    public AjaxResult<UserActivityCollectionExt> getActivityCollection(Long activityId,String webUserId, HttpServletRequest request, HttpServletResponse response){
        // As in the other check endpoints, the webUserId parameter is not used; the query is keyed
        // on the current user.
        WebUserExt user=RequestUtil.getCurrentUser(request); 
        AjaxResult<UserActivityCollectionExt> result = new AjaxResult<UserActivityCollectionExt>();

        UserActivityCollectionExt bean = new UserActivityCollectionExt();  
        // With no current user the result is NoLogin and false. The empty-string comparison with a
        // Long never matches, so only the user check decides this branch.
        if("".equals(activityId)||user==null){
            result.setResultCode("NoLogin");
            result.setTrue(false);
            return result; 
        }
        bean.setObjId(activityId.toString());
        bean.setWebUserId(user.getWebUserId());
        // The judgeActivityCollection query takes the activity id as a string objId together with
        // the user id.
        DubboResult<UserActivityCollectionExt> list=activityDetailExtService.QueryBysqlMapId("judgeActivityCollection", bean, null);   
        if(list.getResulstList()!=null&&list.getResulstList().size()>0){
            UserActivityCollectionExt tempbean = list.getResulstList().get(0);
            // The first match becomes the pojo and all matches become rows, which
            // deleteActivityCollection then iterates.
            result.setPojo(tempbean);
            result.setRows(list.getResulstList());
            result.setResultCode("Success");   
            result.setTrue(true);
        }else{
            // False with isTrue false means the user has not collected this activity.
            result.setResultCode("False");   
            result.setTrue(false);
        }    
        
        return result;
    }
    
    
    
    /**
     * 判断是否已报名
     * @param activityId
     * @param webUserId
     * @param request
     * @param response
     * @return
     */
    @RequestMapping("/getActivityEnroll")
    @ResponseBody
    @LoginAnnotation
    public AjaxResult<UserActivityEnrollExt> getActivityEnroll(Long activityId,String webUserId, HttpServletRequest request, HttpServletResponse response){
        // The current user from the request decides the check, not the webUserId parameter.
        WebUserExt user=RequestUtil.getCurrentUser(request); 
        AjaxResult<UserActivityEnrollExt> result = new AjaxResult<UserActivityEnrollExt>();
        UserActivityEnrollExt bean = new UserActivityEnrollExt();  
        // As in getActivityCollection, only a missing user leads to NoLogin.
        if("".equals(activityId)||user==null){
            result.setResultCode("NoLogin");
            result.setTrue(false);
            return result; 
        }      
        // Unlike the collection check, the enroll bean takes the activity id as a Long.
        bean.setActivityId(activityId);
        bean.setWebUserId(user.getWebUserId());
        DubboResult<UserActivityEnrollExt> list=activityDetailExtService.QueryBysqlMapId("judgeActivityEnroll", bean, null);   
        // Any enrollment row means the user is enrolled: the first row is the pojo and all rows
        // are returned.
        if(list.getResulstList()!=null&&list.getResulstList().size()>0){
            UserActivityEnrollExt tempbean = list.getResulstList().get(0);
            result.setPojo(tempbean);
            result.setRows(list.getResulstList());
            result.setResultCode("Success");   
            result.setTrue(true);
        }else{
            result.setResultCode("False");   
            result.setTrue(false);
        }               
        return result;
    }
    
    /**
     * 获取活动状态
     * 
     * @param activityId
     * @param request
     * @param response
     * @return
     */
    @RequestMapping("/getActivityStatus")
    @ResponseBody
    public AjaxResult<ActivityBaseInfo> getActivityStatus(Long activityId,HttpServletRequest request, HttpServletResponse response) {
        
        // Only the pojo is filled in; no result code or flag is set, so callers read the status
        // from the returned activity record. A missing activity yields a null pojo.
        AjaxResult<ActivityBaseInfo> result = new AjaxResult<ActivityBaseInfo>();
        ActivityBaseInfo pojo = activityBaseInfoExtService.getActivityBaseInfo(activityId);
        result.setPojo(pojo);
        
        return result;
    }
    
    
    /**
     * 查询最新的3条评论
     * @param activityBaseInfoExt
     * @return
     */
    @RequestMapping("/selectThreeActivityComment")
    @ResponseBody
    public AjaxResult<UserActivityCommentExt> selectThreeActivityComment(
            ActivityBaseInfoExt activityBaseInfoExt){
        // The activity id is taken from the bound bean and converted to a string objId, so a
        // request without activityId fails at the toString call.
        AjaxResult<UserActivityCommentExt> ajaxResult = new AjaxResult<UserActivityCommentExt>();
        UserActivityCommentExt tempbean = new UserActivityCommentExt();
        tempbean.setObjId(activityBaseInfoExt.getActivityId().toString());
        DubboResult<UserActivityCommentExt> result=activityDetailExtService.QueryBysqlMapId("selectThreeActivityComment", tempbean, null);
        // Rows are set only for a non-empty list, so with no comments the result keeps its default
        // rows and has no result code.
        if (result!=null&&result.getResulstList()!=null&&result.getResulstList().size()>0) {
            ajaxResult.setRows(result.getResulstList());
            
        }
        return ajaxResult;
    }
        
        
        /**
         * 查询全部评论(活动详情页分页)
         * @param activityBaseInfoExt
         * @param pageNum
         * @param pageSize
         * @return
         */
        @RequestMapping("/selectAllActivityComment")
        @ResponseBody
        public AjaxResult<UserActivityCommentExt> selectAllActivityComment(
                ActivityBaseInfoExt activityBaseInfoExt
                ,@RequestParam(defaultValue="1") Integer pageNum //分页页面
                ,@RequestParam(defaultValue="5") Integer pageSize 
                ){
            AjaxResult<UserActivityCommentExt> ajaxResult = new AjaxResult<UserActivityCommentExt>();
            // Page number and size default to 1 and 5 through the request parameters and are
            // handed to the query as a PageConfig.
            PageConfig pageConfig = new PageConfig();
            pageConfig.setPageNum(pageNum);
            pageConfig.setPageSize(pageSize);
            UserActivityCommentExt tempbean = new UserActivityCommentExt();
            tempbean.setObjId(activityBaseInfoExt.getActivityId().toString());
            DubboResult<UserActivityCommentExt> result = activityDetailExtService.QueryBysqlMapId(
                    "selectAllActivityComment", tempbean, pageConfig);
            // A non-null query result counts as success even when its list is empty or null.
            if (result!=null) {
                ajaxResult.setRows(result.getResulstList());
                ajaxResult.setResultCode("Success");  
                // The total is not taken from the paged query. It comes from the count endpoint
                // called as a plain method, and the first row's totalCommentNum is used.
                AjaxResult<UserActivityCommentExt> beanList=selectActivityTotalCommentNum(activityBaseInfoExt);
                UserActivityCommentExt bean = beanList.getRows().get(0);
                ajaxResult.setTotal(bean.getTotalCommentNum());
            }else{
                ajaxResult.setResultCode("False");  
            }
            return ajaxResult;
        }
    
    /**
     * 查询活动总的评论人数
     * @param activityBaseInfoExt
     * @return
     */
    @RequestMapping("/selectActivityTotalCommentNum")
    @ResponseBody
    public AjaxResult<UserActivityCommentExt> selectActivityTotalCommentNum(
            ActivityBaseInfoExt activityBaseInfoExt){
        // The count query returns rows carrying totalCommentNum. Rows are left at their default
        // when the query returns nothing.
        AjaxResult<UserActivityCommentExt> ajaxResult = new AjaxResult<UserActivityCommentExt>();
        UserActivityCommentExt tempbean = new UserActivityCommentExt();
        tempbean.setObjId(activityBaseInfoExt.getActivityId().toString());
        DubboResult<UserActivityCommentExt> result=activityDetailExtService.QueryBysqlMapId("selectActivityTotalCommentNum", tempbean, null);
        if (result!=null&&result.getResulstList()!=null&&result.getResulstList().size()>0) {
            ajaxResult.setRows(result.getResulstList());
        }
        return ajaxResult;
    }
    
    

    /**
     * 查询最新的3条咨询
     * @param activityBaseInfoExt
     * @return
     */
    @RequestMapping("/selectThreeActivityConsult")
    @ResponseBody
    public AjaxResult<UserActivityConsultExt> selectThreeActivityConsult(
            ActivityBaseInfoExt activityBaseInfoExt){
        AjaxResult<UserActivityConsultExt> ajaxResult = new AjaxResult<UserActivityConsultExt>();
        UserActivityConsultExt tempbean = new UserActivityConsultExt();
        // Consultations are keyed by the activelyId field, which holds the activity id here.
        tempbean.setActivelyId(activityBaseInfoExt.getActivityId());
        DubboResult<UserActivityConsultExt> result=activityDetailExtService.QueryBysqlMapId("selectThreeActivityConsult", tempbean, null);
        // As with comments, rows are set only for a non-empty list and no result code is set.
        if (result!=null&&result.getResulstList()!=null&&result.getResulstList().size()>0) {
            ajaxResult.setRows(result.getResulstList());
            
        }
        return ajaxResult;
    }
    
    
    
    /**
     * 查询全部咨询(活动详情页分页)
     * @param activityBaseInfoExt
     * @param pageNum
     * @param pageSize
     * @return
     */
    @RequestMapping("/selectAllActivityConsult")
    @ResponseBody
    public AjaxResult<UserActivityConsultExt> selectAllActivityConsult(
            ActivityBaseInfoExt activityBaseInfoExt
            ,@RequestParam(defaultValue="1") Integer pageNum //分页页面
            ,@RequestParam(defaultValue="5") Integer pageSize 
            ){
        AjaxResult<UserActivityConsultExt> ajaxResult = new AjaxResult<UserActivityConsultExt>();
        // Defaults of page 1 and size 5 apply when the parameters are absent.
        PageConfig pageConfig = new PageConfig();
        pageConfig.setPageNum(pageNum);
        pageConfig.setPageSize(pageSize);
        UserActivityConsultExt tempbean = new UserActivityConsultExt();
        tempbean.setActivelyId(activityBaseInfoExt.getActivityId());
        DubboResult<UserActivityConsultExt> result = activityDetailExtService.QueryBysqlMapId(
                "selectAllActivityConsult", tempbean, pageConfig);
        // Success only requires a non-null query result; the total comes from the first row
        // returned by selectActivityTotalConsultNum.
        if (result!=null) {
            ajaxResult.setRows(result.getResulstList());
            ajaxResult.setResultCode("Success");  
            AjaxResult<UserActivityConsultExt> beanList=selectActivityTotalConsultNum(activityBaseInfoExt);
            UserActivityConsultExt bean = beanList.getRows().get(0);
            ajaxResult.setTotal(bean.getTotalConsultNum());
        }else{
            ajaxResult.setResultCode("False");  
        }
        return ajaxResult;
    }
    
    
    /**
     * 查询活动总的咨询人数
     * @param activityBaseInfoExt
     * @return
     */
    @RequestMapping("/selectActivityTotalConsultNum")
    @ResponseBody
    public AjaxResult<UserActivityConsultExt> selectActivityTotalConsultNum(
            ActivityBaseInfoExt activityBaseInfoExt){
        AjaxResult<UserActivityConsultExt> ajaxResult = new AjaxResult<UserActivityConsultExt>();
        UserActivityConsultExt tempbean = new UserActivityConsultExt();
        // Both activelyId and activityId carry the same id, so the count query can refer to either
        // field.
        tempbean.setActivelyId(activityBaseInfoExt.getActivityId());
        tempbean.setActivityId(activityBaseInfoExt.getActivityId());
        DubboResult<UserActivityConsultExt> result=activityDetailExtService.QueryBysqlMapId("selectActivityTotalConsultNum", tempbean, null);
        if (result!=null&&result.getResulstList()!=null&&result.getResulstList().size()>0) {
            ajaxResult.setRows(result.getResulstList());
        }
        return ajaxResult;
    }  
  
    
    /**
     * 端上用户评论活动接口
     * @param param 评论的参数 用户webusrid, 评论类型(目前是商品和活动), 评论的内容, 评论对象的id(活动id)
     * @param request http请求
     * @param response 返回参数
     * @return 通过ajaxresult来判断 是否成功
     */
     @RequestMapping(value = "saveActivityComment", method = { RequestMethod.GET, RequestMethod.POST })
        @ResponseBody
        @LoginAnnotation
        public AjaxResult<UserActivityCommentExt> saveActivityComment(
                UserActivityCommentExt param,//前台输入的评论参数
                HttpServletRequest request,
                HttpServletResponse response) {      
                 
        PageConfig pageConfig = new PageConfig();// 无分页
        AjaxResult<UserActivityCommentExt> results = new AjaxResult<UserActivityCommentExt>();
        List<UserActivityCommentExt> list = new ArrayList<UserActivityCommentExt>();
         
        // The checks run in a fixed order, each returning early: object id, comment type, text,
        // login, then the existence of the activity. Nothing is written until all pass.
        if (param.getObjId() == null || "".equals(param.getObjId())) {
            results.setResultReason("请传入被评论对象id");
            results.setResultCode("-2");
            return results;  
        }
         
        // The COMMENT_TYPE dictionary decides which objType values are accepted: an objType with
        // no entry, or an empty one, is rejected with -2.
        Map Maptype =dictionaryutilservice.QueryDicForMap("COMMENT_TYPE");
        String type=(String) Maptype.get(param.getObjType());
        if (type==null || "".equals(type)) {
            results.setResultReason("请传入正确的类型");
            results.setResultCode("-2");
            return results;  
        }
        
        if (param.getCommentText() == null || "".equals(param.getCommentText())) {
            results.setResultReason("请输入评论内容");
            results.setResultCode("-1");
            return results;    
        }       
        
        // With no current user the result is NoLogin, and this check runs only after the input
        // checks.
        WebUserExt user=RequestUtil.getCurrentUser(request);
        if(user==null){
            results.setResultReason("请先登录");
            results.setResultCode("NoLogin");
            return results;
        }       
        
        ActivityBaseInfo activity = null;
        // A non-numeric objId makes parseLong throw; the exception is swallowed and activity stays
        // null, so the next check rejects it.
        try{
            activity = activityBaseInfoService.get(Long.parseLong(param.getObjId()));
        }catch(Exception e){
        }
        // The stored id must match objId as written, not only as a number. For objId "007",
        // parseLong gives 7 and the activity may be found, but "7" differs from "007", so the
        // comment is rejected with -1.
        if(activity== null||!param.getObjId().equals(activity.getActivityId().toString())){
            results.setResultReason("请传入正确的评论对象id");
            results.setResultCode("-1");
            return results;
        }
        
         UserActivityCommentExt bean = new UserActivityCommentExt();
         // Each comment gets a random UUID key, the client IP and the current time, and starts
         // with status "0".
         bean.setCommentUid(UUID.randomUUID().toString());
         bean.setObjId(param.getObjId());
         bean.setCommentText(param.getCommentText());
         bean.setWebUserId(user.getWebUserId());
         bean.setObjType(param.getObjType());
         bean.setAuditingIp(RequestUtil.getIpAddr(request));
         bean.setCommentTime(new Date());
         bean.setCommentStatus("0");
         PublicAreaBean area = RequestUtil.getCurrentArea(request);
         // Unlike saveActivityCollection, a missing area is allowed here and stored as null.
         bean.setAreaId(area != null ? area.getAreaId() : null);
         
         try {
             // The comment is saved first, then the integral record and the log entry are added,
             // so an exception in either later step reports -2 after the comment is already
             // stored.
             userActivityCommentExtService.savecomment(bean,RequestUtil.getloginParam(request));
             // 积分添加
             userIntegralExtService.addIntegralRecord("comment", user
                     );
             logservice.SaveLog(USER_LOG_TYPE.USER_SAVE_COMMENT, RequestUtil.getCurrentUser(request).getNickName()+
                     "评论了"+activity.getActivityName(), request);        
             // On success the rows are an empty list, so callers learn the outcome from the code
             // and reason only.
             results.setRows(list);
             results.setResultReason("成功");
             results.setResultCode("Success");  
         
         } catch (Exception e) {
             log.error(e.getMessage(), e);
             results.setResultReason("失败");
             results.setResultCode("-2");  
         }
         return results;
        }
    
     
     
     /**
      * 端上用户咨询活动接口
      * @param param 咨询的参数
      * @param request http请求
      * @param response 返回参数
      * @return 通过ajaxresult来判断 是否成功
      */
     @RequestMapping(value = "saveActivityConsult", method = { RequestMethod.GET, RequestMethod.POST })
     @ResponseBody
     @LoginAnnotation
     public AjaxResult<UserActivityConsultExt> saveActivityConsult(
             UserActivityConsultExt param,//前台输入的咨询参数
             HttpServletRequest request,
             HttpServletResponse response) {      
              
     PageConfig pageConfig = new PageConfig();// 无分页
     AjaxResult<UserActivityConsultExt> results = new AjaxResult<UserActivityConsultExt>();
     List<UserActivityConsultExt> list = new ArrayList<UserActivityConsultExt>();
      
     // The order matches saveActivityComment but without a type check: activity id, content,
     // login, then existence of the activity.
     if (param.getActivelyId() == null || "".equals(param.getActivelyId())) {
         results.setResultReason("请传入被咨询对象id");
         results.setResultCode("-2");
         return results;  
     }
         
     
     if (param.getConsultContent() == null || "".equals(param.getConsultContent())) {
         results.setResultReason("请输入咨询内容");
         results.setResultCode("-1");
         return results;    
     }       
     
     WebUserExt user=RequestUtil.getCurrentUser(request);
     if(user==null){
         results.setResultReason("请先登录");
         results.setResultCode("NoLogin");
         return results;
     }       
     
     ActivityBaseInfo activity = null;
     try{
         // Any exception from the lookup is swallowed, leaving activity null, which the next check
         // turns into a -1 reply.
         activity = activityBaseInfoService.get(param.getActivelyId());
     }catch(Exception e){
     }
     // The id is compared with the stored activity's id through equals rather than by string form.
     if(activity== null||!param.getActivelyId().equals(activity.getActivityId())){
         results.setResultReason("请传入正确的咨询对象id");
         results.setResultCode("-1");
         return results;
     }
     
      // The consultation starts with state "0" and explicitly null reply content, reply date and
      // reply staff, since no reply exists yet.
      UserActivityConsultExt bean = new UserActivityConsultExt();
      bean.setActivelyId(param.getActivelyId());
      bean.setWebUserId(user.getWebUserId());
      bean.setConsultContent(param.getConsultContent());
      bean.setConsultDate(new Date());
      bean.setReplyContent(null);
      bean.setReplyDate(null);
      bean.setReplyStaffId(null);
      bean.setState("0");


      try {
          // After the save, the integral record uses the same "comment" key as comments, and the
          // log reuses the USER_SAVE_COMMENT type with a consulted message. A failure in any of
          // these three steps reports -2.
          userActivityConsultExtService.saveconsult(bean,RequestUtil.getloginParam(request));
          // 积分添加
          userIntegralExtService.addIntegralRecord("comment", user
                  );
          logservice.SaveLog(USER_LOG_TYPE.USER_SAVE_COMMENT, RequestUtil.getCurrentUser(request).getNickName()+
                  "咨询了"+activity.getActivityName(), request);        
          // As with comments, success returns an empty row list.
          results.setRows(list);
          results.setResultReason("成功");
          results.setResultCode("Success");  
      
      } catch (Exception e) {
          log.error(e.getMessage(), e);
          results.setResultReason("失败");
          results.setResultCode("-2");  
      }
      return results;
     }
     
     /**
      * 获取地图key
      *
      */
     @RequestMapping("/getMapKey")
     @ResponseBody
     public ServerResult getMapKey(){
         // The value is read from conf/common.properties under map_key on every call and returned
         // as is, even when the property is absent.
         String key = FileConfigUtils.getProperties("conf/common.properties", "map_key");
         
         // This endpoint uses ServerResult rather than AjaxResult and always reports status 200
         // with SUCCESS.
         return ServerResult.build(200, "SUCCESS", key);
     }
    
}
