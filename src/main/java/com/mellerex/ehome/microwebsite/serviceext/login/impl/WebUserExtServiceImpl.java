/*
 * Manages web members. It looks users up by id, mobile or third-party openid, handles password
 * login and registration, binds phones, changes passwords and phones, and serves create, update
 * and find calls for external APIs. Every get goes through withAccount, so returned users carry
 * their first account row. Flows guarded by an SMS code call checkCode, which consumes the newest
 * matching unused code. Changes are logged through operation or history. New users are always
 * written by createUser, which saves an account alongside.
 */
package com.mellerex.ehome.microwebsite.serviceext.login.impl;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.member.UserLoginHistory;
import com.mellerex.ehome.ehomeserver.module.pojo.member.WebAccount;
import com.mellerex.ehome.ehomeserver.module.pojo.member.WebAccountOperation;
import com.mellerex.ehome.ehomeserver.module.pojo.member.WebIdentifyingc;
import com.mellerex.ehome.ehomeserver.module.pojo.member.WebUser;
import com.mellerex.ehome.ehomeserver.module.pojo.member.WebUserBind;
import com.mellerex.ehome.ehomeserver.module.service.IUserLoginHistoryService;
import com.mellerex.ehome.ehomeserver.module.service.IWebAccountOperationService;
import com.mellerex.ehome.ehomeserver.module.service.IWebAccountService;
import com.mellerex.ehome.ehomeserver.module.service.IWebIdentifyingcService;
import com.mellerex.ehome.ehomeserver.module.service.IWebUserBindService;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.help.UserAgentUtil;
import com.mellerex.ehome.microwebsite.pojoext.login.WebIdentifyingcExt;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.common.ConstantParam;
import com.mellerex.ehome.microwebsite.serviceext.login.IWebUserExtService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 用户信息ext 服务实现类
 *
 */
@Service
public class WebUserExtServiceImpl extends BaseServiceImpl<WebUserExt> implements IWebUserExtService {

	/** 有效的第三方绑定状态 */
	private static final String BIND_STATUS = "1";

	@Autowired
	IWebAccountService webAccountService;
	@Autowired
	IWebUserBindService webUserBindService;
	@Autowired
	IWebIdentifyingcService webIdentifyingcService;
	@Autowired
	IWebAccountOperationService webAccountOperationService;
	@Autowired
	IUserLoginHistoryService userLoginHistoryService;

	@Override
	public WebUserExt get(Serializable id) {
		// Overriding get makes every lookup by id, including those inside this class, attach the
		// account. super.get is used where only the user row is needed.
		return withAccount(super.get(id));
	}

	public WebUserExt getById(String webUserId) {
		return get(webUserId);
	}

	public void history(String userAgent, String ip, String webUserId, String loginType) {
		UserLoginHistory bean = new UserLoginHistory();
		bean.setLoginHisUid(UUID.randomUUID().toString());
		bean.setWebUserId(webUserId);
		bean.setLoginType(loginType);
		bean.setLoginTime(new Date());
		bean.setLoginIp(ip);
		if (userAgent != null) {
			// Each field is cut to its column length (50, 30 and 300 characters). A null user
			// agent leaves all three fields unset.
			bean.setLoginSystem(cut(UserAgentUtil.getOperatingSystem(userAgent), 50));
			bean.setLoginBrowser(cut(UserAgentUtil.getBrowser(userAgent), 30));
			bean.setLoginUserAgent(cut(userAgent, 300));
		}
		userLoginHistoryService.save(bean);
	}

	public WebUserExt getUserByThridOpneid(String openid, Map<String, Object> param, String thirdPlat) {
		// A null or empty openid returns null without querying bindings.
		if (openid == null || "".equals(openid)) {
			return null;
		}
		WebUserBind bind = new WebUserBind();
		bind.setThirdPlat(thirdPlat);
		bind.setThirdPlatId(openid);
		bind.setStatus(BIND_STATUS);
		// Only bindings for this platform with status "1" count. When several match, the user of
		// the first binding is returned.
		List<WebUserBind> list = webUserBindService.list(bind, null);
		return list.isEmpty() ? null : get(list.get(0).getWebUserId());
	}

	public WebUserExt getUserByOpneid(String openid, Map<String, Object> param) {
		WebUserExt user = getUserByThridOpneid(openid, param, "WEIXIN");
		// Login history is written only when a user is found and param is supplied. It reads the
		// keys "user_agent" and "identifyingIp".
		if (user != null && param != null) {
			history((String) param.get("user_agent"), (String) param.get("identifyingIp"), user.getWebUserId(), "WEIXIN");
		}
		return user;
	}

