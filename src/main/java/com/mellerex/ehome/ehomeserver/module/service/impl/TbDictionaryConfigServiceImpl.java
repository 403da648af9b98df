package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.common.TbDictionaryConfig;
import com.mellerex.ehome.ehomeserver.module.service.ITbDictionaryConfigService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 数字字典 服务实现类
 *
 */
@Service
public class TbDictionaryConfigServiceImpl extends BaseServiceImpl<TbDictionaryConfig> implements ITbDictionaryConfigService {

}
