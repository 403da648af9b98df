/*
 * Saves an activity favorite as given and returns the same object in a success result. Unlike the
 * comment and consult services, it changes no activity counter.
 */
package com.mellerex.ehome.microwebsite.serviceext.activity.impl;

import java.util.Map;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.activity.UserActivityCollectionExt;
import com.mellerex.ehome.microwebsite.serviceext.activity.IUserActivitityCollectionExtService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 活动收藏 服务实现类
 *
 */
@Service
public class UserActivitityCollectionExtServiceImpl extends BaseServiceImpl<UserActivityCollectionExt>
		implements IUserActivitityCollectionExtService {

	@Override
	public DubboResult<UserActivityCollectionExt> saveUserActivityCollectionExt(UserActivityCollectionExt useractivitycollectionext,
			Map<String, String> params) {
		// The object is saved with whatever id it carries, and no IdMaker call is made here.
		save(useractivitycollectionext);
		DubboResult<UserActivityCollectionExt> result = new DubboResult<UserActivityCollectionExt>();
		// The caller's own object is returned, not a copy read back from the database.
		result.setT(useractivitycollectionext);
		result.setSucResult();
		return result;
	}
}
