package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.member.WebAccount;
import com.mellerex.ehome.ehomeserver.module.service.IWebAccountService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 账户信息表 服务实现类
 *
 */
@Service
public class WebAccountServiceImpl extends BaseServiceImpl<WebAccount> implements IWebAccountService {

}
