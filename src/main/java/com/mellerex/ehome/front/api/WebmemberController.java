/*
 * Provides member add, modify and query endpoints under /api/webmember. Each turns a JSON body
 * into a call on IWebUserExtService and translates the outcome into ApiCodeConstantParam codes.
 * add and modify branch on the service's string result codes "0", "1" and "500", and modify also
 * on "2". query branches only on whether a WebUser came back. Member data is returned under the
 * snake_case keys member_id, mobile, nick_name and sex, required identifiers are checked before
 * any service call, and exceptions are logged and reported as SYSTEM_ERROR.
 */
package com.mellerex.ehome.front.api;

import com.alibaba.fastjson.JSONObject;
import com.mellerex.ehome.ehomeserver.module.pojo.member.WebUser;
import com.mellerex.ehome.ehomeserver.module.service.IWebUserService;
import com.mellerex.ehome.front.api.annotation.LogMethod;
import com.mellerex.ehome.front.api.pojo.ApiCodeConstantParam;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.serviceext.login.IWebUserExtService;
import com.mellerex.khala.core.controller.common.CommonResult;
import com.poson.common.util2.StringUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.map.HashedMap;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <P>会员管理</P>
 */
@Controller
@RequestMapping("/api/webmember")
public class WebmemberController extends BaseExtController {

    private Logger log = Logger.getLogger(WebmemberController.class);
    /**
     * All three handlers make their single service call through this field.
     */
    @Autowired
    IWebUserExtService webUserExtService;
    @Autowired
    IWebUserService webUserService;

