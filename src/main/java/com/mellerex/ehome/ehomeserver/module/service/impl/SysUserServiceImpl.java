package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.SysUser;
import com.mellerex.ehome.ehomeserver.module.service.ISysUserService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 管理员用户表 服务实现类
 *
 */
@Service
public class SysUserServiceImpl extends BaseServiceImpl<SysUser> implements ISysUserService {

}
