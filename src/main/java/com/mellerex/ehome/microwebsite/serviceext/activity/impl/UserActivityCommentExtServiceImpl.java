/*
 * Saves a comment, adds one to the comment count of the activity named by the comment's objId, and
 * returns the saved comment in a success result.
 */
package com.mellerex.ehome.microwebsite.serviceext.activity.impl;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.activity.UserActivityCommentExt;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityRecordExtService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IUserActivityCommentExtService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 活动评论 服务实现类
 *
 */
@Service
public class UserActivityCommentExtServiceImpl extends BaseServiceImpl<UserActivityCommentExt> implements IUserActivityCommentExtService {

	@Autowired
	IActivityRecordExtService activityRecordExtService;

	/** 保存评论（待审核），活动评论数 +1 */
	@Override
	public DubboResult<UserActivityCommentExt> savecomment(UserActivityCommentExt useractivitycommentext, Map<String, String> params) {
		// The save comes first, so the counter rises only after save returns without throwing.
		save(useractivitycommentext);
		// objId is a string parsed as a Long. A null or non-numeric value throws
		// NumberFormatException after the comment is already saved, so the count is not raised.
		activityRecordExtService.commentNumberAdd(Long.valueOf(useractivitycommentext.getObjId()), useractivitycommentext.getWebUserId());
		DubboResult<UserActivityCommentExt> result = new DubboResult<UserActivityCommentExt>();
		result.setT(useractivitycommentext);
		result.setSucResult();
		return result;
	}
}
