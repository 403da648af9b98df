package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.common.SysDict;
import com.mellerex.ehome.ehomeserver.module.service.ISysDictService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 数字字典表 服务实现类
 *
 */
@Service
public class SysDictServiceImpl extends BaseServiceImpl<SysDict> implements ISysDictService {

}
