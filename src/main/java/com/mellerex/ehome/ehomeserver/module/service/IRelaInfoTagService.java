package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.rela.RelaInfoTag;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 信息标签关联表 服务类
 *
 */
public interface IRelaInfoTagService extends IBaseService<RelaInfoTag> {

}
