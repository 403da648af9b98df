package com.mellerex.ehome.ehomefront.service.activity;

import com.mellerex.ehome.front.common.ServerResult;

import java.util.Map;

public interface IActivityPayService {
    
   
	ServerResult getPayInfo(Long activityId, String userId);

	ServerResult cancelPay(Long orderId, String userId);

	ServerResult getPrePayParam(Long orderId, String payType, String userId)
			throws Exception;

	Boolean callBakValidate(Map<String, String> requestParams)
			throws Exception;

}
