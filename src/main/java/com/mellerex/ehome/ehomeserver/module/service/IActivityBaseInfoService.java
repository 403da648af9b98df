package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityBaseInfo;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 活动基本信息表 服务类
 *
 */
public interface IActivityBaseInfoService extends IBaseService<ActivityBaseInfo> {

}
