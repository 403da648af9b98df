/*
 * Adds a ban flag to a live chat record and orders records by sendTime newest first, with records
 * lacking a send time placed last.
 */
package com.mellerex.ehome.microwebsite.pojoext.live;

import com.mellerex.ehome.ehomeserver.module.pojo.live.LiveChatRecord;

public class LiveChatRecordVo extends LiveChatRecord implements Comparable<LiveChatRecordVo>{
	
	private Boolean isBan;

	public Boolean getIsBan() {
		return isBan;
	}

	public void setIsBan(Boolean isBan) {
		this.isBan = isBan;
	}

	@Override
	public int compareTo(LiveChatRecordVo o) {
		if(this.getSendTime() == null || o.getSendTime() == null){
			//无发送时间的排在后面
			return this.getSendTime() != null ? -1 : (o.getSendTime() != null ? 1 : 0);
		}
		// An earlier send time here returns 1, so the newer record sorts ahead.
		if(this.getSendTime().before(o.getSendTime())){
			return 1;
		}
		return o.getSendTime().before(this.getSendTime()) ? -1 : 0;
	}
	
}
