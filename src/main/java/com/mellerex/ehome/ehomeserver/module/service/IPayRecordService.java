package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.pay.PayRecord;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 交易记录表 服务类
 *
 */
public interface IPayRecordService extends IBaseService<PayRecord> {

}
