/*
 * Servlet filter that lets a request through only after checking its credentials. It
 * Base64-decodes the Authorization header into "userCode:timestamp", rejects timestamps that are
 * too far from now, looks up the user, and compares the "sig" request parameter with MD5 of user
 * code, stored password and timestamp. Each failed check, or any exception, writes a JSONP
 * CommonResult with an error code and returns without calling the chain. main is a standalone
 * client that builds a header and signature the same way and sends a GET request.
 */
package com.mellerex.ehome.front.filter;

import com.mellerex.ehome.ehomeserver.module.pojo.ApSerClientUser;
import com.mellerex.ehome.front.api.pojo.ApiCodeConstantParam;
import com.mellerex.ehome.front.api.service.IApSerClientUserExtService;
import com.mellerex.ehome.microwebsite.utils.DateTimeKit;
import com.mellerex.khala.common.utils.SpringContextHelper;
import com.mellerex.khala.common.utils.crypt.Base64;
import com.mellerex.khala.core.controller.common.CommonResult;
import com.mellerex.khala.core.controller.utils.ActionUtils;
import com.poson.common.util.security.MD5;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class JsonAuthFilter implements Filter{
	
  private static Logger logger = Logger.getLogger(JsonAuthFilter.class);  
  
  /**
   * One ActionUtils instance serves every request through this filter, so doFilter binds the
   * current request and response to it before writing any result.
   */
  protected ActionUtils utils = new ActionUtils();

  /**
   * Stays null when the filter instance is not created by Spring, and doFilter then fetches the
   * service by bean name on first use.
   */
  @Autowired
  IApSerClientUserExtService apSerClientUserExtService; 
  
  public void destroy() {
  }



  public void doFilter(ServletRequest servletRequest,
      ServletResponse servletResponse, FilterChain chain) throws IOException,
      ServletException {
	  
	HttpServletRequest request = (HttpServletRequest)servletRequest;
	HttpServletResponse response = (HttpServletResponse)servletResponse;
	utils.setReqAndRes(request, response);
	CommonResult result = new CommonResult();
	try{
	    String Authorization= request.getHeader("Authorization");     				
		byte[] AuthorizationByte = Base64.decode(Authorization);	
		Authorization = new String(AuthorizationByte);
		// The header must decode to exactly two parts, so "abc" or "abc:" (split drops trailing
		// empty strings) and a user code containing a colon are all rejected.
		String[] AuthorizationByteArray = Authorization.split(":");
		String userCode="";
		String timep = "";
		if(AuthorizationByteArray == null || AuthorizationByteArray.length != 2){
			result.setResultCode(ApiCodeConstantParam.AUTHOR_PARAM_ERROR);
	    	result.setResultMsg(ApiCodeConstantParam.AUTHOR_PARAM_ERROR_DESC);
	    	utils.writeJsonP(result);	
	    	return;
		}else{
			userCode = AuthorizationByteArray[0];
			timep = AuthorizationByteArray[1];
		}
		
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmmss");
		// A timestamp not in the 14-digit yyyyMMddHHmmss form throws ParseException here, which
		// the catch below turns into SYSTEM_ERROR.
		Date datep = sdf1.parse(timep);
		int s = DateTimeKit.getDateMinuteSpace(datep, new Date());
		// Requests are rejected when the span DateTimeKit.getDateMinuteSpace reports between the
		// header timestamp and now is 5000 or more.
		if(s>=5000){
			result.setResultCode(ApiCodeConstantParam.AUTHOR_TIMEOUT);
	    	result.setResultMsg(ApiCodeConstantParam.AUTHOR_TIMEOUT_DESC);
	    	utils.writeJsonP(result);	
	    	return;
		}
		
		if(apSerClientUserExtService == null){
			apSerClientUserExtService = 
				(IApSerClientUserExtService)SpringContextHelper.getBean("apSerClientUserExtServiceImpl");
		}
		
		// A user code with no matching user ends the request with AUTHOR_USER_NOTEXIT before any
		// signature is computed.
		ApSerClientUser user = apSerClientUserExtService.selectUserByUserCode(userCode);
		if(user == null){
			result.setResultCode(ApiCodeConstantParam.AUTHOR_USER_NOTEXIT);
	    	result.setResultMsg(ApiCodeConstantParam.AUTHOR_USER_NOTEXIT_DESC);
	    	utils.writeJsonP(result);	
	    	return;
		}
		
		String sig = request.getParameter("sig");
		// The parts are joined without separators, so user code "u1", stored password "p" and
		// timestamp T give MD5 of "u1pT", which must equal the sig parameter exactly.
		String sigTemp = MD5.MD5(userCode+user.getUserPwd()+timep);
		if(sig==null||!sig.equals(sigTemp))
		{
			result.setResultCode(ApiCodeConstantParam.SIGN_ERROR);
	    	result.setResultMsg(ApiCodeConstantParam.SIGN_ERROR_DESC);
	    	utils.writeJsonP(result);
	    	return;
		}
	}catch(Exception e){
		logger.error(e.getMessage(),e);
		result.setResultCode(ApiCodeConstantParam.SYSTEM_ERROR);  
    	result.setResultMsg(ApiCodeConstantParam.SYSTEM_ERROR_DESC);
    	utils.writeJsonP(result);
    	return;
	}
    // Reached only when every check above has passed.
    chain.doFilter(servletRequest, servletResponse);
  }

  public void init(FilterConfig filterConfig) throws ServletException {
  }
  
  /**
   * Manual test client that computes the timestamp, header and sig exactly as doFilter verifies
   * them and prints the response body, or prints a JSON error object when the status is not 200 or
   * the call throws.
   */
  public static void main(String args[]){
	  JSONObject jsonObj = new JSONObject();
	  String charset = "UTF-8";
      
	  String timep = DateTimeKit.format(new Date(), "yyyyMMddHHmmss");
	  String Authorization = "dst:"+timep;
	  
	  Authorization = Base64.encode(Authorization.getBytes());
	  String url = "http://127.0.0.1:8780/ehome-front-web/api/test";
	  String sig = MD5.MD5("dst"+"123456" + timep);
	  GetMethod getMethod = new GetMethod(url+"?sig="+sig);
	  HttpClient client = new HttpClient();
	try {
		getMethod.getParams().setParameter(HttpMethodParams.HTTP_CONTENT_CHARSET,
				  charset);	  
		getMethod.setRequestHeader("Authorization", Authorization);
		// The connection timeout is 30000 milliseconds, and no separate read timeout is set here.
		client.getHttpConnectionManager().getParams().setConnectionTimeout(30000);	
		Integer statusCode = client.executeMethod(getMethod);
		if (statusCode.intValue() == 200) {
			  String response = new String(getMethod.getResponseBodyAsString().getBytes(charset));
			  System.out.println(response);
		} else {
			jsonObj.put("code", "1");
			jsonObj.put("errorDescription", "接口连接失败!");
			System.out.println(jsonObj.toString());
		}
	} catch (Exception e) {
			e.printStackTrace();
			jsonObj.put("code", "1");
			jsonObj.put("errorDescription", "接口异常!");
			logger.info("接口异常，原因：" + e);
			System.out.println(jsonObj.toString());
		}  finally {
			// Releasing in finally returns the connection whether the call succeeded, failed or
			// threw.
			getMethod.releaseConnection();
		}
  }
}
