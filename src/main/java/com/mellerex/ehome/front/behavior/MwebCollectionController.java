/*
 * Spring MVC endpoints under /usercollection let a mobile client list, add, remove, batch-delete
 * and check the current user's collected items. Each handler fills an AjaxResult and validates its
 * input. The object type is checked against the COMMENT_TYPE dictionary, and some handlers check
 * that the object id names an info item or a live video. The handler then resolves the current
 * user from the request and hands persistence to IUserCollectionExtService. Outcomes are reported
 * through the result codes Success, NoLogin, -1 or -2 plus a reason text, and the handlers share
 * no state other than the injected services.
 */
package com.mellerex.ehome.front.behavior;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImInfo;
import com.mellerex.ehome.ehomeserver.module.pojo.live.TbVmVideo;
import com.mellerex.ehome.ehomeserver.module.pojo.log.USER_LOG_TYPE;
import com.mellerex.ehome.ehomeserver.module.service.IImInfoService;
import com.mellerex.ehome.front.annotation.LoginAnnotation;
import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.front.common.PublicAreaBean;
import com.mellerex.ehome.front.common.RequestUtil;
import com.mellerex.ehome.front.log.LogService;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.behavior.UserCollectionExt;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.behavior.IUserCollectionExtService;
import com.mellerex.ehome.microwebsite.serviceext.common.DictionaryUtilService;
import com.mellerex.ehome.microwebsite.serviceext.live.LiveVmVideoExtService;
import com.mellerex.khala.common.model.PageConfig;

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
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 移动端收藏接口
 * 
 */
@Controller
@RequestMapping("/usercollection")
public class MwebCollectionController{
    
    /**
     * Records save and cancel actions under the user's nickname; it runs in the same try as the
     * service call it follows.
     */
    @Autowired
    LogService logservice;
    @Autowired
    IUserCollectionExtService usercollectionService; //收藏服务
    /**
     * Resolves objId as an info item when cancel and check verify that the target exists.
     */
    @Autowired
    IImInfoService imInfoService;
    /**
     * Second existence source; getLive receives objId parsed as an Integer.
     */
    @Autowired
    LiveVmVideoExtService vmVideoExtService; //直播与视频服务
    /**
     * Supplies the COMMENT_TYPE map whose keys are the accepted objType values; a key whose mapped
     * value is null or empty is rejected.
     */
    @Autowired
    DictionaryUtilService  dictionaryutilservice; //字典服务
    /**
     * Only deletecollection writes to this logger.
     */
    private Logger log = Logger.getLogger(MwebCollectionController.class);
    /**
     * 查询个人收藏列表
     * method:PersoncollectionList
     * return AjaxResult
     */
    @RequestMapping(value = "PersoncollectionList", method =  {RequestMethod.GET,RequestMethod.POST})
    @ResponseBody
    @LoginAnnotation
    public AjaxResult<UserCollectionExt> PersoncollectionList(String type,Integer pageSize,Integer pageNum,HttpServletRequest request,HttpServletResponse response) {
        AjaxResult<UserCollectionExt> results = new AjaxResult<UserCollectionExt>();
        
        // Login is checked before paging or type validation, so an anonymous caller gets NoLogin
        // whatever the other parameters are.
        WebUserExt user = RequestUtil.getCurrentUser(request);
        if (null == user) {
        	results.setResultReason("请先登录");
    		results.setResultCode("NoLogin");
    		return results;
        } else {
            // A null pageNum or pageSize leaves PageConfig's own default in place.
            PageConfig pageConfig = new PageConfig();
            if (pageNum !=  null) {
                pageConfig.setPageNum(pageNum); 
            }
            if (pageSize !=  null) {
                pageConfig.setPageSize(pageSize);
            }
            //获取所有评论对象类型
            Map Maptype = dictionaryutilservice.QueryDicForMap("COMMENT_TYPE");
            // The request type must be a dictionary key with a non-empty value; otherwise -2 is
            // returned and no query runs.
            String collectionType =(String) Maptype.get(type);  
            if (collectionType == null || "".equals(collectionType)) {
            	results.setResultReason("请传入正确的类型");
           		results.setResultCode("-2");
           		return results;
            } else {
            	//	param 为用户收藏列表查询的对象
            	UserCollectionExt param = new UserCollectionExt();
            	param.setWebUserId(user.getWebUserId());
            	param.setObjType(type);
            	// Sorting by COLLECTION_TIME descending returns the newest collections first.
            	param.setOrderCondition(" order by  COLLECTION_TIME desc");
            	DubboResult<UserCollectionExt> dubboresult = new DubboResult<UserCollectionExt>();
            	// LIVE uses the select_withLive mapping; every other accepted type uses
            	// select_withArtical.
            	if("LIVE".equals(type)){
            		dubboresult = usercollectionService.QueryBysqlMapId("select_withLive", param, pageConfig);
            	}else{
            		dubboresult = usercollectionService.QueryBysqlMapId("select_withArtical", param, pageConfig);
            	}
            	List<UserCollectionExt> lsit = dubboresult.getResulstList();
            	// The PageConfig returned by the service replaces the local one, so getRowCount
            	// gives the query's total rather than the request values.
            	pageConfig = dubboresult.getPageConfig();
                // An empty page still reports Success, with the reason 加载完了 marking the end of the
                // list; total is set only when rows exist.
                if (lsit.size() > 0) {
                	results.setRows(lsit);
                	results.setResultReason("成功");
                	results.setResultCode("Success");
                	results.setTotal(pageConfig.getRowCount());
                } else {
                	results.setRows(lsit);
                    results.setResultReason("加载完了");
                    results.setResultCode("Success");
                }
            }
        }
    
        return results;
    }
    
