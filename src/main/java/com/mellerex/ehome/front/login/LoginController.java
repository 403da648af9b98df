/*
 * Handles the site's login flows: reporting login state, WeChat OAuth sign-in, mobile-and-password
 * login with a Redis failure counter, SMS-code phone binding, registration and password reset.
 * Most successful paths end the same way: they put the WebUserExt in the session under
 * ConstantParam.Session_WebUser and call cacheservice.CreateTookenCookie. Session attributes carry
 * state between requests. checkBrowser saves redirect_uri and random_code for micromessengerLogin,
 * and micromessengerLogin leaves the third-party user for registration. checkrandoncode stores the
 * verified mobile that addPsd requires, so those calls must come in that order.
 */
package com.mellerex.ehome.front.login;

import com.mellerex.ehome.ehomefront.module.pojo.member.ThridUser;
import com.mellerex.ehome.ehomeserver.module.pojo.common.SysDict;
import com.mellerex.ehome.ehomeserver.module.pojo.log.USER_LOG_TYPE;
import com.mellerex.ehome.ehomeserver.module.pojo.member.WebUserBind;
import com.mellerex.ehome.ehomeserver.module.service.ISysDictService;
import com.mellerex.ehome.front.access.AccessService;
import com.mellerex.ehome.front.annotation.LoginAnnotation;
import com.mellerex.ehome.front.cache.CacheService;
import com.mellerex.ehome.front.cache.RedisCacheService;
import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.front.common.ParamConstantUtil;
import com.mellerex.ehome.front.common.RequestUtil;
import com.mellerex.ehome.front.log.LogService;
import com.mellerex.ehome.front.login.util.ParamSourceUtil;
import com.mellerex.ehome.front.readis.RedisUtil;
import com.mellerex.ehome.front.security.MD5;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.login.ThirdApp;
import com.mellerex.ehome.microwebsite.pojoext.login.WebIdentifyingcExt;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.common.ConstantParam;
import com.mellerex.ehome.microwebsite.serviceext.login.IUserTookenExtService;
import com.mellerex.ehome.microwebsite.serviceext.login.IWebUserExtService;
import com.mellerex.matrix.matrixserver.wx.ext.user.pojo.SnsapiUserinfo;
import com.mellerex.matrix.matrixserver.wx.service.OAuthService;

import java.net.URLEncoder;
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
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/login")
public class LoginController {
	

	/**
	 * Turns the OAuth code that WeChat returns into a SnsapiUserinfo in micromessengerLogin.
	 */
	@Autowired
	private OAuthService oAuthService;

	@Autowired
	IWebUserExtService webUserExtService;
	
	@Autowired
	ISysDictService  sysDictService;
	
	@Autowired
	IUserTookenExtService userTookenExtService;
	
	/**
	 * Used two ways: CacheLogin is tried when the request has no current user, and
	 * CreateTookenCookie or deleteTooken is called whenever a login starts or ends.
	 */
	@Autowired
	CacheService cacheservice;
	
	@Autowired
	AccessService accessService;
	
	@Autowired
	LogService logservice;
	
	@Autowired
	ParamConstantUtil paramconstantutil;
	
	@Autowired
	RedisCacheService redisCacheService;
    

	private Logger log=Logger.getLogger(LoginController.class);
	
	/**
	 * Per-mobile counter of failed password logins, keyed by ConstantParam.REDIS_LoginError plus
	 * the mobile number; phomePasdLogin increments, clears and acts on it.
	 */
	@Autowired
	RedisUtil<String> loginErrorRedis;
     
