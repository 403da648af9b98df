package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityBaseInfo;
import com.mellerex.ehome.ehomeserver.module.service.IActivityBaseInfoService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 活动基本信息表 服务实现类
 *
 */
@Service
public class ActivityBaseInfoServiceImpl extends BaseServiceImpl<ActivityBaseInfo> implements IActivityBaseInfoService {

}
