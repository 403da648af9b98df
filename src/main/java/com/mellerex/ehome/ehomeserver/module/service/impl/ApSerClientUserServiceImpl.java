package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.ApSerClientUser;
import com.mellerex.ehome.ehomeserver.module.service.IApSerClientUserService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 接口客户端用户表 服务实现类
 *
 */
@Service
public class ApSerClientUserServiceImpl extends BaseServiceImpl<ApSerClientUser> implements IApSerClientUserService {

}
