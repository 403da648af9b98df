package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImSearchHistory;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 搜索历史表 服务类
 *
 */
public interface IImSearchHistoryService extends IBaseService<ImSearchHistory> {

}
