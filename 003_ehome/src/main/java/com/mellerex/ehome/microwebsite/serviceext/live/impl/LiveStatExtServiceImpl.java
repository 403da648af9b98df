package com.mellerex.ehome.microwebsite.serviceext.live.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.live.LiveStatVo;
import com.mellerex.ehome.microwebsite.serviceext.live.LiveStatExtService;
import com.mellerex.khala.common.model.PageConfig;

/**
 * 直播统计 服务实现类
 *
 */
@Service
public class LiveStatExtServiceImpl implements LiveStatExtService {

	/** 后台统计所用，前台不调用 */
	@Override
	public DubboResult<LiveStatVo> getStatList(LiveStatVo queryCon, PageConfig page) {
		throw new UnsupportedOperationException();
	}
}
