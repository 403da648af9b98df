/*
 * Serves both as a Spring MVC handler interceptor and as an AOP method interceptor, each acting
 * only on methods annotated with LogMethod. preHandle repeats the Authorization and sig check used
 * by JsonAuthFilter, and on each rejection writes a JSONP error and saves an ApSerClientLog of
 * type "1" holding the request path, the raw header and sig, and the response text. invoke wraps
 * an annotated call, records the user code from the header and the client IP, and saves a type "0"
 * log with the formatted arguments and result, or a type "1" log with the stack trace before
 * rethrowing. formatData and getFieldValue use reflection to turn arguments and results into text.
 */
package com.mellerex.ehome.front.filter;

import com.mellerex.ehome.ehomeserver.module.pojo.ApSerClientLog;
import com.mellerex.ehome.ehomeserver.module.pojo.ApSerClientUser;
import com.mellerex.ehome.ehomeserver.module.service.IApSerClientLogService;
import com.mellerex.ehome.front.api.annotation.ExpUtils;
import com.mellerex.ehome.front.api.annotation.LogMethod;
import com.mellerex.ehome.front.api.pojo.ApiCodeConstantParam;
import com.mellerex.ehome.front.api.service.IApSerClientUserExtService;
import com.mellerex.ehome.microwebsite.utils.DateTimeKit;
import com.mellerex.khala.common.utils.SpringContextHelper;
import com.mellerex.khala.common.utils.crypt.Base64;
import com.mellerex.khala.common.utils.json.JSONUtils;
import com.mellerex.khala.common.utils.type.StringUtils;
import com.mellerex.khala.core.controller.common.CommonResult;
import com.mellerex.khala.core.controller.utils.ActionUtils;
import com.poson.common.util.security.MD5;
import com.poson.common.util2.StringUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.collections.map.HashedMap;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * 这个类是业务方法执行前，及业务方法执行后，记录日志的拦截器；
 * 
 * */