	/**
	 * Always answers through AjaxResult; resultCode carries the state (Login, Lock, NoLogin or
	 * Error), and isTrue is false only when an exception was caught.
	 */
	@RequestMapping(value = "checklogin", method = { RequestMethod.GET,
			RequestMethod.POST })
	@ResponseBody
	public  AjaxResult<WebUserExt>  checklogin(WebUserExt param,
			HttpServletRequest request, HttpServletResponse response) {
		
		AjaxResult<WebUserExt>  result=new AjaxResult<WebUserExt>();
	
		try{
			WebUserExt user=RequestUtil.getCurrentUser(request);
			
			// With a current user, the outcome depends only on accessService.getUserIsLock: true
			// reports Login, false reports Lock.
			if(user!=null){
				if(accessService.getUserIsLock(request)){
					result.setTrue(true);
					result.setResultReason("已经登录");
					result.setResultCode("Login");
				}else{
					result.setTrue(true);
					result.setResultReason("已锁定");
					result.setResultCode("Lock");
				}
			}else
				{
				// With no current user, CacheLogin decides between Login and NoLogin.
				if(cacheservice.CacheLogin(request, response)){
				
					result.setTrue(true);
					result.setResultReason("已经登录");
					result.setResultCode("Login");
					}
				else
					{
					result.setTrue(true);
					result.setResultReason("请先登录");
					result.setResultCode("NoLogin");
					}
				}
		}catch(Exception e){
			result.setResultCode("Error");
			result.setTrue(false);
			result.setResultReason("繁忙，请稍后重试");
		}
		return result;
		
		
	}
	/**
	 * 检查浏览器
	 * */
	@RequestMapping(value = "checkBrowser", method = { RequestMethod.GET,
			RequestMethod.POST })
	public ModelAndView checkBrowser(String redirect_uri ,HttpServletRequest request, HttpServletResponse response) {
		
		// Chooses where to send a visitor who needs to log in: back to redirect_uri if already
		// logged in, to WeChat's OAuth page inside WeChat, otherwise to the login view.
		String targetUrl="";
		
		// Only local URLs are accepted as a return target; a missing or foreign one falls back to
		// /index.
		if(redirect_uri==null||!RequestUtil.isLocalUrl(request, redirect_uri))
			redirect_uri="/index";
		
		try {
		 WebUserExt user=RequestUtil.getCurrentUser(request);
		if(user!=null){
			targetUrl=redirect_uri;
			return new ModelAndView("redirect:" + targetUrl);
		}else{
			if(cacheservice.CacheLogin(request, response))
			{
				targetUrl=redirect_uri;
				return new ModelAndView("redirect:" + targetUrl);
			}
		}
		// Saved so that micromessengerLogin and callBack can return the user here after login.
		request.getSession().setAttribute("redirect_uri", redirect_uri);
		String ua = request.getHeader("user-agent").toLowerCase();
		// WeChat's in-app browser is recognised by the lowercased user agent, where indexOf must
		// return a value above zero.
		if (ua.indexOf("micromessenger") > 0) {
			// The random UUID is sent as the OAuth state and kept in the session;
			// micromessengerLogin rejects a callback whose state differs.
			String random_code=UUID.randomUUID().toString();
			request.getSession().setAttribute("random_code", random_code);
			String state=random_code;
			String rootUrl=RequestUtil.getRoot(request);
			ThirdApp  app=getAppInfo();
			String WeiXinPublicloginpath=ParamSourceUtil.getProperty("Login.WeixinPublic.toLoginWeb");
			String sys_redirect_uri=rootUrl+"/login/micromessengerLogin";
			// The callback URL is URL-encoded because it travels as a query parameter of the
			// WeChat login URL.
			sys_redirect_uri=URLEncoder.encode(sys_redirect_uri, "utf-8");	
			targetUrl=WeiXinPublicloginpath+"?appid="+app.getAppId();
			targetUrl=targetUrl+"&redirect_uri="+sys_redirect_uri;
			targetUrl=targetUrl+"&response_type=code";
			// snsapi_userinfo scope requests the profile fields (openid, nickname, head image)
			// that ThridUser and WebUserBind later copy.
			targetUrl=targetUrl+"&scope=snsapi_userinfo";
			targetUrl=targetUrl+"&state="+state+"#wechat_redirect";
		}else{
			return new ModelAndView("login");
		}} catch (Exception e) {
		}
		// If anything in the try block throws, targetUrl keeps whatever value it had reached, and
		// the redirect uses that value.
		return new ModelAndView("redirect:" + targetUrl);
	}
	
