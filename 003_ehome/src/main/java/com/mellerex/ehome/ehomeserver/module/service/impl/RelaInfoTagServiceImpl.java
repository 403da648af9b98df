package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.rela.RelaInfoTag;
import com.mellerex.ehome.ehomeserver.module.service.IRelaInfoTagService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 信息标签关联表 服务实现类
 *
 */
@Service
public class RelaInfoTagServiceImpl extends BaseServiceImpl<RelaInfoTag> implements IRelaInfoTagService {

}