public class LogInterceptor extends HandlerInterceptorAdapter
		implements MethodInterceptor{
	/**
	 * Normally supplied through the setter, and the string-based log looks it up by bean name when
	 * it is still null.
	 */
	private IApSerClientLogService apSerClientLogService;
	
	/**
	 * Shared by every request handled by this interceptor, and preHandle rebinds it to the current
	 * request and response before use.
	 */
	protected ActionUtils utils = new ActionUtils();
	
	private static Logger logger = Logger.getLogger(LogInterceptor.class);
	
	/**
	 * May be null when not injected, in which case preHandle fetches it by bean name on first use.
	 */
	@Autowired
	IApSerClientUserExtService apSerClientUserExtService;
	
	public IApSerClientLogService getApSerClientLogService() {
		return apSerClientLogService;
	}

	public void setApSerClientLogService(
			IApSerClientLogService apSerClientLogService) {
		this.apSerClientLogService = apSerClientLogService;
	}


	public boolean preHandle(HttpServletRequest request,
			HttpServletResponse response, Object handler) throws Exception {
		// Handlers that are not controller methods, and methods without LogMethod, pass through
		// unchecked.
		if(!(handler instanceof HandlerMethod)){
			return true;
		}
		HandlerMethod handlerMethod = (HandlerMethod)handler;
		Method method = handlerMethod.getMethod();
		LogMethod annotation = method.getAnnotation(LogMethod.class);
		if(annotation != null){
			utils.setReqAndRes(request, response);
			CommonResult result = new CommonResult();			
			String ip = utils.getClientIp();
			Date start = new Date();
			String path = request.getContextPath();
			String contextPath = (path == null) ? "" : path.toString();
			// Strips the context path from the URI, so context "/app" and URI "/app/api/test" give
			// "/api/test", while an empty context or "/" leaves the URI unchanged.
			int contextPathLength = contextPath == null || "/".equals(contextPath) ? 0 : contextPath.length();
			String target = request.getRequestURI();
			if(contextPathLength != 0){
				target = target.substring(contextPathLength);
			}
			String Authorization= request.getHeader("Authorization");
			String sig = request.getParameter("sig");
			String userCode="";
			// Holds the header before it is decoded and replaced below, so every rejection log
			// shows exactly what the client sent.
			Map map = new HashedMap();
			map.put("Authorization", Authorization);
		    map.put("sig", sig);
			try{		    
				// An empty header is rejected before decoding, and the log for it carries an empty
				// user code.
				if(StringUtil.isEmpty(Authorization)){
					result.setResultCode(ApiCodeConstantParam.AUTHOR_PARAM_ERROR);
					result.setResultMsg(ApiCodeConstantParam.AUTHOR_PARAM_ERROR_DESC);
					utils.writeJsonP(result);
					// getJsonPString renders the same result again as the log's output text, and
					// it also sets the response content type to text/plain with UTF-8.
					log(target,JSONUtils.objectToDateFormatJson(map),getJsonPString(result),result,start,new Date(),userCode,ip);
					return false;
				}
				
				byte[] AuthorizationByte = Base64.decode(Authorization);	
				Authorization = new String(AuthorizationByte);
				String[] AuthorizationByteArray = Authorization.split(":");
				String timep = "";
				if(AuthorizationByteArray == null || AuthorizationByteArray.length != 2){
					result.setResultCode(ApiCodeConstantParam.AUTHOR_PARAM_ERROR);
			    	result.setResultMsg(ApiCodeConstantParam.AUTHOR_PARAM_ERROR_DESC);
			    	utils.writeJsonP(result);
			    	// The user code is still empty here because the header did not split into two
			    	// parts.
			    	log(target,JSONUtils.objectToDateFormatJson(map),getJsonPString(result),result,start,new Date(),userCode,ip);
					return false;
				}else{
					userCode = AuthorizationByteArray[0];
					timep = AuthorizationByteArray[1];
				}
				
				SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmmss");
				Date datep = sdf1.parse(timep);
				int s = DateTimeKit.getDateMinuteSpace(datep, new Date());
				// This is the same threshold as in JsonAuthFilter, but from this point on the log
				// records the decoded user code.
				if(s>=5000){
					result.setResultCode(ApiCodeConstantParam.AUTHOR_TIMEOUT);
			    	result.setResultMsg(ApiCodeConstantParam.AUTHOR_TIMEOUT_DESC);
			    	utils.writeJsonP(result);	
			    	log(target,JSONUtils.objectToDateFormatJson(map),getJsonPString(result),result,start,new Date(),userCode,ip);
			    	return false;
				}				
				if(apSerClientUserExtService == null){
					apSerClientUserExtService = 
						(IApSerClientUserExtService)SpringContextHelper.getBean("apSerClientUserExtServiceImpl");
				}				
				ApSerClientUser user = apSerClientUserExtService.selectUserByUserCode(userCode);
				if(user == null){
					result.setResultCode(ApiCodeConstantParam.AUTHOR_USER_NOTEXIT);
			    	result.setResultMsg(ApiCodeConstantParam.AUTHOR_USER_NOTEXIT_DESC);
			    	utils.writeJsonP(result);	
			    	log(target,JSONUtils.objectToDateFormatJson(map),getJsonPString(result),result,start,new Date(),userCode,ip);
			    	return false;
				}
				// Uses the same signature formula as JsonAuthFilter: MD5 of user code, stored
				// password and timestamp joined without separators.
				String sigTemp = MD5.MD5(userCode+user.getUserPwd()+timep);
				if(sig==null||!sig.equals(sigTemp))
				{
					result.setResultCode(ApiCodeConstantParam.SIGN_ERROR);
			    	result.setResultMsg(ApiCodeConstantParam.SIGN_ERROR_DESC);
			    	utils.writeJsonP(result);	
			    	log(target,JSONUtils.objectToDateFormatJson(map),getJsonPString(result),result,start,new Date(),userCode,ip);
			    	return false;
				}
			}catch(Exception e){
				logger.error(e.getMessage(),e);
				result.setResultCode(ApiCodeConstantParam.SYSTEM_ERROR);  
		    	result.setResultMsg(ApiCodeConstantParam.SYSTEM_ERROR_DESC);
		    	utils.writeJsonP(result);
		    	log(target,JSONUtils.objectToDateFormatJson(map),getJsonPString(result),result,start,new Date(),userCode,ip);
		    	return false;
			}
		}
		// Returning true lets Spring call the handler, while each false return above stops
		// dispatch after the error has been written.
		return true;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.aopalliance.intercept.MethodInterceptor#invoke(org.aopalliance.intercept.MethodInvocation)
	 */
	public Object invoke(MethodInvocation invocation) throws Throwable {
		// Captured before proceed so that the saved start and end times span the whole call.
		Date start = new Date();
		Object result = null;
		String userCode="";
		String ip="";
		try {

			LogMethod logMethod = invocation.getMethod().getAnnotation(
					LogMethod.class);
			if (logMethod != null) {
				// Reads the request from the ActionUtils.request holder rather than from a
				// parameter, and the header is not validated here, so the user code is filled only
				// when it splits into exactly two parts.
				String Authorization= ActionUtils.request.get().getHeader("Authorization");
				byte[] AuthorizationByte = Base64.decode(Authorization);	
				Authorization = new String(AuthorizationByte);
				String[] AuthorizationByteArray = Authorization.split(":");
				if(AuthorizationByteArray != null && AuthorizationByteArray.length == 2){
					userCode = AuthorizationByteArray[0];
				}
				ip = utils.getClientIp();
				result = invocation.proceed();
				log(invocation, result, null, start, new Date(),userCode,ip);
			} else {
				// Methods without LogMethod run without any logging on success.
				result = invocation.proceed();
			}

			return result;
		} catch (Throwable t) {
			t.printStackTrace();
			log(invocation, result, t, start, new Date(),userCode,ip);
			throw t;
		}
	}
	
	private String getCode(MethodInvocation invocation){
		String code = null;
		LogMethod logMethod = invocation.getMethod().getAnnotation(LogMethod.class);
		if(logMethod == null){
			return null;
		}
		// The code comes from the first source that yields a non-empty value: codeExp evaluated by
		// ExpUtils over the arguments, then code(), then the target's simple class name and method
		// name, for example "Foo.bar".
		String exp = logMethod.codeExp();
		if (StringUtils.isNotEmpty(exp)) {
			Object expResult = ExpUtils.exeExp(invocation.getArguments(), null, exp);
			if (expResult != null) {
				code = expResult.toString();
			}
		}
		if (StringUtils.isEmpty(code)) {
			code = logMethod.code();
		}
		if (StringUtils.isEmpty(code)) {
			Method method = invocation.getMethod();
			Object thisClass = invocation.getThis();

			code = thisClass.getClass().getSimpleName() + "."
					+ method.getName();
		}		
		return code;
	}
	
	/**
	 * Applies the same context-path stripping as preHandle, so both kinds of log record the
	 * request path as the server name.
	 */
	private String getCode(HttpServletRequest request){
		String path = request.getContextPath();
		String contextPath = (path == null) ? "" : path.toString();
		int contextPathLength = contextPath == null || "/".equals(contextPath) ? 0 : contextPath.length();
		String target = request.getRequestURI();
		if(contextPathLength != 0){
			target = target.substring(contextPathLength);
		}
		return target;
	}

	/**
	 * 记录日志
	 * 仅当方法指定了@LogMethod注解时才会记录日志。
	 * 
	 * @param invocation
	 * @param result
	 * @param t
	 * @param start
	 * @param end
	 */
	private void log(MethodInvocation invocation, Object result, Throwable t,
			Date start, Date end,String userCode,String ip) {
		Method method = invocation.getMethod();
		LogMethod logMethod = method.getAnnotation(LogMethod.class);
		if (logMethod == null) {//当没有配置注解时，表明不用记录日志了；
			return;
		}
		// The server name is taken from the current request path, not from the method.
		String code = getCode(ActionUtils.request.get());
		//else：则生成业务日志，入库去；
		ApSerClientLog apSerClientLog = new ApSerClientLog();
		apSerClientLog.setServerName(code);
		apSerClientLog.setUserCode(userCode);
		apSerClientLog.setStartTime(start);
		apSerClientLog.setEntTime(end);
		apSerClientLog.setIp(ip);
		// A successful call stores the formatted result as type "0", and a thrown call stores the
		// stack trace as type "1".
		if (t == null) {
			apSerClientLog.setOutData(formatData(result));
			apSerClientLog.setLogType("0");//0：业务日志；
		} else {
			apSerClientLog.setOutData(getErrorInfoFromException(t));
			apSerClientLog.setLogType("1");//1：异常错误日志；
		}
		apSerClientLog.setLogTime(new Date());
		// The arguments form an array, so the input data holds one line per argument.
		apSerClientLog.setInputData(formatData(invocation.getArguments()));
		apSerClientLogService.save(apSerClientLog);
	}
	/**
	 * 记录日志（异常错误日志）
	 * 
	 * @param code
	 * @param inputData
	 * @param result
	 * @param start
	 * @param end
	 */
	private void log(String code,String inputData,String outData, Object result,
			Date start, Date end,String userCode,String ip) {
	
		// Every record written here is type "1", and preHandle uses it for its rejections.
		ApSerClientLog apSerClientLog = new ApSerClientLog();
		apSerClientLog.setServerName(code);
		apSerClientLog.setUserCode(userCode);
		apSerClientLog.setStartTime(start);
		apSerClientLog.setEntTime(end);
		apSerClientLog.setIp(ip);
		apSerClientLog.setOutData(outData);
		apSerClientLog.setLogType("1");//0：业务日志；1：异常错误日志；
		apSerClientLog.setLogTime(new Date());
		apSerClientLog.setInputData(inputData);
		if(apSerClientLogService == null){
			apSerClientLogService = (IApSerClientLogService)
				SpringContextHelper.getBean("apSerClientLogServiceImpl");//get bean
		}
		apSerClientLogService.save(apSerClientLog);
	}

	/**
	 * 获取Exception错误信息；
	 * @param e
	 * @return
	 */
	public static String getErrorInfoFromException(Throwable e) {
		// Prints the stack trace into a StringWriter and wraps it in CRLF, returning a fixed
		// message if printing fails.
		try {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			return "\r\n" + sw.toString() + "\r\n";
		} catch (Exception e2) {
			return "bad getErrorInfoFromException";
		}
	}
	
	/**
	 * Collections and arrays produce one line per element and maps produce one "key: value" line
	 * per entry, while any other object is rendered once. A null element appends the text "null".
	 */
	private String formatData(Object o){
		if(o == null){
			return null;
		}
		StringBuffer sb = new StringBuffer();
		if(o instanceof Collection){
			Collection col = (Collection)o;
			Iterator it = col.iterator();
			while(it.hasNext()){
				Object obj = it.next();
				sb.append(getFieldValue(obj));
				sb.append("\n");
			}
		}else if(o instanceof Map){
			Map map = (Map)o;
			Iterator it = map.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry e = (Map.Entry)it.next();
				sb.append(e.getKey());
				sb.append(": ");
				sb.append(getFieldValue(e.getValue()));
				sb.append("\n");
			}
		}else if(o.getClass().isArray()){
			for(int i=0;i<Array.getLength(o);i++){
				sb.append(getFieldValue(Array.get(o, i)));
				sb.append("\n");
			}
		}else{
			sb.append(getFieldValue(o));
		}
		return sb.toString();
	}
	
	private String getFieldValue(Object o){
		if(o == null){
			return null;
		}
		// Only classes whose names start with "com." are expanded field by field, and all other
		// objects use toString alone.
		if(o.getClass().getName().startsWith("com.")){
			StringBuffer sb = new StringBuffer(o.toString());
			Field[] fs = o.getClass().getDeclaredFields();
			for(int i=0;i<fs.length;i++){
				Field f = fs[i];
				f.setAccessible(true);
				try{
					// Field.get(null) succeeds for a static field, so that field is skipped, and
					// it throws for an instance field, so the catch block reads it from o instead.
					// Fields with id 1 and name "a" give the toString text followed by "\nid:
					// 1\nname: a". Only fields declared on the class itself are read, not
					// inherited ones.
					f.get(null);//静态变量就跳过
				}catch(Exception ee){
					try {
						Object fvalue = f.get(o);
						sb.append("\n");
						sb.append(f.getName());
						sb.append(": ");
						sb.append(fvalue);
					} catch (Exception ee2) {				
						ee2.printStackTrace();
					}
				}
			}
			return sb.toString();
		}
		return o.toString();
	}
	
	/**
	 * @Create Description:获取jsonP数据
	 * @param obj
	 * @return
	 */
	public String getJsonPString(Object obj) {
		ActionUtils.reponse.get().setContentType("text/plain;charset=UTF-8");
		// With callback "cb" the JSON is returned wrapped as "cb({...})", and without a callback
		// parameter the plain JSON is returned.
		String callback = ActionUtils.request.get().getParameter("callback");
		if (StringUtil.isEmpty(callback)) {
			return JSONUtils.objectToDateFormatJson(obj);
		} else {
			return callback + "(" + JSONUtils.objectToDateFormatJson(obj) + ")";
		}
	}
}
