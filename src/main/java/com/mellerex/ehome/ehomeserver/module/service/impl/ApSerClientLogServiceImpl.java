/*
 * Service for interface call logs that inherits all behaviour from BaseServiceImpl except save,
 * which fills in a log id before persisting.
 */
package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.ApSerClientLog;
import com.mellerex.ehome.ehomeserver.module.service.IApSerClientLogService;
import com.mellerex.ehome.microwebsite.utils.IdUtil;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 接口调用日志表 服务实现类
 *
 */
@Service
public class ApSerClientLogServiceImpl extends BaseServiceImpl<ApSerClientLog> implements IApSerClientLogService {

	/** 未给主键时生成主键 */
	@Override
	public void save(ApSerClientLog t) {
		// Only a null id triggers generation, so any id the caller already set is kept and passed
		// on unchanged.
		if (t.getLogId() == null) {
			t.setLogId(IdUtil.generateId());
		}
		super.save(t);
	}
}
