/*
 * JSON API for back-office users; each endpoint parses the raw request body with fastjson and
 * answers with a CommonResult through getJsonPString. auth checks the login name and password
 * against active SysUser rows and closes the user's open IOS and ANDROID online records as repeat
 * logins. It then opens a new SysOnlineLog and returns its id as login_id. logincheck takes that
 * login_id and reports whether the session is still active or how it ended. modifypwd verifies the
 * old password, stores the new one and writes a PA_USELOG entry.
 */
package com.mellerex.ehome.front.api;

import com.alibaba.fastjson.JSONObject;
import com.mellerex.ehome.ehomeserver.module.pojo.PaUselog;
import com.mellerex.ehome.ehomeserver.module.pojo.SysOnlineLog;
import com.mellerex.ehome.ehomeserver.module.pojo.SysUser;
import com.mellerex.ehome.ehomeserver.module.service.IPaUselogService;
import com.mellerex.ehome.ehomeserver.module.service.ISysOnlineLogService;
import com.mellerex.ehome.ehomeserver.module.service.ISysUserService;
import com.mellerex.ehome.front.api.annotation.LogMethod;
import com.mellerex.ehome.front.api.pojo.ApiCodeConstantParam;
import com.mellerex.ehome.microwebsite.utils.DateTimeKit;
import com.mellerex.ehome.microwebsite.utils.IdUtil;
import com.mellerex.khala.core.controller.common.CommonResult;
import com.poson.common.util2.StringUtil;

import java.util.Date;
import java.util.List;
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

@Controller
@RequestMapping(value = "/api/omsuser")
public class OmsuserController extends BaseExtController {

	private Logger log = Logger.getLogger(OmsuserController.class);

	@Autowired
	ISysUserService sysUserServiceImpl;

	@Autowired
	ISysOnlineLogService sysOnlineLogServiceImpl;

	@Autowired
	IPaUselogService paUselogServiceImpl;

