/*
 * Runs a WeChat open-platform login over two requests: toWeiXinOpenLogin saves a random state in
 * the session and redirects to the configured authorize address with the snsapi_login scope, and
 * WeiXinOpenLogin, the callback, checks that state and exchanges the code for a token that also
 * carries the openid. An account bound to that openid gets a token cookie, a history record and a
 * redirect to the session's "redirect_uri" or "/index". An unknown openid goes to registration,
 * with the WeChat profile stored when it can be fetched. A failed state check or token exchange
 * renders the "error" view.
 */
package com.mellerex.ehome.front.login;

import com.mellerex.ehome.ehomefront.module.pojo.member.ThridUser;
import com.mellerex.ehome.front.cache.CacheService;
import com.mellerex.ehome.front.common.ParamConstantUtil;
import com.mellerex.ehome.front.common.RequestUtil;
import com.mellerex.ehome.front.login.util.ParamSourceUtil;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.login.IWebUserExtService;
import com.mellerex.ehome.microwebsite.thridapp.weixin.WeiXinOpenTooken;
import com.mellerex.ehome.microwebsite.utils.ThidHttpClientUtil;
import com.mellerex.matrix.matrixserver.wx.ext.user.pojo.SnsapiUserinfo;

import java.net.URLEncoder;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;

/**
 * 登录
 */
@Controller
@RequestMapping("Login/WeiXinOpen")
public class WeiXinOpenLoginController {

	@Autowired
	ParamConstantUtil paramconstantutil;
	@Autowired
	IWebUserExtService webUserExtService;
	@Autowired
	CacheService cacheservice;
	
	
	/**
	 * WeiXinOpen第三方登录  
	 */
	@RequestMapping(value="toWeiXinOpenLogin",method={RequestMethod.GET,RequestMethod.POST})
	public ModelAndView toWeiXinOpenLogin(String code,String state,HttpServletRequest request,HttpServletResponse response){
		String WeiXinOpenloginpath = ParamSourceUtil.getProperty("Login.WeixinOpne.toLoginWeb");
		String client_id = paramconstantutil.getParam("WEIXIN_OPNE_APP_KEY");
		String rootUrl = RequestUtil.getContextPath(request);
		// The callback is URL-encoded because it is passed as a query parameter; the code exchange
		// in getWeiXinOpenTooken does not resend it.
		String redirect_uri = URLEncoder.encode(rootUrl+"/Login/WeiXinOpen/WeiXinOpenLogin");
		//------------------创建令牌---------------------------
		String WeixinOpenstate = UUID.randomUUID().toString().replace("-", "");
		// The callback compares its state parameter with this session attribute, and every new
		// attempt overwrites it.
		request.getSession().setAttribute("WeiXinOpenstate", WeixinOpenstate);
		String url = WeiXinOpenloginpath+"?appid="+client_id;
		url+="&response_type=code";
		url+="&scope=snsapi_login";
		url+="&state="+WeixinOpenstate;
		url+="&redirect_uri="+redirect_uri;
		return new ModelAndView("redirect:"+url);
	}
	
	/**
	 * WeiXinOpen登录回调
	 */
	@RequestMapping(value="WeiXinOpenLogin",method={RequestMethod.GET,RequestMethod.POST})
	public ModelAndView WeiXinOpenLogin(String code,String state,HttpServletRequest request,HttpServletResponse response){
		String WeixinOpenstate = (String) request.getSession().getAttribute("WeiXinOpenstate");
		// equals returns false when the session value is null, so a missing session state fails
		// the same way as a mismatch, with no separate null check.
		if(state!=null&&state.equals(WeixinOpenstate)){
			WeiXinOpenTooken weixinopentooken = getWeiXinOpenTooken(code,state,request);
			if(weixinopentooken==null){
				return new ModelAndView("error"); 
			}
			String access_token = weixinopentooken.getAccess_token();
			// The token reply already includes the openid, so no separate openid request is made.
			String opneid = weixinopentooken.getOpenid();
			Map<String,Object> param= RequestUtil.getThridMap(request);
			// Lookup uses the openid with source type "WEIXIN_OPEN".
			WebUserExt user = webUserExtService.getUserByThridOpneid(weixinopentooken.getOpenid(),param,"WEIXIN_OPEN");
			if(user==null){
				SnsapiUserinfo snsapiuserinfo = getUserInfo(access_token,opneid);
				ThridUser thriduser;
				// When the profile call fails, no third-party user is stored; only the bind type
				// is set before going to registration.
				if(snsapiuserinfo!=null){
					thriduser = new ThridUser(snsapiuserinfo);
					thriduser.setThridType("WEIXIN_OPEN");
					RequestUtil.setThridUser(request, thriduser);
				}
				RequestUtil.setBinType(request, "WEIXIN_OPEN");
				return new ModelAndView("redirect:/html/RegisterOne.html");
			}else{
				// The token cookie is created for the matched account before the login is recorded
				// with the user agent and client IP.
				cacheservice.CreateTookenCookie(request, response, user);
				webUserExtService.history(request.getHeader("user-agent"), RequestUtil.getIpAddr(request), user.getWebUserId(), "WEIXIN_OPEN");
				String redirect_uri = (String) request.getSession().getAttribute("redirect_uri");
				if(redirect_uri==null){
					return new ModelAndView("redirect:/index");
				}
				return new ModelAndView("redirect:"+redirect_uri);
			}
		}
		return new ModelAndView("error"); 
	}
	
	/**
	 * Builds the exchange request from the app id, secret, code and grant type. A JSON reply with
	 * "errcode" gives null; otherwise it is bound onto WeiXinOpenTooken by property name.
	 */
	private WeiXinOpenTooken getWeiXinOpenTooken(String code,String state,HttpServletRequest request){
		String AccessTookenpath = ParamSourceUtil.getProperty("Login.WeixinOpne.getAccessTooken");
		String client_id = paramconstantutil.getParam("WEIXIN_OPNE_APP_KEY");
		String client_secret = paramconstantutil.getParam("WEIXIN_OPNE_APP_SECRET");
		String url = AccessTookenpath+"?";
		url+="appid="+client_id;
		url+="&secret="+client_secret;
		url+="&code="+code;
		url+="&grant_type=authorization_code";
		String result = ThidHttpClientUtil.get(url);
		WeiXinOpenTooken openidTooken = null;
		JSONObject tookenJson = JSONObject.fromObject(result);
		if(!tookenJson.containsKey("errcode")){
			openidTooken = (WeiXinOpenTooken) JSONObject.toBean(tookenJson, WeiXinOpenTooken.class);
		}
		return openidTooken;
	}
	
	private SnsapiUserinfo getUserInfo(String access_token,String opneid){
		SnsapiUserinfo snsapiuserinfo = null;
		String userInfoPath = ParamSourceUtil.getProperty("Login.WeixinOpne.getUserinfo");
		String url = userInfoPath+"?access_token="+access_token;
		url+="&openid="+opneid;
		// Asks for the profile in Chinese. A reply with "errcode" gives null; otherwise it is
		// bound onto SnsapiUserinfo by property name.
		url+="&lang=zh_CN";
		String result = ThidHttpClientUtil.get(url);
		JSONObject userinfo = JSONObject.fromObject(result);
		if(!userinfo.containsKey("errcode")){
			snsapiuserinfo = (SnsapiUserinfo) JSONObject.toBean(userinfo, SnsapiUserinfo.class);
		}
		return snsapiuserinfo;
	}

}
