package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.rela.RelaInfoTop;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 信息置顶关联表 服务类
 *
 */
public interface IRelaInfoTopService extends IBaseService<RelaInfoTop> {

}