	@RequestMapping(value = "/auth", method = { RequestMethod.GET,
			RequestMethod.POST }, produces = "application/json;charset=utf-8")
	public @ResponseBody
	@LogMethod
	String auth(@RequestBody String requestBody, HttpServletRequest request,
			HttpServletResponse response) {

		CommonResult result = new CommonResult();

		try {
			JSONObject jsStr = JSONObject.parseObject(requestBody);
			// A null parse result is answered the same way as a missing login_name.
			if (jsStr == null
					|| StringUtil.isEmpty(jsStr.getString("login_name"))) {
				result.setResultCode(ApiCodeConstantParam.OMS_LOGINNAME_EMPTY);
				result.setResultMsg(ApiCodeConstantParam.OMS_LOGINNAME_EMPTY_DESC);
				return getJsonPString(result);
			}
			String loginName = jsStr.getString("login_name");
			// The caller's account code comes from the Authorization header and is recorded as the
			// operator and as the new session's sys_code.
			String accountCode = this.getAccontCode();

			SysUser user = new SysUser();
			user.setLoginName(loginName);
			// Only users with status 1 are matched; if several share the login name, the first row
			// returned is used.
			user.setStatus("1");

			List<SysUser> userList = sysUserServiceImpl.list(user, null);
			if (userList == null || userList.size() <= 0) {
				result.setResultCode(ApiCodeConstantParam.OMS_STAFF_NOTEXIT);
				result.setResultMsg(ApiCodeConstantParam.OMS_STAFF_NOTEXIT_DESC);
				return getJsonPString(result);
			}
			SysUser sysUser = userList.get(0);

			// The stored password must equal pwd exactly; a missing pwd never matches and gets
			// OMS_PWD_ERROR.
			if (!sysUser.getLoginPassword().equals(jsStr.getString("pwd"))) {

				result.setResultCode(ApiCodeConstantParam.OMS_PWD_ERROR);
				result.setResultMsg(ApiCodeConstantParam.OMS_PWD_ERROR_DESC);
				return getJsonPString(result);
			}

			SysOnlineLog sysOnlineLog = new SysOnlineLog();
			sysOnlineLog.setLoginName(loginName);
			sysOnlineLog.setStatus("1");
			// The extra SQL condition limits the closing step to open sessions whose sys_code is
			// IOS or ANDROID.
			sysOnlineLog
					.setExtraCondition(" (sys_code='IOS' or sys_code='ANDROID') ");
			List<SysOnlineLog> sysOnlineLogList = sysOnlineLogServiceImpl.list(
					sysOnlineLog, null);
			for (SysOnlineLog onlineLog : sysOnlineLogList) {
				onlineLog.setStatus("0");
				// Off type 3 is what logincheck later reports as status 3.
				onlineLog.setOffType("3");// 重复登陆下线
				onlineLog.setOperDate(new Date());
				onlineLog.setOperStaffId(accountCode);
				onlineLog.setUpdateDate(new Date());
				sysOnlineLogServiceImpl.update(onlineLog);
			}

			// This id is both the new record's key and the login_id returned to the client, which
			// logincheck uses to find the record.
			String id = IdUtil.generateId();
			SysOnlineLog onlineLogNew = new SysOnlineLog();
			onlineLogNew.setId(id);
			onlineLogNew.setLoginName(loginName);
			Date loginTime = new Date();
			// Fourteen-digit timestamp returned as login_time, taken from the same instant as the
			// stored login date.
			String timep = DateTimeKit.format(loginTime, "yyyyMMddHHmmss");
			onlineLogNew.setLoginDate(loginTime);
			onlineLogNew.setIp(utils.getClientIp());
			// The client's Device_id is kept in the session id column.
			onlineLogNew.setSessionId(jsStr.getString("Device_id"));
			onlineLogNew.setStatus("1");
			onlineLogNew.setSysCode(accountCode);
			onlineLogNew.setUserName(sysUser.getLoginName());
			onlineLogNew.setUpdateDate(new Date());
			sysOnlineLogServiceImpl.save(onlineLogNew);

			// 成功的处理，返回信息
			result.setResultCode(ApiCodeConstantParam.SUCCESS);
			result.setResultMsg(ApiCodeConstantParam.SUCCESS_DESC);
			Map map = new HashedMap();
			map.put("login_name", jsStr.getString("login_name"));
			map.put("login_id", id);
			map.put("login_time", timep);
			result.setData(map);
		} catch (Exception e) {
			// Any exception, including malformed JSON in the body, ends here; it is logged and the
			// client gets only the SYSTEM_ERROR code.
			log.error(e.getMessage(), e);
			result.setResultCode(ApiCodeConstantParam.SYSTEM_ERROR);
			result.setResultMsg(ApiCodeConstantParam.SYSTEM_ERROR_DESC);
		}
		return getJsonPString(result);
	}

