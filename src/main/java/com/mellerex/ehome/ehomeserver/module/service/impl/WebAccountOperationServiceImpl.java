package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.member.WebAccountOperation;
import com.mellerex.ehome.ehomeserver.module.service.IWebAccountOperationService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 账户操作表 服务实现类
 *
 */
@Service
public class WebAccountOperationServiceImpl extends BaseServiceImpl<WebAccountOperation> implements IWebAccountOperationService {

}
