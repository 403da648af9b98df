package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.member.WebUserBind;
import com.mellerex.ehome.ehomeserver.module.service.IWebUserBindService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 用户绑定表 服务实现类
 *
 */
@Service
public class WebUserBindServiceImpl extends BaseServiceImpl<WebUserBind> implements IWebUserBindService {

}
