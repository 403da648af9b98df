package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImInfoContent;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 信息内容表 服务类
 *
 */
public interface IImInfoContentService extends IBaseService<ImInfoContent> {

}
