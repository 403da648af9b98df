package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.rela.RelaObjArea;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 对象区域关联表 服务类
 *
 */
public interface IRelaObjAreaService extends IBaseService<RelaObjArea> {


}
