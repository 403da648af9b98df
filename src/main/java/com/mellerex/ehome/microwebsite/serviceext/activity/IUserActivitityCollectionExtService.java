/*
 * Extends the generic IBaseService for UserActivityCollectionExt with one extra save that also
 * takes a map of String parameters.
 */
package com.mellerex.ehome.microwebsite.serviceext.activity;

import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.activity.UserActivityCollectionExt;
import com.mellerex.khala.core.api.IBaseService;

import java.util.Map;

/**
 * 个人行为
 */
public interface IUserActivitityCollectionExtService extends
		IBaseService<UserActivityCollectionExt> {
	/**
	 * The result is a DubboResult typed on the same entity class that is passed in.
	 */
	public DubboResult<UserActivityCollectionExt> saveUserActivityCollectionExt
	(UserActivityCollectionExt useractivitycollectionext,Map<String, String> params);
	
}
