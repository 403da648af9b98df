/*
 * Extends IBaseService for UserActivityCommentExt with a save that also takes a String parameter
 * map.
 */
package com.mellerex.ehome.microwebsite.serviceext.activity;

import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.activity.UserActivityCommentExt;
import com.mellerex.khala.core.api.IBaseService;

import java.util.Map;

public interface IUserActivityCommentExtService extends
		IBaseService<UserActivityCommentExt> {
	/**
	 * Returns a DubboResult typed on the comment entity class.
	 */
	public DubboResult<UserActivityCommentExt> savecomment
	(UserActivityCommentExt useractivitycommentext,Map<String, String> params);
}
