package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.staff.SysAppStaff;
import com.mellerex.khala.core.api.IBaseService;

/**
 * APP人员对象表 服务类
 *
 */
public interface ISysAppStaffService extends IBaseService<SysAppStaff> {

}
