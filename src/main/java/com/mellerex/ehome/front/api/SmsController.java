/*
 * Exposes two JSON endpoints under /api/sms that put a text message on ISendSmsService's send
 * queue for the caller's account: one sends free text, the other sends a numbered template with
 * variables. Both parse the raw request body with fastjson and reject missing fields with a
 * specific result code before calling the service. They then map a two-level outcome onto a
 * CommonResult: first the DubboResult success flag, then the inner SmsSendResult flag. Any
 * exception, including a parse or number-format failure, is logged and reported as SYSTEM_ERROR,
 * and the result is serialized through the inherited getJsonPString.
 */
package com.mellerex.ehome.front.api;

import com.alibaba.fastjson.JSONObject;
import com.mellerex.ehome.front.api.annotation.LogMethod;
import com.mellerex.ehome.front.api.pojo.ApiCodeConstantParam;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.msg.SmsSendResult;
import com.mellerex.ehome.microwebsite.serviceext.msg.ISendSmsService;
import com.mellerex.khala.core.controller.common.CommonResult;
import com.poson.common.util2.StringUtil;

import java.util.HashMap;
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

/**
 * <p>发送短信</p>
 */
@Controller
@RequestMapping("/api/sms")
public class SmsController extends BaseExtController {

    /**
     * Instance logger; each exception caught by the two handlers is written here with its stack
     * trace.
     */
    private Logger log = Logger.getLogger(SmsController.class);

    /**
     * Injected queueing service; each handler makes exactly one call on it after its field checks
     * pass.
     */
    @Autowired
    ISendSmsService sendSmsService;

    @RequestMapping(value = "/send", method = {
            RequestMethod.GET,
            RequestMethod.POST
    }, produces = "application/json;charset=utf-8")
    @ResponseBody
    @LogMethod
    public String send(@RequestBody String requestBody, HttpServletRequest request, HttpServletResponse response) {
        // Starts empty; one of the branches below fills in code, message and, on success, data
        // before it is serialized.
        CommonResult result = new CommonResult();
        try {
            // Account code from the base controller; it fills three argument positions of the
            // queue call below.
            String accountCode = this.getAccontCode();
            JSONObject jsStr = JSONObject.parseObject(requestBody);
            String num = jsStr.getString("number");
            String content = jsStr.getString("content");
            // Both fields are required, and the same NUMBER_EMPTY code is reported whether the
            // number or only the content is missing.
            if (StringUtil.isEmpty(num) || StringUtil.isEmpty(content)) {
                result.setResultCode(ApiCodeConstantParam.SMS_SEND_NUMBER_EMPTY);
                result.setResultMsg(ApiCodeConstantParam.SMS_SEND_NUMBER_EMPTY_DESC);
                return getJsonPString(result);
            }
            // Argument order is recipient, text, the account code twice, the literal "API", an
            // empty string, the account code again and another empty string, the same layout the
            // template call uses after its extra arguments.
            DubboResult<SmsSendResult> dubboResult = sendSmsService.addToSendQueue(num, content, accountCode, accountCode, "API", "", accountCode, "");
            // An outer failure is reported as SYSTEM_ERROR, while an inner failure becomes
            // SMS_SEND_ERROR carrying the service's own message.
            if (dubboResult.isSuccess()) {
                SmsSendResult smsSendResult = dubboResult.getT();
                if (smsSendResult.isSuccess()) {
                    result.setResultCode(ApiCodeConstantParam.SUCCESS);
                    result.setResultMsg(ApiCodeConstantParam.SUCCESS_DESC);
                    Map<String, String> map = new HashMap<>();
                    // Only a successful send returns data: a one-entry map keyed msg_id holding
                    // the id the service assigned.
                    map.put("msg_id", smsSendResult.getMsgid());
                    result.setData(map);
                } else {
                    result.setResultCode(ApiCodeConstantParam.SMS_SEND_ERROR);
                    // The service message is appended after a colon, e.g. a message "X" yields
                    // SMS_SEND_ERROR_DESC followed by ":X".
                    result.setResultMsg(ApiCodeConstantParam.SMS_SEND_ERROR_DESC + ":" + smsSendResult.getMessage());
                }
            } else {
                result.setResultCode(ApiCodeConstantParam.SYSTEM_ERROR);
                result.setResultMsg(ApiCodeConstantParam.SYSTEM_ERROR_DESC);
            }
        } catch (Exception e) {
            // Exceptions do not propagate to Spring; the caller gets a JSON body with SYSTEM_ERROR
            // instead.
            log.error(e.getMessage(), e);
            result.setResultCode(ApiCodeConstantParam.SYSTEM_ERROR);
            result.setResultMsg(ApiCodeConstantParam.SYSTEM_ERROR_DESC);
        }
        return getJsonPString(result);
    }

