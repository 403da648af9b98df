/*
 * Extends IBaseService for UserActivityConsultExt with a save that also takes a String parameter
 * map.
 */
package com.mellerex.ehome.microwebsite.serviceext.activity;

import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.activity.UserActivityConsultExt;
import com.mellerex.khala.core.api.IBaseService;

import java.util.Map;

public interface IUserActivityConsultExtService extends
		IBaseService<UserActivityConsultExt> {
	/**
	 * Returns a DubboResult typed on the consultation entity class.
	 */
	public DubboResult<UserActivityConsultExt> saveconsult
	(UserActivityConsultExt useractivityconsultext,Map<String, String> params);
}