	@RequestMapping(value = "micromessengerLogin", method = { RequestMethod.GET,
			RequestMethod.POST })
	public ModelAndView micromessengerLogin(String code,String state,
			HttpServletRequest request, HttpServletResponse response) {
		
		String targetUrl="";
		
		// Without an OAuth code there is nothing to exchange, so the user goes to the error page.
		if(code==null){
			targetUrl="/common/505.html";
			return new ModelAndView("redirect:" + targetUrl);
		}
		
		// The state must equal the random_code saved by checkBrowser, which ties this callback to
		// that session's earlier request.
		if(!state.equals(request.getSession().getAttribute("random_code"))){
			targetUrl="/common/505.html";
		}else{
		
		// A WeChat user already in the session is reused instead of exchanging the code again, so
		// a repeated callback in the same session makes no second getWeiXinUser call.
		SnsapiUserinfo Snsapiuser=(SnsapiUserinfo)request.getSession().getAttribute("WeixinUser");
		if(Snsapiuser==null) 
			Snsapiuser=oAuthService.getWeiXinUser(code);
		request.getSession().setAttribute("WeixinUser", Snsapiuser);	
		if (Snsapiuser != null) {
			Map<String,Object> param=RequestUtil.getThridMap(request);
			WebUserExt user=getWebUser(Snsapiuser,param);
			// No site account is linked to this openid, so the WeChat profile is stored as a
			// ThridUser of type WEIXIN and the visitor is sent to registration; addPsd or
			// checkrandoncode later use it.
			if(user==null)
			{
				ThridUser thriduser=new ThridUser(Snsapiuser);
				thriduser.setThridType("WEIXIN");
				RequestUtil.setThridUser(request,thriduser);
				request.getSession().setAttribute("Snsapiuser", Snsapiuser);
				return new ModelAndView("redirect:/login/toRegister");
			}else{
				// A linked account only gets a token cookie here, and the visitor goes back to the
				// redirect_uri saved by checkBrowser.
				targetUrl=(String) request.getSession().getAttribute("redirect_uri");
				cacheservice.CreateTookenCookie(request, response, user);
			}
		}else
			return new ModelAndView("redirect:/html/login.html");
	}	
		return new ModelAndView("redirect:" + targetUrl);
	}
	
	
	@RequestMapping(value = "callBack", method = { RequestMethod.GET,
			RequestMethod.POST })
	public ModelAndView callBack(String target_URL,
			HttpServletRequest request, HttpServletResponse response) {
		// Resolves the post-login redirect: an explicit target_URL must be an http(s) URL that
		// passes the regex and RequestUtil.isLocalUrl, or /index is used; without one, the
		// session's redirect_uri or /index.
		String targetUrl="";
		
		
		if(target_URL!=null){
			String regex="http(s)?://([\\w-]+\\.)+[\\w-]+(/[\\w- ./?%&=]*)?";
			if(target_URL!=null&&RequestUtil.match(regex, target_URL)&&RequestUtil.isLocalUrl(request, target_URL)){
			targetUrl=target_URL;
			}else
				targetUrl="/index";
			
		}else{
			targetUrl=(String) request.getSession().getAttribute("redirect_uri");
			if(targetUrl==null)
				targetUrl="/index";
		}
			
		return new ModelAndView("redirect:" + targetUrl);
	}
	
