package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.staff.SysAppStaff;
import com.mellerex.ehome.ehomeserver.module.service.ISysAppStaffService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * APP人员对象表 服务实现类
 *
 */
@Service
public class SysAppStaffServiceImpl extends BaseServiceImpl<SysAppStaff> implements ISysAppStaffService {

}
