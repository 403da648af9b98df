package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.rela.RelaInfoTop;
import com.mellerex.ehome.ehomeserver.module.service.IRelaInfoTopService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 信息置顶关联表 服务实现类
 *
 */
@Service
public class RelaInfoTopServiceImpl extends BaseServiceImpl<RelaInfoTop> implements IRelaInfoTopService {

}
