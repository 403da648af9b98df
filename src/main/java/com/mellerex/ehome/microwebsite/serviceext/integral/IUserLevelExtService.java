package com.mellerex.ehome.microwebsite.serviceext.integral;

import com.mellerex.ehome.microwebsite.pojoext.integral.UserLevelExt;
import com.mellerex.khala.core.api.IBaseService;

/**
 *用户等级
 *
 */
public interface IUserLevelExtService extends IBaseService<UserLevelExt> {
	
}
