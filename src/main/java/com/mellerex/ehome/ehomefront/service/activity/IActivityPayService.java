/*
 * Declares activity payment steps keyed by enrollment or payment id and user: pay info,
 * cancellation, prepay parameters with client IP, and callback validation.
 */
package com.mellerex.ehome.ehomefront.service.activity;

import com.mellerex.ehome.front.common.ServerResult;

import java.util.Map;

public interface IActivityPayService {
    
   
	ServerResult getPayInfo(Long enrollId, String userId);

	ServerResult cancelPay(Long payId, String userId);

	ServerResult getPrePayParam(Long enrollId, String userId, String ip)
			throws Exception;

	Boolean callBackValidate(Map<String, String> requestParams)
			throws Exception;

}
