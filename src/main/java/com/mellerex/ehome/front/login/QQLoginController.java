/*
 * Runs a QQ OAuth login over two requests: toQQLogin stores a random state token in the session
 * and redirects the browser to the configured QQ authorize address, and qqLogin, the callback,
 * checks that token, trades the returned code for an access token, resolves the openid and looks
 * up a local account bound to it. A known account gets a token cookie, a login history record and
 * a redirect to the session's "redirect_uri" or "/index". An unknown one has its QQ profile, or a
 * generated placeholder, stored through RequestUtil and is sent to the registration page. Each
 * failed check redirects to the common 505 page.
 */
package com.mellerex.ehome.front.login;

import com.mellerex.ehome.ehomefront.module.pojo.member.ThridUser;
import com.mellerex.ehome.front.cache.CacheService;
import com.mellerex.ehome.front.common.ParamConstantUtil;
import com.mellerex.ehome.front.common.RequestUtil;
import com.mellerex.ehome.front.login.util.ParamSourceUtil;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.login.IWebUserExtService;
import com.mellerex.ehome.microwebsite.thridapp.qq.QQUserInfo;
import com.mellerex.ehome.microwebsite.utils.ThidHttpClientUtil;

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
@RequestMapping("Login/qq")
public class QQLoginController {

	@Autowired
	ParamConstantUtil paramconstantutil;
	@Autowired
	IWebUserExtService webUserExtService;
	@Autowired
	CacheService cacheservice;
	
	/**
	 * QQ第三方登录  
	 */
	@RequestMapping(value="toQQLogin",method={RequestMethod.GET,RequestMethod.POST})
	public ModelAndView toQQLogin(String code,String state,HttpServletRequest request,HttpServletResponse response){
		String qqloginpath = ParamSourceUtil.getProperty("Login.QQ.toLogin");
		String client_id = paramconstantutil.getParam("QQ_APP_ID");
		String rootUrl = RequestUtil.getContextPath(request);
		// The callback points at qqLogin and is URL-encoded; getQQAtooken builds the same path
		// again when it exchanges the code.
		String redirect_uri = URLEncoder.encode(rootUrl+"/Login/qq/qqLogin");
		//------------------创建令牌---------------------------
		String qqstate = UUID.randomUUID().toString().replace("-", "");
		// qqLogin compares the returned state with this session attribute, and a newer login
		// attempt overwrites it, so only the latest redirect's state matches.
		request.getSession().setAttribute("qqstate", qqstate);
		String url = qqloginpath+"?response_type=code";
		url+="&client_id="+client_id;
		url+="&redirect_uri="+redirect_uri;
		url+="&state="+qqstate;
		// The get_user_info scope is what lets getUserInfo read the profile later with the
		// resulting token.
		url+="&scope=get_user_info";
		return new ModelAndView("redirect:"+url);
	}
	
	/**
	 * QQ登录回调
	 */
	@RequestMapping(value="qqLogin",method={RequestMethod.GET,RequestMethod.POST})
	public ModelAndView qqLogin(String code,String state,HttpServletRequest request,HttpServletResponse response){
		String qqstate = (String) request.getSession().getAttribute("qqstate");
		// Both the returned state and the session copy must exist; an expired or new session with
		// no "qqstate" goes straight to the error page.
		if(state!=null&&qqstate!=null){
			if(!state.equals(qqstate)){
				return new ModelAndView("redirect:/common/505.html"); 
			}
			// Each step depends on the one before: the token is needed for the openid, and the
			// openid for the account lookup.
			String access_token = getQQAtooken(code,state,request);
			if(access_token==null){
				return new ModelAndView("redirect:/common/505.html");
			}
			String opneid = getOpenid(access_token);
			if(opneid==null){
				return new ModelAndView("redirect:/common/505.html");
			}
			Map<String,Object> param= RequestUtil.getThridMap(request);
			WebUserExt user = webUserExtService.getUserByThridOpneid(opneid,param,"QQ");
			String HeadUrl = paramconstantutil.getParam("DEFAULT_HEAD_URL");
			// A null user means no local account is bound to this openid yet, so the visitor is
			// sent to register with the QQ identity kept on the request.
			if(user==null){
				QQUserInfo qqUser = getUserInfo(access_token,opneid);
				ThridUser thriduser;
				if(qqUser!=null){
					thriduser = new ThridUser(qqUser);
					thriduser.setThridType("QQ");
					RequestUtil.setThridUser(request, thriduser);
				}else{
					// When the profile call fails, registration still gets a placeholder: the
					// openid, a nickname such as "QQ用户3f2a9c" (the prefix plus the first six
					// characters of a random UUID), gender "未知" and the configured default head
					// image.
					qqUser = new QQUserInfo();
					qqUser.setId(opneid);
					qqUser.setNickname("QQ用户"+UUID.randomUUID().toString().substring(0,6));
					qqUser.setGender("未知");
					qqUser.setFigureurl_qq_1(HeadUrl);
					thriduser = new ThridUser(qqUser);
					thriduser.setThridType("QQ");
					RequestUtil.setThridUser(request, thriduser);
				}
				RequestUtil.setBinType(request, "QQ");
				return new ModelAndView("redirect:/html/RegisterOne.html");
			}else{
				// The token cookie is created for the matched account before the login is recorded
				// with the user agent and client IP.
				cacheservice.CreateTookenCookie(request, response, user);
				webUserExtService.history(request.getHeader("user-agent"), RequestUtil.getIpAddr(request), user.getWebUserId(), "QQ");
				String redirect_uri = (String) request.getSession().getAttribute("redirect_uri");
				if(redirect_uri==null){
					return new ModelAndView("redirect:/index");
				}
				return new ModelAndView("redirect:"+redirect_uri);
			}
		}else{
			return new ModelAndView("redirect:/common/505.html"); 
		}
	}
	
