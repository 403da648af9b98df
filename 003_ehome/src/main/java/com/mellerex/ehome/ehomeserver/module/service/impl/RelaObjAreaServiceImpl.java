package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.rela.RelaObjArea;
import com.mellerex.ehome.ehomeserver.module.service.IRelaObjAreaService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 对象区域关联表 服务实现类
 *
 */
@Service
public class RelaObjAreaServiceImpl extends BaseServiceImpl<RelaObjArea> implements IRelaObjAreaService {

}
