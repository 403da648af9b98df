package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.member.WebIdentifyingc;
import com.mellerex.ehome.ehomeserver.module.service.IWebIdentifyingcService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 验证码表 服务实现类
 *
 */
@Service
public class WebIdentifyingcServiceImpl extends BaseServiceImpl<WebIdentifyingc> implements IWebIdentifyingcService {

}