	/**
	 *验证码注册
	 * **/
	@Deprecated
	public AjaxResult  register(String mobile,String identifyingCode,HttpServletRequest request,HttpServletResponse response){
		
		AjaxResult  result=new AjaxResult();
		
		if(mobile==null||"".equals(mobile)){
			result.setResultCode("-1");
			result.setResultReason("号码不能为空");
			result.setTrue(false);
			return result;
		}
		
		//判断验证码是否为空
		if(identifyingCode==null||"".equals(identifyingCode)){
			result.setResultCode("-1");
			result.setResultReason("验证码码不能为空");
			result.setTrue(false);
			return result;
		}
		
		 Map<String,String> param=null;
		 Map<String,String> validete=this.getloginParam(request);
		 SnsapiUserinfo  userinfo=(SnsapiUserinfo)request.getSession().getAttribute("Snsapiuser");
		 // param stays null when no WeChat profile is in the session, and identifyingCreateUser
		 // receives that null.
		 if(userinfo!=null)  param=userinfo.getMapObject();
		 
		 RequestUtil.getIpAddr(request);
		 validete.put("mobile", mobile);
		 validete.put("identifyingCode", identifyingCode);
		 
		 
     	try{
     		WebUserExt webuser=webUserExtService.identifyingCreateUser(validete, param);
     		if(webuser!=null){
     			request.getSession().setAttribute(ConstantParam.Session_WebUser, webuser);
     			result.setResultCode("LoginBing");
     			result.setResultReason("登录成功");
     			cacheservice.CreateTookenCookie(request, response, webuser);
     		}
     		else{
     			result.setResultCode("-1");
     			result.setResultReason("验证失败");
     		}
        }catch(Exception e){
        	result.setResultCode("Error");
        	result.setResultReason("请求失败");
        	
        }
		
		return result;
	}
	/**
	 * 获取参数
	 * */
	private Map<String,String> getloginParam(HttpServletRequest request){
		// Collects the request details that every service call below takes as its validete map;
		// callers add their own keys on top.
		return RequestUtil.getloginParam(request);
	}
	
	/**
	 * 密码登录
	 * **/
	@RequestMapping(value = "phomePasdLogin", method = { RequestMethod.GET,
			RequestMethod.POST })
	@ResponseBody
	public AjaxResult<WebUserExt> phomePasdLogin(String mobile,String password,HttpServletRequest request,HttpServletResponse response){

	    // Password login; each failure counts against a limit of 20 per mobile, and reaching the
	    // limit locks the account through the service.
	    AjaxResult<WebUserExt> result=new AjaxResult<WebUserExt>();
	    
		if(mobile==null||"".equals(mobile)){
			result.setResultCode("-1");
			result.setResultReason("号码不能为空");
			result.setTrue(false);
			return result;
		}
		
		//判断密码是否为空
		if(password==null||"".equals(password)){
			result.setResultCode("-1");
			result.setResultReason("密码不能为空");
			result.setTrue(false);
			return result;
		}
		// Checked before the password so that unknown numbers and locked accounts get their own
		// messages and do not touch the failure counter.
		WebUserExt user=webUserExtService.getUserBymobile(mobile);
		if(user==null){
			result.setResultCode("-1");
			result.setResultReason("账号不存在");
			return result;
		}
		
		// Only account status "1" may log in; any other value, including a lock set by
		// LockBymobile below, is refused.
		if(!"1".equals(user.getAccount().getAccountStatus())){
			result.setResultCode("-1");
			result.setResultReason("账号已经被锁定，请明天再试");
		    return result;
		}
		
		// The service compares MD5 hashes, so the plain password is replaced before building the
		// login bean.
		password=MD5.GetMD5Code(password);
		WebUserExt bean=new WebUserExt();
		bean.setPwd(password);
		bean.setMobile(mobile);
		Map<String,String> validete=this.getloginParam(request);
		try{
     		
			DubboResult< WebUserExt> resultwebuser=webUserExtService.LoginUser(bean,validete);
     		
     		if(resultwebuser!=null&&resultwebuser.getResultCode().equals("Success")){
     			bean=resultwebuser.getT();
     			request.getSession().setAttribute(ConstantParam.Session_WebUser, bean);
     			result.setResultCode("LoginBing");
     			result.setResultReason("登录成功");
     			cacheservice.CreateTookenCookie(request, response, bean);
     			// A successful login clears the failure counter, so only consecutive failures
     			// reach the limit.
     			if(loginErrorRedis.exists(ConstantParam.REDIS_LoginError+mobile))
     			      loginErrorRedis.del(ConstantParam.REDIS_LoginError+mobile);
     		}
     		else{
     			result.setResultCode("-1");
     			result.setResultReason(resultwebuser.getResuleReason());
     			// incr returns the new count, so the first failure gives 1. The 5th failure
     			// reports 20-5=15 attempts left. The 21st, where number>20, locks the account and
     			// deletes the counter, so counting restarts from zero.
     			Long number=loginErrorRedis.incr(ConstantParam.REDIS_LoginError+mobile);
     			if(number>20){
     				 result.setResultReason(result.getResultReason()+",您今日输错密码已经超过20次，请明日再试");
     				 webUserExtService.LockBymobile(mobile);
     				 loginErrorRedis.del(ConstantParam.REDIS_LoginError+mobile);
     			}else 
         			result.setResultReason(result.getResultReason()+",再输错密码"+(20-number)+"次账号将被锁定");
     		}
        }catch(Exception e){
        	result.setResultCode("Error");
        	result.setResultReason("请求失败");
        	
        }
		return result;
	}
	
