/*
 * Runs a Weibo OAuth login over two requests: toWeiBoLogin stores a random state in the session
 * and redirects to the configured Weibo authorize address, and WeiBoLogin, the callback, checks
 * that state, exchanges the code for a token object carrying both the access token and the uid,
 * and looks up a local account by that uid. A known account gets a token cookie, a history record
 * and a redirect. An unknown one is sent to registration, with its Weibo profile stored when it
 * can be fetched. State or token failures render the "error" view, and exceptions during the
 * lookup are printed and then fall through to the final redirect.
 */
package com.mellerex.ehome.front.login;

import com.mellerex.ehome.ehomefront.module.pojo.member.ThridUser;
import com.mellerex.ehome.front.cache.CacheService;
import com.mellerex.ehome.front.common.ParamConstantUtil;
import com.mellerex.ehome.front.common.RequestUtil;
import com.mellerex.ehome.front.login.util.ParamSourceUtil;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.login.IWebUserExtService;
import com.mellerex.ehome.microwebsite.thridapp.weibo.WeiBoAccessTooken;
import com.mellerex.ehome.microwebsite.thridapp.weibo.WeiBoUser;
import com.mellerex.ehome.microwebsite.utils.ThidHttpClientUtil;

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
@RequestMapping("Login/WeiBo")
public class WeiBoLoginController {

	@Autowired
	ParamConstantUtil paramconstantutil;
	@Autowired
	IWebUserExtService webUserExtService;
	@Autowired
	CacheService cacheservice;
	
	/**
	 * WeiBo第三方登录  
	 */
	@RequestMapping(value="toWeiBoLogin",method={RequestMethod.GET,RequestMethod.POST})
	public ModelAndView toWeiBoLogin(String code,String state,HttpServletRequest request,HttpServletResponse response){
		String WeiBologinpath = ParamSourceUtil.getProperty("Login.WeiBo.toLoginWeb");
		String client_id = paramconstantutil.getParam("WEIBO_APP_KEY");
		String rootUrl = RequestUtil.getContextPath(request);
		String WeiBostate = UUID.randomUUID().toString().replace("-", "");
		// WeiBoLogin compares the returned state with this session attribute, and each new login
		// attempt replaces it.
		request.getSession().setAttribute("WeiBostate", WeiBostate);
		// The callback is appended as is and rebuilt the same way in getWeiBoAtooken, which sends
		// it again with the code.
		String redirect_uri =rootUrl+"/Login/WeiBo/WeiBoLogin";
		String url = WeiBologinpath+"?client_id="+client_id;
		url+="&redirect_uri="+redirect_uri;
		url+="&state="+WeiBostate;
		return new ModelAndView("redirect:"+url);
	}
	
	/**
	 * WeiBo登录回调
	 */
	@RequestMapping(value="WeiBoLogin",method={RequestMethod.GET,RequestMethod.POST})
	public ModelAndView WeiBoLogin(String code,String state,HttpServletRequest request,HttpServletResponse response){
		String WeiBostate = (String) request.getSession().getAttribute("WeiBostate");
		if(state!=null&&WeiBostate!=null){
			if(!state.equals(WeiBostate)){
				return new ModelAndView("error");
			}
			WeiBoAccessTooken access_token = getWeiBoAtooken(code,state,request);
			if(access_token!=null){
				Map<String,Object> param= RequestUtil.getThridMap(request);
				// Read before the try block so the redirect after it can use the saved target.
				String redirect_uri = (String) request.getSession().getAttribute("redirect_uri");
				try {
					// The uid from the token response identifies the Weibo account, looked up with
					// source type "WEIBO".
					WebUserExt user = webUserExtService.getUserByThridOpneid(access_token.getUid(),param,"WEIBO");
					if(user==null){
						WeiBoUser weibouser = getWeiBoUser(access_token.getAccess_token(),access_token.getUid());
						ThridUser thriduser;
						// If the profile fetch returns null, no third-party user is stored and
						// only the bind type is set before the registration redirect.
						if(weibouser!=null){
							thriduser = new ThridUser(weibouser);
							thriduser.setThridType("WEIBO");
							RequestUtil.setThridUser(request, thriduser);
						}
						RequestUtil.setBinType(request, "WEIBO");
						return new ModelAndView("redirect:/html/RegisterOne.html");
					}else{
						cacheservice.CreateTookenCookie(request, response, user);
						webUserExtService.history(request.getHeader("user-agent"), RequestUtil.getIpAddr(request), user.getWebUserId(), "WEIBO");
						// With a saved target, control leaves this branch and reaches the redirect
						// after the try block.
						if(redirect_uri==null){
							return new ModelAndView("redirect:/index");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Reached after a successful login with a saved "redirect_uri", or after an
				// exception caught above.
				return new ModelAndView("redirect:"+redirect_uri);
			}
			return new ModelAndView("error"); 
		}else{
			return new ModelAndView("error"); 
		}
	}
	
	/**
	 * Exchanges the code with a POST and binds the whole JSON reply onto WeiBoAccessTooken by
	 * property name. No error key is checked here, and the mapped object is returned as it is.
	 */
	private WeiBoAccessTooken getWeiBoAtooken(String code,String state,HttpServletRequest request){
		String AccessTookenpath = ParamSourceUtil.getProperty("Login.WeiBo.getAccessTooken");
		String client_id = paramconstantutil.getParam("WEIBO_APP_KEY");
		String client_secret = paramconstantutil.getParam("WEIBO_APP_SECRET");
		String rootUrl = RequestUtil.getRoot(request);
		String redirect_uri = rootUrl+"/Login/WeiBo/WeiBoLogin";
		String url = AccessTookenpath+"?grant_type=authorization_code";
		url+="&client_id="+client_id;
		url+="&client_secret="+client_secret;
		url+="&redirect_uri="+redirect_uri;
		url+="&code="+code;
		String result = ThidHttpClientUtil.post(url);
		JSONObject tookenJson = JSONObject.fromObject(result);  
		WeiBoAccessTooken tooken =(WeiBoAccessTooken) JSONObject.toBean(tookenJson, WeiBoAccessTooken.class);
		return tooken;
	}
	
	private WeiBoUser getWeiBoUser(String access_token,String uid){
		WeiBoUser weibouser = null;
		String userInfoPath = ParamSourceUtil.getProperty("Login.WeiBo.getUserInfo");
		String url = userInfoPath+"?access_token="+access_token+"&uid="+uid;
		String result = ThidHttpClientUtil.get(url);
		JSONObject obj_result_userinfo = JSONObject.fromObject(result);  
		// A reply carrying "error_code" gives null. Otherwise each field is read one by one with
		// getString.
		if(!obj_result_userinfo.containsKey("error_code")){
			weibouser = new WeiBoUser();
			weibouser.setCity(obj_result_userinfo.getString("city"));
			weibouser.setGender(obj_result_userinfo.getString("gender"));
			weibouser.setId(obj_result_userinfo.getString("id"));
			weibouser.setLocation(obj_result_userinfo.getString("location"));
			weibouser.setProfile_image_url(obj_result_userinfo.getString("profile_image_url"));
			weibouser.setScreen_name(obj_result_userinfo.getString("screen_name"));
			weibouser.setProvince(obj_result_userinfo.getString("province"));
		}
		return weibouser;
	}

}
