package com.mellerex.ehome.microwebsite.serviceext.live;

/**
 * Reports whether the given user is banned in the given live.
 */
public interface LiveBanExtService{

	/**
	 * @param userId
	 * @param liveId
	 * @return
	 */
	public Boolean isBan(String userId, Integer liveId);
}