	/**
	 * 退出登录
	 * */
	@RequestMapping(value="loginOut",method={RequestMethod.GET,RequestMethod.POST})
	@LoginAnnotation
	public ModelAndView loginOut(HttpServletRequest request,HttpServletResponse response){
		
		// Requires a logged-in user through @LoginAnnotation. It writes a logout log entry with
		// the nickname and deletes the token; any failure is only logged, so the redirect still
		// happens.
		String rootUrl=RequestUtil.getRoot(request);
		try{
			logservice.SaveLog(USER_LOG_TYPE.USER_LOGIN_OUT, RequestUtil.getCurrentUser(request).getNickName()+"退出", request);
			cacheservice.deleteTooken(request, response);
		}catch(Exception e) {
			log.error(e.getMessage());
		}
		// Set after logout so that the next login returns to the personal page rather than the
		// page the user logged out from.
		request.getSession().setAttribute("redirect_uri", rootUrl+"/personal/ShowPersonal");
		return new ModelAndView("redirect:"+"/index");
	}

	/**
	 * 第一个注册页面
	 * **/
	@RequestMapping(value = "toRegister", method = { RequestMethod.GET,
			RequestMethod.POST })
	public ModelAndView toRegister( HttpServletRequest request,HttpServletResponse response){
		return new ModelAndView("RegisterOne");
	}
	
	
	/**
	 * 第2个注册页面
	 * **/
	@RequestMapping(value = "toRegistertwo", method = { RequestMethod.GET,
			RequestMethod.POST })
	public ModelAndView toRegistertwo(HttpServletRequest request,HttpServletResponse response){
		
		// The second registration page is only reachable after checkrandoncode has stored a
		// verified phone; otherwise the user restarts at the first page.
		if(request.getSession().getAttribute("BinPhone")==null)
		{
			return new ModelAndView("redirect:"+"/login/toRegister");
		}
		
		return new ModelAndView("RegisterTwo");
	}
	/**
	 * 重置密码页面
	 * **/
	@RequestMapping(value = "toReSetPsd", method = { RequestMethod.GET,
			RequestMethod.POST })
	public ModelAndView toReSetpsd(HttpServletRequest request,HttpServletResponse response){
		
		
		return new ModelAndView("reSetPsd");
	}
	
