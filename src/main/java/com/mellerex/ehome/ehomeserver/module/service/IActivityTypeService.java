package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityType;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 活动类型表 服务类
 *
 */
public interface IActivityTypeService extends IBaseService<ActivityType> {

}
