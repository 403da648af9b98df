package com.mellerex.ehome.microwebsite.serviceext.login;

import com.mellerex.ehome.ehomeserver.module.pojo.member.WebUser;
import com.mellerex.ehome.ehomeserver.module.pojo.member.WebUserBind;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.login.WebIdentifyingcExt;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.khala.core.api.IBaseService;

import java.util.Map;

/**
 * 用户信息ext服务类
 */
public interface IWebUserExtService extends IBaseService<WebUserExt> {

	/** 根据用户标识获取用户(含账户) */
	public WebUserExt getById(String webUserId);

	/** 记录登录历史 */
	public void history(String userAgent, String ip, String webUserId, String loginType);

	/** 根据第三方平台openid获取用户 */
	public WebUserExt getUserByThridOpneid(String openid, Map<String, Object> param, String thirdPlat);

	/** 根据微信openid获取用户 */
	public WebUserExt getUserByOpneid(String openid, Map<String, Object> param);

	/** 根据手机号码获取用户 */
	public WebUserExt getUserBymobile(String mobile);

	/** 手机号码密码登录 */
	public DubboResult<WebUserExt> LoginUser(WebUserExt user, Map<String, String> param);

	/** 根据手机号码锁定账户 */
	public void LockBymobile(String mobile);

	/** 注册用户(可同时绑定第三方账号) */
	public DubboResult<WebUserExt> Createuser(WebUserExt user, WebUserBind bind, Map<String, String> param);

	/** 校验验证码绑定手机 */
	public DubboResult<WebIdentifyingcExt> BingPhone(String ip, String mobile, String identifyingCode);

	/** 通过验证码重置密码 */
	public DubboResult<WebUserExt> resetpsd(String mobile, String identifyingCode, String password, Map<String, String> param);

	/** 第三方账号绑定已有手机账号 */
	public DubboResult<WebUserExt> ThirdBindAccount(String mobile, WebUserBind bind, Map<String, String> param);

	/** 验证码注册用户 */
	public WebUserExt identifyingCreateUser(Map<String, String> param, Map<String, String> wxInfo);

	/** 接口创建会员 */
	public DubboResult<WebUser> createUserByApi(String mobile, String nickName, String sex, String apiUserCode);

	/** 接口修改会员 */
	public DubboResult<WebUser> updateUserByApi(String mobile, String nickName, String sex, String apiUserCode, String memberId);

	/** 接口查询会员 */
	public DubboResult<WebUser> findUserByApi(String memberId, String mobile, String openId);

	/** 更新用户信息 */
	public void UpdateUser(WebUserExt user);

	/** 修改手机号码 */
	public DubboResult<WebUserExt> ChangePhone(WebUserExt user, String ip, String mobile, String identifyingCode);

	/** 修改密码 */
	public DubboResult<WebUserExt> ModifyPsd(WebUserExt user, String oldPassword, String newPassword);

}