	/**
	 * 填写密码后开户
	 * ***/
	@RequestMapping(value = "addPsd", method = { RequestMethod.GET,
			RequestMethod.POST })
	@ResponseBody
	public AjaxResult<WebUserExt> addPsd(String password,String repassword,HttpServletRequest request,HttpServletResponse response){
		
		// Final registration step. It needs the verified mobile from the session and a matching
		// password pair, and builds a new WebUserExt whose id is a fresh UUID that also serves as
		// its own creator id.
		AjaxResult<WebUserExt> result=new AjaxResult<WebUserExt>();
		String mobile=(String) request.getSession().getAttribute(ConstantParam.Session_BinPhone);
		ThridUser thriduser=RequestUtil.getThridUser(request);
		
		// The verified mobile comes only from checkrandoncode's session attribute, so calling this
		// first returns NOBinPhone.
		if(mobile==null)
		{
			result.setResultCode("NOBinPhone");
			result.setResultReason("没有绑定号码，请先绑定号码");
			return result;
		}	
		
		if(password==null||"".equals(password)){
			result.setResultCode("-1");
			result.setResultReason("密码不能为空");
			return result;
		}
		
		if(!password.equals(repassword))
		{
			result.setResultCode("-1");
			result.setResultReason("两次密码不一样");
			return result;
		}
		
		Map<String,String> validete=this.getloginParam(request);
		String uid=UUID.randomUUID().toString();
		WebUserExt user =new WebUserExt();
		String HeadUrl=paramconstantutil.getParam("DEFAULT_HEAD_URL");
		WebUserBind webuserbind=null;
		// After a WeChat sign-in, the profile (head image, nickname, sex) is copied into the new
		// user, and a WebUserBind links the new id to the platform id and unionid.
		if(thriduser!=null )
		{
			user.setHeadUrl(thriduser.getHeadUrl());
			user.setMobile(mobile);
			user.setNickName(thriduser.getNickname());
			user.setPwd(MD5.GetMD5Code(password));
			user.setSex(thriduser.getSex());
			user.setStatus("0");
			user.setWebUserId(uid);
			user.setCreateStaffId(uid);
			user.setCreateDate(new Date());
			
			webuserbind= new WebUserBind();
			webuserbind.setCreateDate(new Date());
			webuserbind.setId(UUID.randomUUID().toString());
			webuserbind.setStatus("1");
			webuserbind.setThirdPlat(thriduser.getThridType());
			webuserbind.setThirdPlatId(thriduser.getId());
			webuserbind.setWebUserId(uid);
			webuserbind.setCreateStaffId(uid);
			webuserbind.setThirdPlatUuid(thriduser.getUnionid());
		}else{
			// Without a third-party profile the nickname masks the middle of the number:
			// "13000000000" becomes "130***0000用户". A mobile shorter than four characters makes
			// substring throw here, outside the try block.
			String NickName=mobile.substring(0, 3)+"***"+mobile.substring(mobile.length()-4, mobile.length())+"用户";
			user.setNickName(NickName);
			user.setHeadUrl(HeadUrl);
			user.setPwd(MD5.GetMD5Code(password));
			user.setSex("0");
			user.setStatus("0");
			user.setMobile(mobile);
			user.setCreateDate(new Date());
			user.setWebUserId(uid);
			user.setWebUserId(uid);
			user.setCreateStaffId(uid);
			
		}
		try{
			// webuserbind is null for plain registrations, so the service gets a bind record only
			// in the third-party case.
			DubboResult<WebUserExt> userresult=webUserExtService.Createuser(user,webuserbind, validete);
			if(userresult.getResultCode().equals("Success"))
			{
				user=userresult.getT();
				request.getSession().setAttribute(ConstantParam.Session_WebUser, user);
				cacheservice.CreateTookenCookie(request, response, user);
				result.setResultCode("Success");
				result.setResultReason("注册成功");
				logservice.SaveLog(USER_LOG_TYPE.USER_LOGIN_REGISTER, user.getNickName()+"注册成功", request);
			}else{
				result.setResultCode("-1");
				result.setResultReason("服务器繁忙请稍后再试");
			}
		}catch(Exception e){
			result.setResultCode("-1");
			result.setResultReason("服务器繁忙请稍后再试");
		}
		return result;
	}
	
