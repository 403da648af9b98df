/*
 * Looks up a fan by app id and nickname and returns the result as a serialized CommonResult. The
 * JSON body is parsed and both fields are checked before wxUserService is called. From the
 * returned DubboResult, only the first matching fan is copied into a map of response fields. Every
 * failure path sets a result code and message instead of throwing, and each response, error or
 * not, goes through getJsonPString.
 */
package com.mellerex.ehome.front.api;

import com.alibaba.fastjson.JSONObject;
import com.mellerex.ehome.front.api.annotation.LogMethod;
import com.mellerex.ehome.front.api.pojo.ApiCodeConstantParam;
import com.mellerex.khala.core.controller.common.CommonResult;
import com.mellerex.matrix.matrixserver.module.pojo.PaPublicFans;
import com.mellerex.matrix.server.wxmsg.service.IWxUserService;
import com.mellerex.matrix.util.DubboResult;
import com.poson.common.util2.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/api/wxfans")
public class WxfansController extends BaseExtController {
	private Logger log = Logger.getLogger(WxfansController.class);

	@Autowired
	IWxUserService wxUserService;

	/**
	 * 根据nickName 查询粉丝信息
	 * 
	 * @param jsonStr
	 * @param response
	 * @param request
	 * @return
	 */
	@LogMethod
	@RequestMapping(value = "/query", method = { RequestMethod.GET,
			RequestMethod.POST }, produces = "application/json;charset=utf-8")
	@ResponseBody
	public String query(@RequestBody String jsonStr,
			HttpServletRequest request, HttpServletResponse response) {
		CommonResult result = new CommonResult();
		try {
			// Malformed JSON throws here and is reported as SYSTEM_ERROR by the catch block at the
			// end.
			JSONObject jsStr = JSONObject.parseObject(jsonStr);
			String appId = jsStr.getString("app_id");
			String nickName = jsStr.getString("nick_name");
			// Both fields are required, and a missing one returns FANS_QUERY_EMPTY before any
			// service call is made.
			if (StringUtil.isEmpty(appId) || StringUtil.isEmpty(nickName)) {
				result.setResultCode(ApiCodeConstantParam.FANS_QUERY_EMPTY);
				result.setResultMsg(ApiCodeConstantParam.FANS_QUERY_EMPTY_DESC);
				return this.getJsonPString(result);
			}
			DubboResult dubboResult = wxUserService.queryFansByNickName(appId,
					nickName);
			if (dubboResult.isSuccess()) {
				// The data is cast to a list of PaPublicFans, and any other type would throw
				// ClassCastException, which ends as SYSTEM_ERROR.
				List<PaPublicFans> fans = (List<PaPublicFans>) dubboResult
						.getData();
				if(fans != null && fans.size()>0){
					// When several fans share the nickname, only the first in the service's order
					// is returned.
					PaPublicFans f = fans.get(0);
					result.setResultCode(ApiCodeConstantParam.SUCCESS);
					result.setResultMsg(ApiCodeConstantParam.SUCCESS_DESC);
					Map<String, Object> map= new HashMap<String, Object>();
					// A fan status of "S0A" becomes "1" and any other status becomes "0". A null
					// status throws NullPointerException, which is reported as SYSTEM_ERROR.
					map.put("subscribe", f.getFansStatus().equals("S0A") ? "1":"0");
					map.put("subscribe_time", f.getSubscribeTime());
					map.put("open_id", f.getOpenId());
					map.put("union_id", f.getUnionId());
					map.put("nick_name", f.getNickname());
					result.setData(map);
				}else{
					// A null or empty list is reported as FANS_QUERY_ERROR with no data attached.
					result.setResultCode(ApiCodeConstantParam.FANS_QUERY_ERROR);
					result.setResultMsg(ApiCodeConstantParam.FANS_QUERY_ERROR_DESC);
				}
			} else {
				result.setResultCode(ApiCodeConstantParam.FANS_QUERY_ERROR);
				// The service's own failure reason is appended after a colon so the caller can see
				// why the lookup failed.
				result.setResultMsg(ApiCodeConstantParam.FANS_QUERY_ERROR_DESC+":"+dubboResult.getResuleReason());
			}
		} catch (Exception e) {
			// The exception is logged with its stack trace, and the caller still receives a normal
			// JSON response.
			log.error(e.getMessage(), e);
			result.setResultCode(ApiCodeConstantParam.SYSTEM_ERROR);
			result.setResultMsg(ApiCodeConstantParam.SYSTEM_ERROR_DESC);
		}
		return this.getJsonPString(result);
	}
}