    /**
     * 个人取消收藏
     * method:Cancelcollection
     * param:UserCollectionExt
     * return AjaxResult
     */
    @RequestMapping(value = "Cancelcollection", method = {RequestMethod.GET,RequestMethod.POST})
    @ResponseBody
    @LoginAnnotation
    public AjaxResult<UserCollectionExt> Cancelcollection(UserCollectionExt param,HttpServletRequest request,HttpServletResponse response) {
        AjaxResult<UserCollectionExt> results = new AjaxResult<UserCollectionExt>();
        
        ImInfo info = null; 
        TbVmVideo vmVideo = null;
        try {
            // Both lookups share one try. If the info lookup throws, the video lookup is skipped;
            // if objId is not numeric, Integer.valueOf throws after info was fetched, the
            // exception is swallowed and info still counts.
            info = imInfoService.get(param.getObjId());  //查询资讯
            vmVideo = vmVideoExtService.getLive(Integer.valueOf(param.getObjId()));  //查询直播视频
        } catch(Exception e) {
            
        }
        // The target must exist as an info item or a live video; this runs before the login check,
        // so an unknown id gets -1 even for anonymous callers.
        if(info == null && vmVideo == null) {
        	results.setResultReason("请传入正确的评论对象id");
       		results.setResultCode("-1");
       		return results;
        } else {
            WebUserExt user = RequestUtil.getCurrentUser(request);
            if (user == null) {
                results.setResultReason("请先登录");
          		results.setResultCode("NoLogin");
          		return results;
            } else {
            	//	param 为用户收藏列表查询的对象
                param.setWebUserId(user.getWebUserId());
                PageConfig pageConfig = new PageConfig();
                UserCollectionExt bean = null;
                // A fresh PageConfig means default paging, and only the first match is deleted.
                List<UserCollectionExt> list = usercollectionService.list(param, pageConfig);
                if (list.size() == 0) {
                    results.setResultReason("不存在此记录");
                    results.setResultCode("-1");
                } else {
                	bean = list.get(0);
                	try {
                		usercollectionService.delete(bean.getCollectionUid());
                		// Delete and log share this try, so an exception from SaveLog after a
                		// completed delete still yields the busy reply with -1.
                		logservice.SaveLog(USER_LOG_TYPE.USER_DELETE_COLLECTION, RequestUtil.getCurrentUser(request).getNickName()+"取消收藏成功", request);
                		results.setResultReason("取消收藏成功");
                        results.setResultCode("Success");
                	} catch (Exception e) {	
                		results.setResultReason("系统繁忙，请稍后再试");
                		results.setResultCode("-1");
                	}
                }
            }   
        } 
    		    
        return results;
    }
    
