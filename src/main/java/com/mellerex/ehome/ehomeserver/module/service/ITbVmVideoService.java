package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.live.TbVmVideo;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 直播视频表 服务类
 *
 */
public interface ITbVmVideoService extends IBaseService<TbVmVideo> {

}
