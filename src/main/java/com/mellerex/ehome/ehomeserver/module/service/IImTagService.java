package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImTag;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 信息标签表 服务类
 *
 */
public interface IImTagService extends IBaseService<ImTag> {

}