    @RequestMapping(value = "/add", method = {
            RequestMethod.GET,
            RequestMethod.POST
    }, produces = "application/json;charset=utf-8")
    @ResponseBody
    @LogMethod
    public String add(@RequestBody String requestBody, HttpServletRequest request, HttpServletResponse response) {
        CommonResult result = new CommonResult();
        try {
            // Account code from the base controller, passed as the fourth argument of
            // createUserByApi.
            String accountCode = this.getAccontCode();
            JSONObject jsStr = JSONObject.parseObject(requestBody);
            // jsStr is null-checked first so getString is never called on null; mobile is the only
            // required field, while nick_name and sex are forwarded even when absent.
            if (jsStr == null || StringUtil.isEmpty(jsStr.getString("mobile"))) {
                result.setResultCode(ApiCodeConstantParam.WEBMEMBER_PHONE_NULL);
                result.setResultMsg(ApiCodeConstantParam.WEBMEMBER_PHONE_NULL_DESC);
                return getJsonPString(result);
            }
            // Result code "0" maps to SUCCESS, "1" to PHONE_EXIT and "500" to SYSTEM_ERROR.
            DubboResult<WebUser> dubboResult = webUserExtService.createUserByApi(jsStr.getString("mobile"), jsStr.getString("nick_name"), jsStr.getString("sex"), accountCode);
            // Read before the code check because both the "0" and the "1" branch take fields from
            // it.
            WebUser webUser = dubboResult.getT();
            if ("0".equals(dubboResult.getResultCode())) {
                result.setResultCode(ApiCodeConstantParam.SUCCESS);
                result.setResultMsg(ApiCodeConstantParam.SUCCESS_DESC);
                // A commons-collections HashedMap used as a raw Map whose keys are the response
                // field names.
                Map map = new HashedMap();
                map.put("member_id", webUser.getWebUserId());
                result.setData(map);
            } else if ("1".equals(dubboResult.getResultCode())) {
                result.setResultCode(ApiCodeConstantParam.WEBMEMBER_PHONE_EXIT);
                result.setResultMsg(ApiCodeConstantParam.WEBMEMBER_PHONE_EXIT_DESC);
                Map map = new HashedMap();
                map.put("member_id", webUser.getWebUserId());
                map.put("mobile", webUser.getMobile());
                map.put("nick_name", webUser.getNickName());
                map.put("sex", webUser.getSex());
                result.setData(map);
            } else if ("500".equals(dubboResult.getResultCode())) {
                result.setResultCode(ApiCodeConstantParam.SYSTEM_ERROR);
                result.setResultMsg(ApiCodeConstantParam.SYSTEM_ERROR_DESC);
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            result.setResultCode(ApiCodeConstantParam.SYSTEM_ERROR);
            result.setResultMsg(ApiCodeConstantParam.SYSTEM_ERROR_DESC);
        }
        return getJsonPString(result);
    }

    @RequestMapping(value = "/modify", method = {
            RequestMethod.GET,
            RequestMethod.POST
    }, produces = "application/json;charset=utf-8")
    @ResponseBody
    @LogMethod
    public String modify(@RequestBody String requestBody, HttpServletRequest request, HttpServletResponse response) {
        CommonResult result = new CommonResult();
        try {
            // Here the account code is the fourth argument and member_id the fifth.
            String accountCode = this.getAccontCode();
            JSONObject jsStr = JSONObject.parseObject(requestBody);
            // member_id is the only required field; a missing one is reported as USER_NOTEXIT, the
            // same code the service's "2" maps to below.
            if (jsStr == null || StringUtil.isEmpty(jsStr.getString("member_id"))) {
                result.setResultCode(ApiCodeConstantParam.WEBMEMBER_USER_NOTEXIT);
                result.setResultMsg(ApiCodeConstantParam.WEBMEMBER_USER_NOTEXIT_DESC);
                return getJsonPString(result);
            }
            // The result is used raw and only for its code; mobile, nick_name and sex are passed
            // through as given, null when absent.
            DubboResult dubboResult = webUserExtService.updateUserByApi(jsStr.getString("mobile"), jsStr.getString("nick_name"), jsStr.getString("sex"), accountCode, jsStr.getString("member_id"));
            if ("0".equals(dubboResult.getResultCode())) {
                result.setResultCode(ApiCodeConstantParam.SUCCESS);
                result.setResultMsg(ApiCodeConstantParam.SUCCESS_DESC);
                Map map = new HashedMap();
                // The id echoed back is the request's own member_id string, not a value read from
                // the service.
                map.put("member_id", jsStr.getString("member_id"));
                result.setData(map);
            } else if ("1".equals(dubboResult.getResultCode())) {
                result.setResultCode(ApiCodeConstantParam.WEBMEMBER_PHONE_EXIT);
                result.setResultMsg(ApiCodeConstantParam.WEBMEMBER_PHONE_EXIT_DESC);
            } else if ("2".equals(dubboResult.getResultCode())) {
                result.setResultCode(ApiCodeConstantParam.WEBMEMBER_USER_NOTEXIT);
                result.setResultMsg(ApiCodeConstantParam.WEBMEMBER_USER_NOTEXIT_DESC);
            } else if ("500".equals(dubboResult.getResultCode())) {
                result.setResultCode(ApiCodeConstantParam.SYSTEM_ERROR);
                result.setResultMsg(ApiCodeConstantParam.SYSTEM_ERROR_DESC);
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            result.setResultCode(ApiCodeConstantParam.SYSTEM_ERROR);
            result.setResultMsg(ApiCodeConstantParam.SYSTEM_ERROR_DESC);
        }
        return getJsonPString(result);
    }

    @RequestMapping(value = "/query", method = {
            RequestMethod.GET,
            RequestMethod.POST
    }, produces = "application/json;charset=utf-8")
    @ResponseBody
    @LogMethod
    public String query(@RequestBody String requestBody, HttpServletRequest request, HttpServletResponse response) {
        CommonResult result = new CommonResult();
        try {
            JSONObject jsStr = JSONObject.parseObject(requestBody);
            // Any one of member_id, mobile or open_id is enough; the request is rejected only when
            // all three are empty, so {"mobile":"x"} passes.
            if (jsStr == null || (
                    StringUtil.isEmpty(jsStr.getString("member_id")) && StringUtil.isEmpty(jsStr.getString("mobile")) && StringUtil.isEmpty(jsStr.getString("open_id")))) {
                result.setResultCode(ApiCodeConstantParam.WEBMEMBER_USER_NOTEXIT);
                result.setResultMsg(ApiCodeConstantParam.WEBMEMBER_USER_NOTEXIT_DESC);
                return getJsonPString(result);
            }
            // All three keys are forwarded, empty ones included, and the result code is not
            // examined; a null WebUser is the only not-found signal.
            DubboResult dubboResult = webUserExtService.findUserByApi(jsStr.getString("member_id"), jsStr.getString("mobile"), jsStr.getString("open_id"));
            // A cast is needed because this DubboResult is used without a type argument.
            WebUser webUser = (WebUser) dubboResult.getT();
            if (webUser == null) {
                result.setResultCode(ApiCodeConstantParam.WEBMEMBER_USER_NOTEXIT);
                result.setResultMsg(ApiCodeConstantParam.WEBMEMBER_USER_NOTEXIT_DESC);
            } else {
                result.setResultCode(ApiCodeConstantParam.SUCCESS);
                result.setResultMsg(ApiCodeConstantParam.SUCCESS_DESC);
                Map map = new HashedMap();
                map.put("member_id", webUser.getWebUserId());
                map.put("mobile", webUser.getMobile());
                map.put("nick_name", webUser.getNickName());
                map.put("sex", webUser.getSex());
                result.setData(map);
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            result.setResultCode(ApiCodeConstantParam.SYSTEM_ERROR);
            result.setResultMsg(ApiCodeConstantParam.SYSTEM_ERROR_DESC);
        }
        return getJsonPString(result);
    }
}