    /**
     * 保存个人收藏
     * return AjaxResult
     */
    @RequestMapping(value = "Savecollection", method = {RequestMethod.GET,RequestMethod.POST})
    @ResponseBody
    @LoginAnnotation
    public AjaxResult<UserCollectionExt> Savecollection(UserCollectionExt param,HttpServletRequest request,HttpServletResponse response) {
        AjaxResult<UserCollectionExt> results = new AjaxResult<UserCollectionExt>();

        // Save only requires a non-null id and a valid type; it does not look objId up in the info
        // or video services.
        if (param.getObjId() == null) {
        	results.setResultReason("请传被收藏对象id");
       		results.setResultCode("-2");
       		return results;
        	} else {
        		//获取所有评论对象类型
        		Map Maptype = dictionaryutilservice.QueryDicForMap("COMMENT_TYPE");
            	String type =(String) Maptype.get(param.getObjType());
        		
        	if (type == null || "".equals(type)) {
        		results.setResultReason("请传入正确的类型");
           		results.setResultCode("-2");
           		return results;
        	} else {
        		WebUserExt user = RequestUtil.getCurrentUser(request);
                if (user == null) {
                    results.setResultReason("请先登录");
              		results.setResultCode("NoLogin");
              		return results;
                } else {
                	//先查询该用户是否已收藏该文章
                	UserCollectionExt check = new UserCollectionExt();
                	check.setObjId(param.getObjId());
                	check.setObjType(param.getObjType());
                	check.setWebUserId(user.getWebUserId());  
                 
                	// Null paging lists every match for user, type and id; if one exists, the
                	// stored record is returned with Success instead of inserting again.
                	List<UserCollectionExt> listcheck = usercollectionService.list(check, null);
                	if (listcheck.size() > 0) {
                		check = listcheck.get(0); //列表只存在一个元素
                		results.setResultReason("收藏成功");
                   		results.setResultCode("Success");
                   		results.setPojo(check);
                   		return results;
                	} else {            		
	            		
	                    UserCollectionExt bean = new UserCollectionExt();
	                    // A random UUID becomes collectionUid, the key that cancel deletes by and
	                    // deletecollection receives in its id list.
	                    bean.setCollectionUid(UUID.randomUUID().toString());
	                    bean.setCollectionTime(new Date());
	                    bean.setObjType(param.getObjType());
	                    bean.setObjId(param.getObjId());
	                    bean.setWebUserId(user.getWebUserId());
	                    //添加收藏的地区id
	                    PublicAreaBean area = RequestUtil.getCurrentArea(request);
	                    bean.setAreaId(area.getAreaId());
	                    
	                    try {
	                    	// The request's login parameters are passed to the service with the
	                    	// new record.
	                    	usercollectionService.saveCollectionExt(bean, RequestUtil.getloginParam(request));
	                    	logservice.SaveLog(USER_LOG_TYPE.USER_SAVE_COLLECTION, RequestUtil.getCurrentUser(request).getNickName()+"收藏成功", request);
	                    	results.setResultReason("收藏成功");
	               		    results.setResultCode("Success");
	               		    // Returning the new bean gives the client the generated collectionUid
	               		    // and collection time.
	               		    results.setPojo(bean);
	               		    return results;
	                    } catch (Exception e) {	
	                    	results.setResultReason("失败");
	               		    results.setResultCode("-1");
	               		    return results;
	                    }	
                	}
                }
            } 	  		
        }	   
   }
   
		
    
