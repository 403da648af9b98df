package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImTag;
import com.mellerex.ehome.ehomeserver.module.service.IImTagService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 信息标签表 服务实现类
 *
 */
@Service
public class ImTagServiceImpl extends BaseServiceImpl<ImTag> implements IImTagService {

}
