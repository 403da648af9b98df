/*
 * Service for operation logs that keeps the BaseServiceImpl behaviour and overrides save so that a
 * log without an id gets one first.
 */
package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.PaUselog;
import com.mellerex.ehome.ehomeserver.module.service.IPaUselogService;
import com.mellerex.ehome.microwebsite.utils.IdUtil;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 操作日志表 服务实现类
 *
 */
@Service
public class PaUselogServiceImpl extends BaseServiceImpl<PaUselog> implements IPaUselogService {

	/** 未给主键时生成主键 */
	@Override
	public void save(PaUselog t) {
		if (t.getLogId() == null) {
			t.setLogId(IdUtil.generateId());
		}
		// The generated id is written onto t before delegating, so the caller's object still
		// carries it afterwards, even if the save fails.
		super.save(t);
	}
}