	@RequestMapping(value = "/modifypwd", method = { RequestMethod.GET,
			RequestMethod.POST }, produces = "application/json;charset=utf-8")
	public @ResponseBody
	@LogMethod
	String modifypwd(@RequestBody String requestBody,
			HttpServletRequest request, HttpServletResponse response) {
		CommonResult result = new CommonResult();
		try {
			JSONObject jsStr = JSONObject.parseObject(requestBody);
			if (jsStr == null
					|| StringUtil.isEmpty(jsStr.getString("login_name"))) {
				result.setResultCode(ApiCodeConstantParam.OMS_LOGINNAME_EMPTY);
				result.setResultMsg(ApiCodeConstantParam.OMS_LOGINNAME_EMPTY_DESC);
				return getJsonPString(result);
			}

			String loginName = jsStr.getString("login_name");
			String oldPwd = jsStr.getString("old_pwd");
			String newPwd = jsStr.getString("new_pwd");
			String accountCode = this.getAccontCode();

			SysUser user = new SysUser();
			user.setLoginName(loginName);
			user.setStatus("1");

			List<SysUser> userList = sysUserServiceImpl.list(user, null);
			// Same active-user lookup as auth; the first matching row is the one updated.
			if (userList == null || userList.size() <= 0) {
				result.setResultCode(ApiCodeConstantParam.OMS_STAFF_NOTEXIT);
				result.setResultMsg(ApiCodeConstantParam.OMS_STAFF_NOTEXIT_DESC);
				return getJsonPString(result);
			}
			SysUser sysUser = userList.get(0);

			// old_pwd must equal the stored password exactly before the new one is written.
			if (!sysUser.getLoginPassword().equals(oldPwd)) {
				result.setResultCode(ApiCodeConstantParam.OMS_PWD_ERROR);
				result.setResultMsg(ApiCodeConstantParam.OMS_PWD_ERROR_DESC);
				return getJsonPString(result);
			}

			sysUser.setLoginPassword(newPwd);
			// Writes back the user row as read, with only the password changed.
			sysUserServiceImpl.update(sysUser);

			// 添加PA_USELOG
			PaUselog useLog = new PaUselog();
			// SYS and STAFF_MODPWD classify the entry; the operator is the account code from the
			// Authorization header.
			useLog.setBusiType("SYS");
			useLog.setBusiName("系统管理");
			useLog.setPaOperType("STAFF_MODPWD");
			useLog.setPaOper("修改密码");
			// 不记录密码明文
			useLog.setOperDesc("旧密码:******;新密码:******");
			useLog.setCreateStaffId(accountCode);
			useLog.setCreateDate(new Date());
			paUselogServiceImpl.save(useLog);

			// 成功的处理,返回信息
			result.setResultCode(ApiCodeConstantParam.SUCCESS);
			result.setResultMsg(ApiCodeConstantParam.SUCCESS_DESC);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			result.setResultCode(ApiCodeConstantParam.SYSTEM_ERROR);
			result.setResultMsg(ApiCodeConstantParam.SYSTEM_ERROR_DESC);
		}
		return getJsonPString(result);
	}

	@RequestMapping(value = "/logincheck", method = { RequestMethod.GET,
			RequestMethod.POST }, produces = "application/json;charset=utf-8")
	public @ResponseBody
	@LogMethod
	String logincheck(@RequestBody String requestBody,
			HttpServletRequest request, HttpServletResponse response) {
		CommonResult result = new CommonResult();
		try {
			JSONObject jsStr = JSONObject.parseObject(requestBody);
			if (jsStr == null
					|| StringUtil.isEmpty(jsStr.getString("login_id"))) {
				result.setResultCode(ApiCodeConstantParam.OMS_LOGINID_EMPTY);
				result.setResultMsg(ApiCodeConstantParam.OMS_LOGINID_EMPTY_DESC);
				return getJsonPString(result);
			}

			String loginId = jsStr.getString("login_id");
			this.getAccontCode();
			Map map = new HashedMap();
			SysOnlineLog sysOnlineLog = sysOnlineLogServiceImpl
					.get(loginId);
			// An id with no SysOnlineLog row gets OMS_LOGINID_ERROR instead of a status.
			if (sysOnlineLog == null) {
				result.setResultCode(ApiCodeConstantParam.OMS_LOGINID_ERROR);
				result.setResultMsg(ApiCodeConstantParam.OMS_LOGINID_ERROR_DESC);
				return getJsonPString(result);
			}
			// Off type is checked before status, so a closed session reports its off type 1, 2 or
			// 3, and 0 is reported only when no off type matches and status is 1. Example: status
			// 0 with off type 3 gives 3. A row that matches none of these leaves status absent but
			// still returns SUCCESS.
			if ("1".equals(sysOnlineLog.getOffType())) {
				map.put("status", "1");
			} else if ("2".equals(sysOnlineLog.getOffType())) {
				map.put("status", "2");
			} else if ("3".equals(sysOnlineLog.getOffType())) {// 重复登陆
				map.put("status", "3");
			} else if ("1".equals(sysOnlineLog.getStatus())) {// 登录成功
				map.put("status", "0");
			}
			result.setData(map);
			result.setResultCode(ApiCodeConstantParam.SUCCESS);
			result.setResultMsg(ApiCodeConstantParam.SUCCESS_DESC);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			result.setResultCode(ApiCodeConstantParam.SYSTEM_ERROR);
			result.setResultMsg(ApiCodeConstantParam.SYSTEM_ERROR_DESC);
		}
		return getJsonPString(result);
	}
}
