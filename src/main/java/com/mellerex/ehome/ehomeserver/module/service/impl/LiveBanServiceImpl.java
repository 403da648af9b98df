package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.live.LiveBan;
import com.mellerex.ehome.ehomeserver.module.service.ILiveBanService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 直播禁言表 服务实现类
 *
 */
@Service
public class LiveBanServiceImpl extends BaseServiceImpl<LiveBan> implements ILiveBanService {

}
