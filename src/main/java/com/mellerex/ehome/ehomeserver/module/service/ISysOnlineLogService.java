package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.SysOnlineLog;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 在线时长记录表 服务类
 *
 */
public interface ISysOnlineLogService extends IBaseService<SysOnlineLog> {

}
