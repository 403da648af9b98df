package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.live.LiveBan;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 直播禁言表 服务类
 *
 */
public interface ILiveBanService extends IBaseService<LiveBan> {

}
