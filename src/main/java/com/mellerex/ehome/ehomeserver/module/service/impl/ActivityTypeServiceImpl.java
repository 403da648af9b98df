package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityType;
import com.mellerex.ehome.ehomeserver.module.service.IActivityTypeService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 活动类型表 服务实现类
 *
 */
@Service
public class ActivityTypeServiceImpl extends BaseServiceImpl<ActivityType> implements IActivityTypeService {

}