	/**
	 * Exchanges the code for an access token and reads the reply as a query string. Any reply
	 * containing "msg" is taken as an error and gives null. Otherwise it takes the value after "="
	 * in the first "&"-separated pair that contains "access_token", so
	 * "access_token=ABC&expires_in=7776000" gives "ABC". If no pair matches, the result is null.
	 */
	private String getQQAtooken(String code,String state,HttpServletRequest request){
		String AccessTookenpath = ParamSourceUtil.getProperty("Login.QQ.getAccessTooken");
		String client_id = paramconstantutil.getParam("QQ_APP_ID");
		String client_secret = paramconstantutil.getParam("QQ_APP_KEY");
		String rootUrl = RequestUtil.getRoot(request);
		String redirect_uri = URLEncoder.encode(rootUrl+"/Login/qq/qqLogin");
		String url = AccessTookenpath+"?grant_type=authorization_code";
		url+="&client_id="+client_id;
		url+="&client_secret="+client_secret;
		url+="&redirect_uri="+redirect_uri;
		url+="&code="+code;
		String result = ThidHttpClientUtil.get(url);
		String access_token = null;
		if(result.indexOf("msg")<0){
			String[] param = result.split("&");
			for(String str:param){
				if(str.indexOf("access_token")>=0){
					access_token = str.split("=")[1];
					break;
				}
			}
		}
		return access_token;
	}
	
	private String getOpenid(String access_token){
		String openid = null;
		String Openidpath = ParamSourceUtil.getProperty("Login.QQ.getUserOpneid");
		String url = Openidpath +"?access_token="+access_token;
		String result = ThidHttpClientUtil.get(url);
		// The openid reply is wrapped as "callback( {...} );". The wrapper characters are stripped
		// to leave plain JSON, and its "openid" field is read. A reply containing "msg" gives
		// null.
		if(result.indexOf("msg")<0){
			result = result.replace("callback(", "");
			result = result.replace(")", "");
			result = result.replace(";", "");
			JSONObject obj = JSONObject.fromObject(result);
			openid = (String) obj.get("openid");
		}
		return openid;
	}
	
	private QQUserInfo getUserInfo(String access_token,String opneid){
		QQUserInfo qquserinfo = null;
		String userInfoPath = ParamSourceUtil.getProperty("Login.QQ.getUserInfo");
		String client_id = paramconstantutil.getParam("QQ_APP_ID");
		String url = userInfoPath+"?access_token="+access_token;
		url+="&oauth_consumer_key="+client_id;
		url+="&openid="+opneid;
		url+="&format=json ";
		String result = ThidHttpClientUtil.get(url);
		// A JSON reply with a "msg" key is treated as an error and gives null. Otherwise the
		// fields are bound onto QQUserInfo by property name.
		JSONObject userinfo = JSONObject.fromObject(result);
		if(!userinfo.containsKey("msg")){
			qquserinfo = (QQUserInfo) JSONObject.toBean(userinfo, QQUserInfo.class);
		}
		return qquserinfo;
	}

}