    /**
     * 根据短信模板Id,发送短信
     * @param requestBody
     * @param request
     * @param response
     * @return
     */
    @RequestMapping(value = "/sendByTempId", method = {
            RequestMethod.GET,
            RequestMethod.POST
    }, produces = "application/json;charset=utf-8")
    @ResponseBody
    @LogMethod
    public String sendByTempId(@RequestBody String requestBody, HttpServletRequest request, HttpServletResponse response) {
        CommonResult result = new CommonResult();
        try {
            // Checked before parsing, so an empty body is answered at once with the NUMBER_EMPTY
            // code.
            if (StringUtil.isEmpty(requestBody)) {
                result.setResultCode(ApiCodeConstantParam.SMS_SEND_NUMBER_EMPTY);
                result.setResultMsg(ApiCodeConstantParam.SMS_SEND_NUMBER_EMPTY_DESC);
                return getJsonPString(result);
            }
            String accountCode = this.getAccontCode();
            JSONObject jsStr = JSONObject.parseObject(requestBody);
            String num = jsStr.getString("number");
            String content = jsStr.getString("content");
            // templateNum must later parse as an int; vars may arrive as a nested JSON object,
            // which fastjson's getString returns as JSON text for the second parse further down.
            String templateNum = jsStr.getString("templateNum");
            String vars = jsStr.getString("vars");
            // Checks run in a fixed order (number and content, then templateNum, then vars), so
            // only the first missing field is reported.
            if (StringUtil.isEmpty(num) || StringUtil.isEmpty(content)) {
                result.setResultCode(ApiCodeConstantParam.SMS_SEND_NUMBER_EMPTY);
                result.setResultMsg(ApiCodeConstantParam.SMS_SEND_NUMBER_EMPTY_DESC);
                return getJsonPString(result);
            }
            if (StringUtil.isEmpty(templateNum)) {
                result.setResultCode(ApiCodeConstantParam.SMS_SEND_TEMPNUM_EMPTY);
                result.setResultMsg(ApiCodeConstantParam.SMS_SEND_TEMPNUM_EMPTY_DESC);
                return getJsonPString(result);
            }
            if (StringUtil.isEmpty(vars)) {
                result.setResultCode(ApiCodeConstantParam.SMS_SEND_TEMPVARS_EMPTY);
                result.setResultMsg(ApiCodeConstantParam.SMS_SEND_TEMPVARS_EMPTY_DESC);
                return getJsonPString(result);
            }

            // fastjson's JSONObject implements Map<String, Object>, so the parsed vars object is
            // handed to the service as the variable map by plain assignment.
            JSONObject varsObject = JSONObject.parseObject(vars);
            Map<String, Object> varsmap = varsObject;
            // Integer.parseInt throws on a non-numeric templateNum such as "a1", and the catch
            // below reports that as SYSTEM_ERROR rather than as a field error.
            DubboResult<SmsSendResult> dubboResult = sendSmsService.addToSendQueueByTempId(num,
                    Integer.parseInt(templateNum),
                    content,
                    varsmap,
                    accountCode,
                    accountCode,
                    "API",
                    "" ,
                    accountCode,
                    "");

            // The outcome mapping matches send: an outer failure gives SYSTEM_ERROR, an inner
            // failure gives SMS_SEND_ERROR plus the message, and success gives msg_id.
            if (dubboResult.isSuccess()) {
                SmsSendResult smsSendResult = dubboResult.getT();
                if (smsSendResult.isSuccess()) {
                    result.setResultCode(ApiCodeConstantParam.SUCCESS);
                    result.setResultMsg(ApiCodeConstantParam.SUCCESS_DESC);
                    Map<String, String> map = new HashMap<>();
                    map.put("msg_id", smsSendResult.getMsgid());
                    result.setData(map);
                } else {
                    result.setResultCode(ApiCodeConstantParam.SMS_SEND_ERROR);
                    result.setResultMsg(ApiCodeConstantParam.SMS_SEND_ERROR_DESC + ":" + smsSendResult.getMessage());
                }
            } else {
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

}
