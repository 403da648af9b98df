package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.common.SysDict;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 数字字典表 服务类
 *
 */
public interface ISysDictService extends IBaseService<SysDict> {

}
