package com.mellerex.ehome.microwebsite.serviceext.login;

import com.mellerex.ehome.microwebsite.pojoext.login.UserTookenExt;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 用户令牌ext服务类
 */
public interface IUserTookenExtService extends IBaseService<UserTookenExt> {

}