	public WebUserExt getUserBymobile(String mobile) {
		WebUserExt param = new WebUserExt();
		param.setMobile(mobile);
		List<WebUserExt> list = list(param, null);
		// The first user with that mobile is returned, with its account attached.
		return list.isEmpty() ? null : withAccount(list.get(0));
	}

	public DubboResult<WebUserExt> LoginUser(WebUserExt user, Map<String, String> param) {
		DubboResult<WebUserExt> result = new DubboResult<WebUserExt>();
		WebUserExt bean = new WebUserExt();
		bean.setMobile(user.getMobile());
		bean.setPwd(user.getPwd());
		// Mobile and password are matched together, so an unknown mobile and a wrong password both
		// give the same "密码错误" failure.
		List<WebUserExt> list = list(bean, null);
		if (list.isEmpty()) {
			result.setFailResult("密码错误");
			return result;
		}
		bean = withAccount(list.get(0));
		// param is read without a null check, so callers must pass a map holding "user_agent" and
		// "identifyingIp".
		history(param.get("user_agent"), param.get("identifyingIp"), bean.getWebUserId(), "PASSWORD");
		result.setT(bean);
		result.setSucResult();
		return result;
	}

	public void LockBymobile(String mobile) {
		WebUserExt user = getUserBymobile(mobile);
		// A missing user or missing account ends the call silently.
		if (user == null || user.getAccount() == null) {
			return;
		}
		WebAccount account = new WebAccount();
		// Only the account id and status "0" are set on the update bean; createUser writes "1" for
		// a new account.
		account.setAccountId(user.getAccount().getAccountId());
		account.setAccountStatus("0");
		webAccountService.update(account);
		// Logged with a null ip.
		operation(user.getWebUserId(), ConstantParam.UserOperation_LOCK, null);
	}

	public DubboResult<WebUserExt> Createuser(WebUserExt user, WebUserBind bind, Map<String, String> param) {
		DubboResult<WebUserExt> result = new DubboResult<WebUserExt>();
		// A duplicate mobile is refused before anything is written.
		if (getUserBymobile(user.getMobile()) != null) {
			result.setFailResult("该号码已注册");
			return result;
		}
		createUser(user);
		if (bind != null) {
			// The bind is saved as passed in. ThirdBindAccount, by contrast, fills in the id,
			// user, status and dates itself.
			webUserBindService.save(bind);
		}
		// Reloading through get returns the stored user with its new account attached.
		result.setT(get(user.getWebUserId()));
		result.setSucResult();
		return result;
	}

	public DubboResult<WebIdentifyingcExt> BingPhone(String ip, String mobile, String identifyingCode) {
		DubboResult<WebIdentifyingcExt> result = new DubboResult<WebIdentifyingcExt>();
		// The code is consumed even when the number turns out to be already registered.
		if (!checkCode(mobile, identifyingCode)) {
			result.setFailResult("验证码错误或已失效");
			return result;
		}
		WebIdentifyingcExt bean = new WebIdentifyingcExt();
		bean.setMobile(mobile);
		result.setT(bean);
		if (getUserBymobile(mobile) != null) {
			// A registered number gives result code "ReBind" instead of success, while T still
			// carries the mobile.
			result.setResultCode("ReBind");
			result.setResuleReason("该号码已注册，请直接登录");
		} else {
			result.setSucResult();
		}
		return result;
	}

	public DubboResult<WebUserExt> resetpsd(String mobile, String identifyingCode, String password, Map<String, String> param) {
		DubboResult<WebUserExt> result = new DubboResult<WebUserExt>();
		WebUserExt user = getUserBymobile(mobile);
		// The account check runs before checkCode, so an unknown mobile does not use up its code.
		if (user == null) {
			result.setFailResult("账号不存在");
			return result;
		}
		if (!checkCode(mobile, identifyingCode)) {
			result.setFailResult("验证码错误或已失效");
			return result;
		}
		WebUserExt bean = new WebUserExt();
		bean.setWebUserId(user.getWebUserId());
		bean.setPwd(password);
		update(bean);
		// param must be non-null here, because the ip is read from it.
		operation(user.getWebUserId(), ConstantParam.UserOperation_RESET_PSD, param.get("identifyingIp"));
		result.setT(get(user.getWebUserId()));
		result.setSucResult();
		return result;
	}

	public DubboResult<WebUserExt> ThirdBindAccount(String mobile, WebUserBind bind, Map<String, String> param) {
		DubboResult<WebUserExt> result = new DubboResult<WebUserExt>();
		WebUserExt user = getUserBymobile(mobile);
		if (user == null) {
			result.setFailResult("账号不存在");
			return result;
		}
		// The binding gets a new id, status "1", and the user as both owner and creator,
		// overwriting anything the caller set in those fields.
		bind.setId(UUID.randomUUID().toString());
		bind.setWebUserId(user.getWebUserId());
		bind.setStatus(BIND_STATUS);
		bind.setCreateDate(new Date());
		bind.setCreateStaffId(user.getWebUserId());
		webUserBindService.save(bind);
		result.setT(user);
		result.setSucResult();
		return result;
	}

