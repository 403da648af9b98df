package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.live.TbVmVideo;
import com.mellerex.ehome.ehomeserver.module.service.ITbVmVideoService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 直播视频表 服务实现类
 *
 */
@Service
public class TbVmVideoServiceImpl extends BaseServiceImpl<TbVmVideo> implements ITbVmVideoService {

}
