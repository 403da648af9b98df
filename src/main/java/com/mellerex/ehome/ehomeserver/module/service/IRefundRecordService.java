package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.pay.RefundRecord;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 退款记录表 服务类
 *
 */
public interface IRefundRecordService extends IBaseService<RefundRecord> {

}
