package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.log.UserOperation;
import com.mellerex.ehome.ehomeserver.module.service.IUserOperationService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 用户行为操作日志表 服务实现类
 *
 */
@Service
public class UserOperationServiceImpl extends BaseServiceImpl<UserOperation> implements IUserOperationService {

}
