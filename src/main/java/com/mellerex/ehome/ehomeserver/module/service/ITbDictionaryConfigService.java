package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.common.TbDictionaryConfig;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 数字字典 服务类
 *
 */
public interface ITbDictionaryConfigService extends IBaseService<TbDictionaryConfig> {

}
