/*
 * Summarizes live rooms as a room count, a total client count and the list of LiveRoom entries.
 * The two totals are stored separately and are not computed from roomList, so whoever fills this
 * object keeps them consistent.
 */
package com.mellerex.ehome.microwebsite.pojoext.live;

import java.io.Serializable;
import java.util.List;

public class LiveInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer roomCount;//当前总的房间数量
	private Integer clientCountToatl;//当前总的人数
	private List<LiveRoom> roomList;//房间列表
	public Integer getRoomCount() {
		return roomCount;
	}
	public void setRoomCount(Integer roomCount) {
		this.roomCount = roomCount;
	}
	public Integer getClientCountToatl() {
		return clientCountToatl;
	}
	public void setClientCountToatl(Integer clientCountToatl) {
		this.clientCountToatl = clientCountToatl;
	}
	public List<LiveRoom> getRoomList() {
		return roomList;
	}
	public void setRoomList(List<LiveRoom> roomList) {
		this.roomList = roomList;
	}
}