	/**
	 * 匹配验证码
	 * ***/
	@RequestMapping(value = "checkrandoncode", method = { RequestMethod.GET,
			RequestMethod.POST })
	@ResponseBody
	public AjaxResult<WebUserExt> checkrandoncode(String mobile,String randoncode,HttpServletRequest request,HttpServletResponse response){
	   // Verifies the SMS code for a mobile. Success stores the number for addPsd. ReBind means
	   // the number already has an account, and a pending third-party login is then attached to
	   // it.
	   AjaxResult<WebUserExt> result=new AjaxResult<WebUserExt>();
	   
	   if(mobile==null||"".equals(mobile)){
			result.setResultCode("-1");
			result.setResultReason("号码不能为空");
			result.setTrue(false);
			return result;
		}
	   //判断验证码是否为空
		if(randoncode==null||"".equals(randoncode)){
			result.setResultCode("-1");
			result.setResultReason("验证码为空");
			result.setTrue(false);
			return result;
		}
     	try{
     		DubboResult<WebIdentifyingcExt>  resultWebIdentifyingcExt=webUserExtService.BingPhone(RequestUtil.getIpAddr(request),mobile, randoncode);
     		if(resultWebIdentifyingcExt!=null&&resultWebIdentifyingcExt.getResultCode().equals("Success") ){
     			WebIdentifyingcExt bean=resultWebIdentifyingcExt.getT();
     			// This session value is what addPsd reads as the bound mobile.
     			request.getSession().setAttribute(ConstantParam.Session_BinPhone, bean.getMobile());
     			result.setResultCode(resultWebIdentifyingcExt.getResultCode());
     			result.setResultReason(resultWebIdentifyingcExt.getResuleReason());
     			return result;
     		}else if(resultWebIdentifyingcExt.getResultCode().equals("ReBind"))
		    {
     			ThridUser user=RequestUtil.getThridUser(request);
     			if(user!=null)
				{
			     String resultCode=this.ThirdBindAccount(mobile,user,request, response);
				  if("BindSuccess".equals(resultCode))
				  {
				      result.setResultCode(resultCode);
		     		  result.setResultReason("绑定成功");
		     		  return result;
				  } else
				  {
					  result.setResultCode(resultCode);
		     		  result.setResultReason("绑定失败");
		     		  return result;
				  }
				
		    }else{
		    	result.setResultCode(resultWebIdentifyingcExt.getResultCode());
	     		result.setResultReason(resultWebIdentifyingcExt.getResuleReason());
	     		return result;
		    }
     		}else 
		    {
     			// Any other service code is reported as -1 with the service's reason.
     			result.setResultCode("-1");
         		result.setResultReason(resultWebIdentifyingcExt.getResuleReason());
		    }
        }catch(Exception e){
        	result.setResultCode("Error");
        	result.setResultReason("请求失败");
        	
        }
		return result;
	}
	
	
	/**
	 * 重置密码
	 * ***/
	@RequestMapping(value = "reSetPsd", method = { RequestMethod.GET,
			RequestMethod.POST })
	@ResponseBody
	public AjaxResult<WebUserExt> resetpsd(String mobile,String randoncode,String password,String repassword,HttpServletRequest request,HttpServletResponse response){
	   // Resets the password of the account behind mobile once the SMS code checks out; on success
	   // the user is logged in as well.
	   AjaxResult<WebUserExt> result=new AjaxResult<WebUserExt>();
	   
	   if(mobile==null||"".equals(mobile)){
			result.setResultCode("-1");
			result.setResultReason("号码不能为空");
			result.setTrue(false);
			return result;
		}
	   //判断验证码是否为空
		if(randoncode==null||"".equals(randoncode)){
			result.setResultCode("-1");
			result.setResultReason("验证码为空");
			result.setTrue(false);
			return result;
		}
		
		if(password==null||"".equals(password)){
			result.setResultCode("-1");
			result.setResultReason("密码不能为空");
			return result;
		}
		
		if(!password.equals(repassword))
		{
			result.setResultCode("-1");
			result.setResultReason("两次密码不一样");
			return result;
		}
		
		Map<String,String> validete=this.getloginParam(request);
     	try{
     	// Only the hashed password is passed to the service; the repassword check already ran on
     	// the plain values.
     	password=MD5.GetMD5Code(password);	
    	repassword=MD5.GetMD5Code(repassword);	
		DubboResult<WebUserExt> userResult=webUserExtService.resetpsd(mobile,randoncode,password, validete);
		if(userResult.getResultCode().equals("Success")){
		    result.setResultCode(userResult.getResultCode());
     		result.setResultReason(userResult.getResuleReason());
     		WebUserExt user=userResult.getT();
     		// The user is put in the session before SaveLog, whose message takes the nickname from
     		// RequestUtil.getCurrentUser.
     		request.getSession().setAttribute(ConstantParam.Session_WebUser, user);
     		logservice.SaveLog(USER_LOG_TYPE.USER_reSetPsd, RequestUtil.getCurrentUser(request).getNickName()+"重置密码成功", request);
     		cacheservice.CreateTookenCookie(request, response, user);
		}else 
		    {
     			result.setResultCode(userResult.getResultCode());
         		result.setResultReason(userResult.getResuleReason());
		    }
        }catch(Exception e){
        	result.setResultCode("Error");
        	result.setResultReason("服务器繁忙请稍后重试");
        }
		return result;
	}
	
	
	/**
	 * Binds the third-party identity (platform type and id only) to the existing account of
	 * BinPhone. It returns "BindSuccess" after logging that account in, otherwise "-1".
	 */
	private String ThirdBindAccount(String BinPhone,ThridUser  user,HttpServletRequest request,HttpServletResponse response ) {
		String result="-1";
		Map<String,String> validete=this.getloginParam(request);
		
		WebUserBind webuserbind= new WebUserBind();
		webuserbind.setThirdPlat(user.getThridType());
		webuserbind.setThirdPlatId(user.getId());
		 
		DubboResult<WebUserExt>  userResult=webUserExtService.ThirdBindAccount(BinPhone, webuserbind, validete);
		if(userResult!=null&&userResult.getResultCode().equals("Success"))
		{
			WebUserExt user_bin=userResult.getT();
			request.getSession().setAttribute(ConstantParam.Session_WebUser, user_bin);
			cacheservice.CreateTookenCookie(request, response, user_bin);
			result="BindSuccess";
			// Records the bind-login in history with user agent, IP, user id and platform; this
			// runs only on success, after the cookie is set.
			webUserExtService.history(request.getHeader("user-agent"), RequestUtil.getIpAddr(request), user_bin.getWebUserId(), user.getThridType());
		}
		return result;
	}
	