	public WebUserExt identifyingCreateUser(Map<String, String> param, Map<String, String> wxInfo) {
		String mobile = param.get("mobile");
		// If the code fails, null is returned. If the mobile is already registered, that user is
		// returned without creating anything, although the code has already been consumed.
		if (!checkCode(mobile, param.get("identifyingCode"))) {
			return null;
		}
		WebUserExt user = getUserBymobile(mobile);
		if (user != null) {
			return user;
		}
		user = new WebUserExt();
		user.setWebUserId(UUID.randomUUID().toString());
		user.setMobile(mobile);
		// The defaults are sex "0" and status "0". wxInfo then overwrites nickname, head image and
		// sex, so a wxInfo without "sex" leaves sex null.
		user.setSex("0");
		user.setStatus("0");
		user.setCreateStaffId(user.getWebUserId());
		if (wxInfo != null) {
			user.setNickName(wxInfo.get("nickname"));
			user.setHeadUrl(wxInfo.get("headimgurl"));
			user.setSex(wxInfo.get("sex"));
		}
		createUser(user);
		// Binding goes through ThirdBindAccount, which finds the user by mobile, so it must run
		// after createUser has saved the row.
		if (wxInfo != null && wxInfo.get("openid") != null) {
			WebUserBind bind = new WebUserBind();
			bind.setThirdPlat("WEIXIN");
			bind.setThirdPlatId(wxInfo.get("openid"));
			bind.setThirdPlatUuid(wxInfo.get("unionid"));
			ThirdBindAccount(mobile, bind, param);
		}
		return get(user.getWebUserId());
	}

	public DubboResult<WebUser> createUserByApi(String mobile, String nickName, String sex, String apiUserCode) {
		DubboResult<WebUser> result = new DubboResult<WebUser>();
		try {
			WebUserExt user = getUserBymobile(mobile);
			if (user != null) {
				// Result code "1" returns the existing user for that mobile, "0" means a user was
				// created, and any exception becomes "500" with its message.
				result.setResultCode("1");
				result.setT(user);
				return result;
			}
			user = new WebUserExt();
			user.setWebUserId(UUID.randomUUID().toString());
			user.setMobile(mobile);
			user.setNickName(nickName);
			user.setSex(sex);
			user.setStatus("0");
			user.setCreateStaffId(apiUserCode);
			createUser(user);
			result.setResultCode("0");
			result.setT(user);
		} catch (Exception e) {
			result.setResultCode("500");
			result.setResuleReason(e.getMessage());
		}
		return result;
	}

	public DubboResult<WebUser> updateUserByApi(String mobile, String nickName, String sex, String apiUserCode, String memberId) {
		DubboResult<WebUser> result = new DubboResult<WebUser>();
		try {
			// Result codes: "2" when the member does not exist, "1" when the mobile belongs to
			// another member, "0" after the update. For example, memberId A with a mobile owned by
			// member B gives "1". An empty mobile skips the clash check.
			if (super.get(memberId) == null) {
				result.setResultCode("2");
				return result;
			}
			WebUserExt other = mobile == null || "".equals(mobile) ? null : getUserBymobile(mobile);
			if (other != null && !memberId.equals(other.getWebUserId())) {
				result.setResultCode("1");
				return result;
			}
			WebUserExt bean = new WebUserExt();
			bean.setWebUserId(memberId);
			bean.setMobile(mobile);
			bean.setNickName(nickName);
			bean.setSex(sex);
			update(bean);
			result.setResultCode("0");
		} catch (Exception e) {
			result.setResultCode("500");
			result.setResuleReason(e.getMessage());
		}
		return result;
	}

	public DubboResult<WebUser> findUserByApi(String memberId, String mobile, String openId) {
		DubboResult<WebUser> result = new DubboResult<WebUser>();
		// Lookup priority is memberId, then mobile, then WeChat openid. When all three are empty,
		// the result is a success carrying a null user, because getUserByThridOpneid returns null
		// for a null or empty openid.
		if (memberId != null && !"".equals(memberId)) {
			result.setT(get(memberId));
		} else if (mobile != null && !"".equals(mobile)) {
			result.setT(getUserBymobile(mobile));
		} else {
			result.setT(getUserByThridOpneid(openId, null, "WEIXIN"));
		}
		result.setSucResult();
		return result;
	}

