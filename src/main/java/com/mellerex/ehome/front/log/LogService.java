/*
 * Builds a UserOperation record for a user action and saves it through IUserOperationService. A
 * log type supplies the business name, business code and label. One overload takes the user, IP,
 * area and public platform explicitly; the other reads them from the current request. Both give
 * each record a random UUID and the current time. A failed save is only logged, so logging never
 * interrupts the caller.
 */
package com.mellerex.ehome.front.log;

import com.mellerex.ehome.ehomeserver.module.pojo.log.USER_LOG_TYPE;
import com.mellerex.ehome.ehomeserver.module.pojo.log.UserOperation;
import com.mellerex.ehome.ehomeserver.module.service.IUserOperationService;
import com.mellerex.ehome.front.common.RequestUtil;

import java.util.Date;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class LogService {

	@Autowired
	IUserOperationService userOperationService;
	private Logger log = Logger.getLogger(LogService.class);

	/**
	 * 保存日志,不需要传request对象
	 * 
	 * @param logtype  日志类型：登录，注册，直播等众多类型
	 * @param operationDesc 操作描述 如果是登录，则填写IP地址等
	 * @param webUserId 用户ID
	 * @param operationIp 用户IP地址
	 * @param areaId 用户区域ID
	 * @param publicId 公众平台ID
	 */
	public void SaveLog(USER_LOG_TYPE logtype, String operationDesc,String webUserId,String operationIp,String areaId, String publicId){
		UserOperation param=new UserOperation();
		
		param.setOperationUid(UUID.randomUUID().toString());
		param.setWebUserId(webUserId);
		param.setBusinessDesc(logtype.getBusName());
		param.setBusinessCode(logtype.getBusCode());
		// Description is the type's label, a colon, then the caller's text, so label "X" with text
		// "y" is stored as "X:y".
		param.setOperationDesc(logtype.getName()+":"+operationDesc);
		// The operation code is the enum constant's name, not its display label.
		param.setOperationCode(logtype.name());
		param.setOperationIp(operationIp);
		param.setOperationTime(new Date());
		param.setAreaId(areaId);
		param.setPublicId(publicId);
		// A save failure is reduced to its message in the error log and not rethrown, so the
		// caller's flow continues.
		try{
			userOperationService.save(param);
		}catch(Exception e){
			log.error(e.getMessage());			
		}
	}
	
	/**
	 * 保存日志,需要传request对象
	 * 
	 * @param logtype  日志类型：登录，注册，直播等众多类型
	 * @param operationDesc 操作描述 如果是登录，则填写IP地址等
	 * @param request 本次请求，请求中包含用户的IP地址，用户ID，壳的区域ID和公众平台ID等信息
	 */
	public void SaveLog(USER_LOG_TYPE logtype, String operationDesc,HttpServletRequest request){
		UserOperation param=new UserOperation();
		param.setOperationUid(UUID.randomUUID().toString());
		// Needs a logged-in user and a current area on the request. These lookups sit outside the
		// try, so a null user or area throws before any save is attempted.
		param.setWebUserId(RequestUtil.getCurrentUser(request).getWebUserId());
		param.setOperationIp(RequestUtil.getIpAddr(request));
		param.setBusinessDesc(logtype.getBusName());
		param.setBusinessCode(logtype.getBusCode());
		param.setOperationDesc(logtype.getName()+":"+operationDesc);
		param.setOperationCode(logtype.name());
		param.setOperationTime(new Date());
		param.setAreaId(RequestUtil.getCurrentArea(request).getAreaId());
		param.setPublicId(RequestUtil.getCurrentArea(request).getPublicId());
		// Same rule as the other overload: a save failure is logged by message and swallowed.
		try{
			userOperationService.save(param);
		}catch(Exception e){
			log.error(e.getMessage());			
		}
	}
}
