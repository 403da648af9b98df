package com.mellerex.ehome.microwebsite.serviceext.live.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.microwebsite.serviceext.live.LiveBanExtService;

/**
 * 直播禁言 服务实现类
 *
 */
@Service
public class LiveBanExtServiceImpl implements LiveBanExtService {

	/** 前台不调用（禁言检查见 LiveServerController.checBan） */
	@Override
	public Boolean isBan(String userId, Integer liveId) {
		throw new UnsupportedOperationException();
	}
}
