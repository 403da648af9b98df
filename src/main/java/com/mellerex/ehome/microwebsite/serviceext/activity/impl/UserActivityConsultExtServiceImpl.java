/*
 * Saves a consultation under a new IdMaker id, raises the activity's consultation count by one,
 * and returns the saved object in a success result.
 */
package com.mellerex.ehome.microwebsite.serviceext.activity.impl;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.activity.UserActivityConsultExt;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityRecordExtService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IUserActivityConsultExtService;
import com.mellerex.ehome.util.IdMaker;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 活动咨询 服务实现类
 *
 */
@Service
public class UserActivityConsultExtServiceImpl extends BaseServiceImpl<UserActivityConsultExt> implements IUserActivityConsultExtService {

	@Autowired
	IActivityRecordExtService activityRecordExtService;

	/** 保存咨询（新编号，待回复），活动咨询数 +1 */
	@Override
	public DubboResult<UserActivityConsultExt> saveconsult(UserActivityConsultExt useractivityconsultext, Map<String, String> params) {
		// Any consult id set by the caller is always replaced before saving.
		useractivityconsultext.setConsultId(IdMaker.generateIntId());
		save(useractivityconsultext);
		// The activity id is read from getActivelyId. consultNumberAdd creates the activity's
		// counter row if it is missing.
		activityRecordExtService.consultNumberAdd(useractivityconsultext.getActivelyId(), useractivityconsultext.getWebUserId());
		DubboResult<UserActivityConsultExt> result = new DubboResult<UserActivityConsultExt>();
		result.setT(useractivityconsultext);
		result.setSucResult();
		return result;
	}
}
