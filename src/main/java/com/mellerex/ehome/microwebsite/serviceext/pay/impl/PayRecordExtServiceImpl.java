/*
 * Provides data access for pay records on top of the inherited BaseServiceImpl methods: lookup by
 * key, lookup by merchant serial through a query-by-example list, save and update.
 */
package com.mellerex.ehome.microwebsite.serviceext.pay.impl;

import java.util.List;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.pay.PayRecord;
import com.mellerex.ehome.microwebsite.serviceext.pay.IPayRecordExtService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 交易记录ext 服务实现类
 *
 */
@Service
public class PayRecordExtServiceImpl extends BaseServiceImpl<PayRecord> implements IPayRecordExtService {

	@Override
	public PayRecord getPayRecordById(Long payId) {
		return get(payId);
	}

	@Override
	public PayRecord getPayRecordBySerial(String sysSerials) {
		// Only the serial is set on the example, and the first row returned is used; when nothing
		// matches the result is null rather than an exception.
		PayRecord example = new PayRecord();
		example.setSysSerials(sysSerials);
		List<PayRecord> list = list(example, null);
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public void savePayRecord(PayRecord record) {
		save(record);
	}

	@Override
	public void updatePayRecord(PayRecord record) {
		update(record);
	}

}
