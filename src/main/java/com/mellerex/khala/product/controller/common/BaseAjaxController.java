/*
 * Provides generic AJAX CRUD endpoints for T with a "ForAjax" suffix, on top of BaseController.
 * Each handler calls getService() and returns a CommonResult: code "0" on success, or "500" with
 * the exception message when the call fails. Delete takes a single id. Modify first checks the
 * entity's primary key through the inherited utils helper.
 */
package com.mellerex.khala.product.controller.common;

import com.mellerex.khala.common.model.PageConfig;
import com.mellerex.khala.core.api.IBaseService;
import com.mellerex.khala.core.controller.pub.action.BaseController;

import java.io.Serializable;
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
public abstract class BaseAjaxController<T> extends BaseController<T>{

	/**
	 * Every endpoint here delegates to this service.
	 */
	protected abstract IBaseService<T> getService();
	
	
	
	/**
	 * @功能说明 <li>列表
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "listForAjax",method={RequestMethod.GET,RequestMethod.POST})
	@ResponseBody
	public CommonResult listForAjax(@RequestParam Map<String,Object> param){//注意与BaseController的list方法区别
		
		List<T> pageList = new ArrayList<>();
		PageConfig pageConfig = new PageConfig();
		PageInfoResult pageInfoResult = new PageInfoResult();
		
		// Paging is set only when parameters exist; otherwise PageConfig keeps its constructor
		// defaults.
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
		} catch (Exception e) {
			e.printStackTrace();
			// The error result still carries pageInfoResult, which may be empty.
			return new CommonResult("500",e.getMessage(),pageInfoResult);
		}

		return new CommonResult("0",pageInfoResult);
	}
	


	@RequestMapping(value = "deleteForAjax",method={RequestMethod.GET,RequestMethod.POST})
	@ResponseBody
	public CommonResult deleteForAjax(@RequestBody Map<String,Object> param){
		// The id is passed whole with no splitting, so "3,7" reaches delete as one id; the cast
		// sits outside the try.
		String id = (String) param.get("id");
		try {
			 getService().delete(id);
		} catch (Exception e) {
			//其他普通异常
			return new CommonResult("500",e.getMessage(),null);
		}
		return new CommonResult("0",null);
	}
	
	@RequestMapping(value = "saveForAjax",method={RequestMethod.GET,RequestMethod.POST})
	@ResponseBody
	public CommonResult saveForAjax(@RequestBody T t,PageConfig pageConfig){
		
		try {
			
			getService().save(t);
		} catch (Exception e) {
			//其他普通异常
			return new CommonResult("500",e.getMessage(),null);
		}
		return new CommonResult("0",null);
	}
	
	@RequestMapping(value = "modifyForAjax",method={RequestMethod.GET,RequestMethod.POST})
	@ResponseBody
	public CommonResult modifyForAjax(@RequestBody T t,PageConfig pageConfig){
		try {
			// utils comes from BaseController, and a null key makes the RuntimeException below,
			// which the catch turns into "500" with its message.
			Serializable id = (Serializable) utils.getIDValue(t);//根据约定首先实现主键对应id，在这里获取
			if(id == null)
				throw new RuntimeException("修改的主键不能为空！");
			getService().update(t);
		} catch (Exception e) {
			//其他普通异常
			return new CommonResult("500",e.getMessage(),null);
		}
		return new CommonResult("0",null);
	}
	
	@RequestMapping(value = "getForAjax",method={RequestMethod.GET,RequestMethod.POST})
	@ResponseBody
	public CommonResult getForAjax(@RequestBody Map<String,Object> param){
		T t = null;
		try {
			String id = (String)param.get("id");
			// A non-String id gives a "500" result, and a missing id reaches the service as null.
			t = getService().get(id);
		} catch (Exception e) {
			//其他普通异常
			return new CommonResult("500",e.getMessage(),null);
		}
		// The data is the entity, or null if the service found none.
		return new CommonResult("0",t);
	}
	
}
