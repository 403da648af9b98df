/*
 * Persists a pay log by handing it straight to the save method inherited from BaseServiceImpl,
 * typed to PayLog; no field is set or checked here.
 */
package com.mellerex.ehome.microwebsite.serviceext.pay.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.pay.PayLog;
import com.mellerex.ehome.microwebsite.serviceext.pay.IPayLogExtService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 交易日志ext 服务实现类
 *
 */
@Service
public class PayLogExtServiceImpl extends BaseServiceImpl<PayLog> implements IPayLogExtService {

	@Override
	public void savePayLog(PayLog payLog) {
		save(payLog);
	}

}
