package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.ApSerClientUser;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 接口客户端用户表 服务类
 *
 */
public interface IApSerClientUserService extends IBaseService<ApSerClientUser> {

}
