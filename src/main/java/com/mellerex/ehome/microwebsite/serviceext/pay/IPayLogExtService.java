package com.mellerex.ehome.microwebsite.serviceext.pay;

import com.mellerex.ehome.ehomeserver.module.pojo.pay.PayLog;

/**
 * 交易日志ext服务类
 */
public interface IPayLogExtService {

	/** 保存交易日志 */
	public void savePayLog(PayLog payLog);

}
