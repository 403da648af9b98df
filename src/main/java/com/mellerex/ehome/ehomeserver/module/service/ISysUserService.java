package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.SysUser;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 管理员用户表 服务类
 *
 */
public interface ISysUserService extends IBaseService<SysUser> {

}
