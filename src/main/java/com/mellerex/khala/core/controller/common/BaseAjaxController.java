/*
 * Provides generic AJAX endpoints for list, delete, save, modify and get on entity type T. Each
 * subclass supplies the service and a base path. Every handler calls the service and wraps the
 * outcome in a CommonResult, with code "0" on success and "-1" plus the exception message when the
 * service call fails. The list is paged but has no filter, and delete takes a comma-separated id
 * string.
 */
package com.mellerex.khala.core.controller.common;

import com.mellerex.khala.common.model.PageConfig;
import com.mellerex.khala.core.api.IBaseService;
import com.mellerex.khala.core.controller.pub.action.SimpleController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @功能说明 <li>ajax请求CRUD共用
 */
public abstract class BaseAjaxController<T> extends SimpleController{

	/**
	 * Every endpoint delegates to this service.
	 */
	protected abstract IBaseService<T> getService();
	
	/**返回当前的页面路径***/
	protected  abstract String getBasePath();
	
	/**
	 * @功能说明 <li>列表
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "list",method={RequestMethod.GET,RequestMethod.POST})
	@ResponseBody
	public CommonResult list(@RequestParam Map<String,Object> param){
		
		List<T> pageList = new ArrayList<>();
		PageConfig pageConfig = new PageConfig();
		PageInfoResult pageInfoResult = new PageInfoResult();
		
		// Page number and size are set only when request parameters exist; otherwise PageConfig
		// keeps its constructor defaults.
		if(param != null && !param.isEmpty()){
			pageConfig.setPageNum(ParamUtils.getPageNow(param));
			pageConfig.setPageSize(ParamUtils.getPageSize(param));
		}
		
		try {
			/*查询组装*/
			T t =null;
			// A null entity is passed as the query filter.
			pageList = getService().list(t, pageConfig);
			/*封装返回结果*/
			pageInfoResult.setRowCount(pageConfig.getRowCount());
			pageInfoResult.setRecords(pageList);
			// pageNow and pageSize are read from the request again through ParamUtils, even when
			// param was empty.
			pageInfoResult.setPageNow(ParamUtils.getPageNow(param));
			pageInfoResult.setPageSize(ParamUtils.getPageSize(param));
		} catch (Exception e) {
			e.printStackTrace();
			// The error result still carries pageInfoResult, which may be empty or partly filled.
			return new CommonResult("-1",e.getMessage(),pageInfoResult);
		}

		return new CommonResult("0",pageInfoResult);
	}
	


	@RequestMapping(value = "delete",method={RequestMethod.GET,RequestMethod.POST})
	@ResponseBody
	public CommonResult delete(@RequestBody Map<String,Object> param){
		// id must be a String; "3,7,9" becomes three ids. The cast and split sit outside the try,
		// so a missing or non-String id throws out of the method instead of giving "-1".
		String ids = (String) param.get("id");
		String idsArr[]=ids.split(",");
		try {
			 getService().deleteAll(idsArr);
		} catch (Exception e) {
			//其他普通异常
			return new CommonResult("-1",e.getMessage());
		}
		return new CommonResult("0");
	}
	
	@RequestMapping(value = "save",method={RequestMethod.GET,RequestMethod.POST})
	@ResponseBody
	public CommonResult save(@RequestBody T t,PageConfig pageConfig){
		
		try {
			
			// Any exception from the service becomes a "-1" result carrying its message.
			getService().save(t);
		} catch (Exception e) {
			//其他普通异常
			return new CommonResult("-1",e.getMessage());
		}
		return new CommonResult("0");
	}
	
	@RequestMapping(value = "modify",method={RequestMethod.GET,RequestMethod.POST})
	@ResponseBody
	public CommonResult modify(@RequestBody T t,PageConfig pageConfig){
		try {
			getService().update(t);
		} catch (Exception e) {
			//其他普通异常
			return new CommonResult("-1",e.getMessage());
		}
		return new CommonResult("0");
	}
	
	@RequestMapping(value = "get",method={RequestMethod.GET,RequestMethod.POST})
	@ResponseBody
	public CommonResult get(@RequestBody Map<String,Object> param){
		T t = null;
		try {
			// The cast is inside the try, so a non-String id gives a "-1" result, and a missing id
			// reaches the service as null.
			String id = (String)param.get("id");
			t = getService().get(id);
		} catch (Exception e) {
			//其他普通异常
			return new CommonResult("-1",e.getMessage());
		}
		// The entity is returned as the data, and may be null if the service returns null.
		return new CommonResult("0",t);
	}
	
}