    /**
     * 批量删除收藏列表
     * return AjaxResult
     */
    @RequestMapping(value = "deletecollection", method = {RequestMethod.GET,RequestMethod.POST})
    @ResponseBody
    @LoginAnnotation
    public AjaxResult<UserCollectionExt> deletecollection(UserCollectionExt param,HttpServletRequest request,HttpServletResponse response) {
        AjaxResult<UserCollectionExt> results = new AjaxResult<UserCollectionExt>();
                
        // collectionUids is one comma-separated string; null and empty are both rejected with -2.
        if (param.getCollectionUids() == null || "".equals(param.getCollectionUids())) {
        	results.setResultReason("请传入要删除对象id");
       		results.setResultCode("-2");
       		return results;
        } else {
            WebUserExt user = RequestUtil.getCurrentUser(request);
            	// String.split drops trailing empty parts, so "a,b," gives [a, b] while ",a" gives
            	// ["", a]; ids are passed on untrimmed.
            	String[] CollectionUids = param.getCollectionUids().split(",");  //将收藏id转化成数组
            	try{
            		// The user and the ids go to the service together, which decides what is
            		// removed; its code and reason are copied unchanged.
            		DubboResult<UserCollectionExt> result  = usercollectionService.deleteUserCollectionList(user, CollectionUids);
            		results.setResultCode(result.getResultCode());
            		results.setResultReason(result.getResuleReason());
            	}catch(Exception e){
            		// Exceptions are logged with stack trace and reported as -2, the same code
            		// used for missing input.
            		log.error(e.getMessage(), e);
            		results.setResultReason("失败");
           		    results.setResultCode("-2");
            	}
            
            return results;
            }       
        }
    
    /**
         * 检查收藏夹中是否存在指定对象
         * param:UserCollectionExt
         * return AjaxResult 
         */
    @RequestMapping(value = "Checkcollection", method = {RequestMethod.GET,RequestMethod.POST})
    @ResponseBody
    public AjaxResult<UserCollectionExt> Checkcollection(UserCollectionExt param,HttpServletRequest request,HttpServletResponse response) {
    	// This endpoint has no login annotation, so anonymous callers reach it; checks run in the
    	// order id, existence, type, then user.
    	AjaxResult<UserCollectionExt> results = new AjaxResult<UserCollectionExt>();
        if (param.getObjId() == null) {
        	results.setResultReason("请传被收藏对象id");
       		results.setResultCode("-2");
       		return results;
        	} else {
        		ImInfo info = null; 
        		TbVmVideo vmVideo = null;
                try {
                    info = imInfoService.get(param.getObjId());  //查询资讯
                    // Same combined lookup as in cancel: a non-numeric objId throws inside the try
                    // and only the info result is kept.
                    vmVideo = vmVideoExtService.getLive(Integer.valueOf(param.getObjId()));  //查询直播视频
                } catch(Exception e) {
                    
                }
                if(info == null && vmVideo == null) {
                	results.setResultReason("请传入正确的收藏对象id");
                	results.setResultCode("-2");
                	return results;             
                } else{
                	//获取所有评论对象类型
                	Map Maptype = dictionaryutilservice.QueryDicForMap("COMMENT_TYPE");
                 	String type =(String) Maptype.get(param.getObjType());
        		
                 	if (type == null || "".equals(type)) {
                 		results.setResultReason("请传入正确的类型");
                		results.setResultCode("-2");
                		return results;
                 	}else{
                 		WebUserExt user = RequestUtil.getCurrentUser(request);
                        // An anonymous caller is answered as not collected, with Success and
                        // isTrue false, rather than NoLogin.
                        if (user == null) {
                        	//未登录时视为未收藏
                            results.setResultReason("未收藏");
                       		results.setResultCode("Success");
                       		results.setPojo(null);
                       		results.setTrue(false); 
                       		return results;
                        }
                        //先查询该用户是否已收藏该文章
    	               	UserCollectionExt check = new UserCollectionExt();
    	               	check.setObjId(param.getObjId());
    	               	check.setObjType(param.getObjType());
    	               	check.setWebUserId(user.getWebUserId());  
    	                
    	               	// Same user, type and id lookup as in save: a match sets isTrue true and
    	               	// returns the record, no match returns null with false, both with Success.
    	               	List<UserCollectionExt> listcheck = usercollectionService.list(check, null);
    	               	if (listcheck.size() > 0) {
    	               		check = listcheck.get(0); //列表只存在一个元素
    	               		results.setResultReason("已經");
    	               		results.setResultCode("Success");
    	               		results.setPojo(check);
    	               		results.setTrue(true);                
    	               	} else {
    	               		results.setResultReason("未收藏");
               		        results.setResultCode("Success");
               		        results.setPojo(null);
               		        results.setTrue(false);
               		        
               		    }
    	               		
                 	}
                 	
                }
                 	
        }
	   // Only the found and not-found branches reach this return; every error path has already
	   // returned.
	   return results;
    
}
 
}
