package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.rela.RelaPublicArea;
import com.mellerex.ehome.ehomeserver.module.service.IRelaPublicAreaService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 公共区域关联表 服务实现类
 *
 */
@Service
public class RelaPublicAreaServiceImpl extends BaseServiceImpl<RelaPublicArea> implements IRelaPublicAreaService {

}
