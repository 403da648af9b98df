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
		if(this.getSendTime().before(o.getSendTime())){
			return 1;
		}
		return -1;
	}
	
}
