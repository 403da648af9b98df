package com.mellerex.ehome.microwebsite.serviceext.live;

import com.mellerex.ehome.microwebsite.help.ServerResult;

/**
 * Reminder subscriptions keyed by infoId and userId. openRemind and cancelRemind set the state
 * that getRemind reports.
 */
public interface LiveRemindExtService{

	/**
	 * 判断订阅
	 * @param infoId
	 * @param userId
	 * 1:已关注 0：未关注
	 * @return
	 */
	public ServerResult getRemind(Integer infoId, String userId);

	/**
	 * @param infoId
	 * @param userId
	 */
	public void openRemind(Integer infoId, String userId);

	/**
	 * @param infoId
	 * @param userId
	 */
	public void cancelRemind(Integer infoId, String userId);
}
