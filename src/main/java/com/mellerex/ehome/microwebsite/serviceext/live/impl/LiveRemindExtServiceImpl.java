/*
 * Tracks whether a user asked to be reminded of a live broadcast, keeping one live_remind row per
 * live and user. The private count feeds both the status query and the duplicate check that runs
 * before an insert.
 */
package com.mellerex.ehome.microwebsite.serviceext.live.impl;

import java.util.UUID;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.live.LiveRemind;
import com.mellerex.ehome.microwebsite.help.ServerResult;
import com.mellerex.ehome.microwebsite.serviceext.live.LiveRemindExtService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 直播提醒 服务实现类
 *
 */
@Service
public class LiveRemindExtServiceImpl extends BaseServiceImpl<LiveRemind> implements LiveRemindExtService {

	@Override
	public ServerResult getRemind(Integer infoId, String userId) {
		//未登录视为未关注
		if (userId == null) {
			return ServerResult.ok("0");
		}
		// Returns the string "1" when at least one row exists and "0" otherwise.
		return ServerResult.ok(count(infoId, userId) > 0 ? "1" : "0");
	}

	@Override
	public void openRemind(Integer infoId, String userId) {
		// Checking first stops a repeated open from adding a second row for the same live and
		// user.
		if (count(infoId, userId) == 0) {
			LiveRemind remind = new LiveRemind();
			remind.setRemindId(UUID.randomUUID().toString());
			remind.setLiveId(infoId);
			remind.setWebUserId(userId);
			save(remind);
		}
	}

	@Override
	public void cancelRemind(Integer infoId, String userId) {
		// Removes every row for the pair. If none exist, nothing changes.
		jdbcTemplate.update("delete from live_remind where LIVE_ID=? and WEB_USER_ID=?", infoId, userId);
	}

	/** 该用户对该直播的提醒条数 */
	private int count(Integer infoId, String userId) {
		// count(*) always yields exactly one row, so queryForObject returns a number, which is 0
		// when nothing matches.
		return jdbcTemplate.queryForObject("select count(*) from live_remind where LIVE_ID=? and WEB_USER_ID=?", Integer.class, infoId, userId);
	}
}
