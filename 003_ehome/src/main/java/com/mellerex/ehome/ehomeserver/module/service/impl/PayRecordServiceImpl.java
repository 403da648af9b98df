package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.pay.PayRecord;
import com.mellerex.ehome.ehomeserver.module.service.IPayRecordService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 交易记录表 服务实现类
 *
 */
@Service
public class PayRecordServiceImpl extends BaseServiceImpl<PayRecord> implements IPayRecordService {

}
