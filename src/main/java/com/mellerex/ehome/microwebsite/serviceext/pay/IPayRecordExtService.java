package com.mellerex.ehome.microwebsite.serviceext.pay;

import com.mellerex.ehome.ehomeserver.module.pojo.pay.PayRecord;

/**
 * 交易记录ext服务类
 */
public interface IPayRecordExtService {

	/** 根据交易标识获取交易记录 */
	public PayRecord getPayRecordById(Long payId);

	/** 根据商户订单号获取交易记录 */
	public PayRecord getPayRecordBySerial(String sysSerials);

	/** 保存交易记录 */
	public void savePayRecord(PayRecord record);

	/** 修改交易记录 */
	public void updatePayRecord(PayRecord record);

}
