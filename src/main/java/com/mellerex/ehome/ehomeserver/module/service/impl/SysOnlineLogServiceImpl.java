package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.SysOnlineLog;
import com.mellerex.ehome.ehomeserver.module.service.ISysOnlineLogService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 在线时长记录表 服务实现类
 *
 */
@Service
public class SysOnlineLogServiceImpl extends BaseServiceImpl<SysOnlineLog> implements ISysOnlineLogService {

}
