package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImSearchHistory;
import com.mellerex.ehome.ehomeserver.module.service.IImSearchHistoryService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 搜索历史表 服务实现类
 *
 */
@Service
public class ImSearchHistoryServiceImpl extends BaseServiceImpl<ImSearchHistory> implements IImSearchHistoryService {

}
