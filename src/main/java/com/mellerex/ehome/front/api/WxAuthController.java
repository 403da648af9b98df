/*
 * Runs a WeChat OAuth round trip for a front-end page and answers profile lookups. to() builds the
 * authorize URL from the serviceAppId parameter, with a redirect_uri that points back at code()
 * and carries the caller's toUrl. WeChat then calls code(), which exchanges the code for openid
 * and access_token and redirects to toUrl with code, openId and token appended. getFansByToken
 * takes such a token and open id and returns the user's profile fields, and clear() refreshes the
 * cached parameters that to() reads.
 */
package com.mellerex.ehome.front.api;

import com.alibaba.fastjson.JSONObject;
import com.mellerex.ehome.front.api.annotation.LogMethod;
import com.mellerex.ehome.front.api.pojo.ApiCodeConstantParam;
import com.mellerex.ehome.front.common.ParamConstantUtil;
import com.mellerex.ehome.front.common.WebUtil;
import com.mellerex.khala.common.utils.json.JSONUtils;
import com.mellerex.khala.core.controller.common.CommonResult;
import com.mellerex.matrix.matrixserver.wx.ext.user.pojo.User;
import com.mellerex.matrix.matrixserver.wx.service.IWxBaseService;

import java.net.URLEncoder;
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
import org.springframework.web.servlet.ModelAndView;

/**
 * <p>微信授权</p>
 */
@Controller
@RequestMapping("/api/wxauth")
public class WxAuthController extends BaseExtController {

    private Logger logger = Logger.getLogger(WxAuthController.class);

    @Autowired
    IWxBaseService wxBaseService;

    /**
     * Source of the serviceAppId parameter; clear() refreshes its cache.
     */
    @Autowired
    ParamConstantUtil paramconstantutil;

    /**
     * 转发到微信鉴权地址
     *
     * @param toUrl    鉴权成功后，返回的地址
     * @param request
     * @param response
     * @return
     */
    @RequestMapping("to")
    public ModelAndView to(String toUrl, HttpServletRequest request, HttpServletResponse response) {
        ModelAndView mav = new ModelAndView();
        try {
            // The callback address is built from the request's context path so that it leads back
            // to this controller's code endpoint.
            String host = WebUtil.getContextPath(request);
            String receiveCodeUrl = host + "/api/wxauth/code";
            //获取第三方开发者 Id
            String serviceAppId = paramconstantutil.getParamByCode("SYS_PARAM_CONF", "serviceAppId");
            //拼装鉴权地址
            String encodedUrl = URLEncoder.encode(receiveCodeUrl + "?toUrl=" + URLEncoder.encode(toUrl, "UTF-8"), "UTF-8");
            String appid = serviceAppId;
            String state = "";
            // toUrl was encoded twice, first as a query value of the callback URL and then as part
            // of the whole callback URL used as redirect_uri. After WeChat decodes redirect_uri,
            // code() therefore receives toUrl intact, e.g. "/p?a=1&b=2" keeps its b parameter. The
            // scope snsapi_userinfo asks for profile access.
            String postUrl = "https://open.weixin.qq.com/connect/oauth2/authorize?" +
                    "appid=" + appid +
                    "&redirect_uri=" + encodedUrl +
                    "&response_type=code&scope=snsapi_userinfo" +
                    "&state=" + state +
                    "#wechat_redirect";
            // If any step throws, the ModelAndView is returned with no view name set.
            mav.setViewName("redirect:" + postUrl);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return mav;
    }

    @RequestMapping(value = "getFansByToken", method = {
            RequestMethod.GET,
            RequestMethod.POST
    }, produces = "application/json;charset=utf-8")
    @ResponseBody
    @LogMethod
    public String getFansByToken(@RequestBody String requestBody, HttpServletRequest request, HttpServletResponse response) {
        CommonResult result = new CommonResult();
        try {
            JSONObject jsStr = JSONObject.parseObject(requestBody);
            // A body that does not parse to an object is answered with FANS_QUERY_ERROR.
            if (jsStr == null) {
                result.setResultCode(ApiCodeConstantParam.FANS_QUERY_ERROR);
                result.setResultMsg(ApiCodeConstantParam.FANS_QUERY_ERROR_DESC);
                // This controller serializes with JSONUtils.objectToDateFormatJson rather than
                // getJsonPString.
                return JSONUtils.objectToDateFormatJson(result);
            }
            String accessToken = jsStr.getString("access_token");
            String openId = jsStr.getString("open_id");
            // access_token and open_id are passed as read, null when absent; a null User is
            // reported as FANS_QUERY_ERROR.
            User fans = wxBaseService.getAuthUserByCodeAndOpenId(accessToken, openId);
            if (fans != null) {
                result.setResultCode(ApiCodeConstantParam.SUCCESS);
                result.setResultMsg(ApiCodeConstantParam.SUCCESS_DESC);
                Map<String, Object> map = new HashMap<>();
                map.put("subscribe", fans.getSubscribe());
                map.put("subscribe_time", fans.getSubscribe_time());
                map.put("open_id", fans.getOpenid());
                map.put("union_id", fans.getUnionid());
                map.put("nick_name", fans.getNickname());
                map.put("headimgurl", fans.getHeadimgurl());
                result.setData(map);
            } else {
                result.setResultCode(ApiCodeConstantParam.FANS_QUERY_ERROR);
                result.setResultMsg(ApiCodeConstantParam.FANS_QUERY_ERROR_DESC);
            }
        } catch (Exception e) {
            // Only the stack trace is printed; result keeps whatever fields were set before the
            // exception.
            e.printStackTrace();
        }
        return JSONUtils.objectToDateFormatJson(result);
    }

    /**
     * 微信鉴权成功后，带上code、openId和token跳回toUrl
     *
     * @return
     */
    @RequestMapping(value = "code", method = {
            RequestMethod.GET,
            RequestMethod.POST
    })
    public ModelAndView code(String code, String toUrl) {
        ModelAndView mav = new ModelAndView();
        try {
            // Exchanges the one-time code; when nothing comes back, openId and token stay empty
            // strings and the redirect still happens.
            net.sf.json.JSONObject o = wxBaseService.getTokenOpenIdByCode(code);
            String openId = "";
            String accessToken="";
            if (o != null) {
                openId = o.getString("openid");
                accessToken=o.getString("access_token");
            }
            // indexOf greater than 0 picks the separator: "/page?x=1" gets "&code=…", while
            // "/page" gets "?code=…".
            if (toUrl.indexOf("?")>0){
                toUrl+="&code="+code+"&openId="+openId+"&token="+accessToken;
            } else {
                toUrl+="?code="+code+"&openId="+openId+"&token="+accessToken;
            }
            mav.setViewName("redirect:" + toUrl);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return mav;
    }


    /**
     * 刷新参数缓存
     *
     * @return
     */
    @RequestMapping(value = "clear", method = {
            RequestMethod.GET,
            RequestMethod.POST
    })
    public String clear() {
        // After the refresh, the next to() call reads serviceAppId anew.
        paramconstantutil.refresh();
        return null;
    }

}
