package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.pay.RefundRecord;
import com.mellerex.ehome.ehomeserver.module.service.IRefundRecordService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 退款记录表 服务实现类
 *
 */
@Service
public class RefundRecordServiceImpl extends BaseServiceImpl<RefundRecord> implements IRefundRecordService {

}