	public void UpdateUser(WebUserExt user) {
		// 只更新昵称、性别、头像(session中的用户可能来自缓存，其余字段不可信)
		WebUserExt bean = new WebUserExt();
		bean.setWebUserId(user.getWebUserId());
		bean.setNickName(user.getNickName());
		bean.setSex(user.getSex());
		bean.setHeadUrl(user.getHeadUrl());
		update(bean);
	}

	public DubboResult<WebUserExt> ChangePhone(WebUserExt user, String ip, String mobile, String identifyingCode) {
		DubboResult<WebUserExt> result = new DubboResult<WebUserExt>();
		// Checking availability before checkCode keeps a taken number from using up the code.
		if (getUserBymobile(mobile) != null) {
			result.setFailResult("该号码已被使用");
			return result;
		}
		if (!checkCode(mobile, identifyingCode)) {
			result.setFailResult("验证码错误或已失效");
			return result;
		}
		WebUserExt bean = new WebUserExt();
		bean.setWebUserId(user.getWebUserId());
		bean.setMobile(mobile);
		update(bean);
		operation(user.getWebUserId(), ConstantParam.UserOperation_RESET_PHONE, ip);
		result.setT(get(user.getWebUserId()));
		result.setSucResult();
		return result;
	}

	public DubboResult<WebUserExt> ModifyPsd(WebUserExt user, String oldPassword, String newPassword) {
		DubboResult<WebUserExt> result = new DubboResult<WebUserExt>();
		// super.get reads the user row without the account lookup. oldPassword must be non-null,
		// since equals is called on it.
		WebUserExt db = super.get(user.getWebUserId());
		if (db == null || !oldPassword.equals(db.getPwd())) {
			result.setFailResult("原密码错误");
			return result;
		}
		WebUserExt bean = new WebUserExt();
		bean.setWebUserId(user.getWebUserId());
		bean.setPwd(newPassword);
		update(bean);
		operation(user.getWebUserId(), ConstantParam.UserOperation_MODIFY_PSD, null);
		result.setT(get(user.getWebUserId()));
		result.setSucResult();
		return result;
	}

	/** 附上用户账户 */
	private WebUserExt withAccount(WebUserExt user) {
		if (user != null) {
			WebAccount param = new WebAccount();
			param.setWebUserId(user.getWebUserId());
			List<WebAccount> list = webAccountService.list(param, null);
			// Only the first account is attached; if none is found the account is set to null. A
			// null user passes straight through.
			user.setAccount(list.isEmpty() ? null : list.get(0));
		}
		return user;
	}

	/** 新增用户及其账户 */
	private void createUser(WebUserExt user) {
		// A create date already set by the caller is kept; otherwise the current time is used.
		if (user.getCreateDate() == null) {
			user.setCreateDate(new Date());
		}
		save(user);
		WebAccount account = new WebAccount();
		account.setAccountId(UUID.randomUUID().toString());
		account.setWebUserId(user.getWebUserId());
		// New accounts start with status "1" and 0 cumulative integral.
		account.setAccountStatus("1");
		account.setIntegralCumulative(0);
		webAccountService.save(account);
	}

	/** 校验验证码(最近一条未使用且未失效的)，通过则置为已使用 */
	private boolean checkCode(String mobile, String identifyingCode) {
		WebIdentifyingc param = new WebIdentifyingc();
		param.setMobile(mobile);
		param.setIdentifyingCode(identifyingCode);
		param.setIsIdentifying("0");
		// Only the newest matching record by SEND_TIME is judged, so an older unused copy of the
		// same code is ignored.
		param.setOrderCondition(" order by SEND_TIME desc");
		List<WebIdentifyingc> list = webIdentifyingcService.list(param, null);
		// The code is valid only while now is strictly before InvalidTime, so it fails at exactly
		// the expiry instant. Once it passes, its flag becomes "1" and the same code cannot pass a
		// second time.
		if (list.isEmpty() || !new Date().before(list.get(0).getInvalidTime())) {
			return false;
		}
		WebIdentifyingc bean = new WebIdentifyingc();
		bean.setIdentifyingUid(list.get(0).getIdentifyingUid());
		bean.setIsIdentifying("1");
		webIdentifyingcService.update(bean);
		return true;
	}

	/** 记录账户操作 */
	private void operation(String webUserId, String type, String ip) {
		WebAccountOperation bean = new WebAccountOperation();
		bean.setOperationId(UUID.randomUUID().toString());
		bean.setWebUserId(webUserId);
		bean.setOperationType(type);
		bean.setOperationIp(ip);
		bean.setOperationTime(new Date());
		// ip may be null, as in the calls from LockBymobile and ModifyPsd.
		webAccountOperationService.save(bean);
	}

	private static String cut(String s, int len) {
		// Null passes through unchanged. A 350-character string with len 300 keeps its first 300
		// characters.
		return s == null || s.length() <= len ? s : s.substring(0, len);
	}
}
