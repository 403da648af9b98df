/*
 * Base for the API controllers: turns result objects into JSON or JSONP text and reads the
 * caller's account code from the Authorization header. Both methods use the current thread's
 * request and response held by ActionUtils.
 */
package com.mellerex.ehome.front.api;

import com.mellerex.khala.common.utils.crypt.Base64;
import com.mellerex.khala.common.utils.json.JSONUtils;
import com.mellerex.khala.core.controller.pub.action.SimpleController;
import com.mellerex.khala.core.controller.utils.ActionUtils;
import com.poson.common.util2.StringUtil;

public abstract class BaseExtController<T> extends SimpleController {

	/**
	 * 
	 * 输出文本到页面
	 * 
	 * @param obj
	 *            对象
	 * 
	 */

	public String getJsonPString(Object obj) {

		ActionUtils.reponse.get()
				.setContentType("text/plain;charset=UTF-8");

		String callback = ActionUtils.request.get().getParameter("callback");

		// 回调名只允许标识符字符，否则按普通JSON输出
		if (StringUtil.isEmpty(callback) || !callback.matches("[A-Za-z0-9_$.]+")) {
			return JSONUtils.objectToDateFormatJson(obj);
		} else {
			// Example: callback=cb and an object serialized as {"a":1} give cb({"a":1}).
			return callback + "(" + JSONUtils.objectToDateFormatJson(obj) + ")";
		}
	}

	public String getAccontCode() {
		String Authorization = ActionUtils.request
				.get().getHeader("Authorization");

		// BASE64解密
		byte[] AuthorizationByte = Base64.decode(Authorization);
		// 将字节数组转化成字符串
		Authorization = new String(AuthorizationByte);
		String[] AuthorizationByteArray = Authorization.split(":");
		String userCode = "";
		// The decoded header must split into exactly two colon-separated parts: user:secret gives
		// user, while a:b:c or a value without a colon gives an empty code.
		if (AuthorizationByteArray != null && AuthorizationByteArray.length == 2) {
			userCode = AuthorizationByteArray[0];
		}
		return userCode;
	}
}
