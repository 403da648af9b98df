package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImInfoContent;
import com.mellerex.ehome.ehomeserver.module.service.IImInfoContentService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 信息内容表 服务实现类
 *
 */
@Service
public class ImInfoContentServiceImpl extends BaseServiceImpl<ImInfoContent> implements IImInfoContentService {

}
