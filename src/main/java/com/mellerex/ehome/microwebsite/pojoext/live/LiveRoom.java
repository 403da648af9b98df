/*
 * Holds one live room's name and its current client count, serving as an element of LiveInfo's
 * room list.
 */
package com.mellerex.ehome.microwebsite.pojoext.live;

import java.io.Serializable;

public class LiveRoom implements Serializable{
	private String roomName;//房间名称
	private Integer roomClientCount; //每个房间的人数
	public String getRoomName() {
		return roomName;
	}
	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}
	public Integer getRoomClientCount() {
		return roomClientCount;
	}
	public void setRoomClientCount(Integer roomClientCount) {
		this.roomClientCount = roomClientCount;
	}
	
}