	/**
	 * Looks up the site account linked to a WeChat openid; a null user or a missing or empty
	 * openid skips the lookup and returns null, which micromessengerLogin treats as unregistered.
	 */
	private WebUserExt getWebUser(SnsapiUserinfo Snsapiuser,Map param){
		
		WebUserExt user=null;
		if(Snsapiuser!=null&&Snsapiuser.getOpenid()!=null&&!"".equals(Snsapiuser.getOpenid()))
		{
			user=webUserExtService.getUserByOpneid(Snsapiuser.getOpenid(),param);
		}
		
		
		return user;
	}
	
	/**
	 * 获取第三方应用信息
	 */
	private ThirdApp getAppInfo(){
		// Reads the third-party app secret and app id from the sys dict table WEB_PARAM_CONF,
		// taking the first row found for each field name.
		ThirdApp result=new ThirdApp();
		SysDict   param=new SysDict();
		param.setSTableName("WEB_PARAM_CONF");
		List<SysDict> list=null;
		SysDict bean=null;
		
	    // The same query bean is reused, so the field name is changed between the two lookups.
	    param.setSFieldName("ThridAppsecret");
		// Each lookup has its own try block, so a failed secret lookup is logged and the id lookup
		// still runs.
		try{
			list=sysDictService.list(param, null);
			if(list.size()>0){
				bean=list.get(0);
				result.setAppsecret(bean.getSFieldValue());
			}
		}catch(Exception e){
			log.error(e.getMessage());
		}
		
		param.setSFieldName("ThridAppId");
		try{
			list=sysDictService.list(param, null);
			if(list.size()>0){
				bean=list.get(0);
				result.setAppId(bean.getSFieldValue());
			}
		}catch(Exception e){
			log.error(e.getMessage());
		}
		
		// The app is usable only with both values, so either missing yields null.
		if(result.getAppId()==null||result.getAppsecret()==null)
			return null;
		
		return result;
	}
	
	/**
	 * Prints the masked nickname that addPsd builds for a plain registration.
	 */
	public static void main(String[] args) {
		
		String mobile="13000000000";
		mobile=mobile.substring(0, 3)+"***"+mobile.substring(mobile.length()-4, mobile.length())+"用户";
		System.out.println(mobile);
	}
	
     
}
