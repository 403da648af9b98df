package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.rela.RelaPublicArea;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 公共区域关联表 服务类
 *
 */
public interface IRelaPublicAreaService extends IBaseService<RelaPublicArea> {

}
