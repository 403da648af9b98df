/*
 * Adds click and thumbs-up totals to a video record and sorts videos by startTime newest first,
 * with videos lacking a start time placed last.
 */
package com.mellerex.ehome.microwebsite.pojoext.live;

import com.mellerex.ehome.ehomeserver.module.pojo.live.TbVmVideo;

public class TbVmVideoVo extends TbVmVideo implements Comparable<TbVmVideoVo>{
	private Integer totalNumber;//点击量总和
	private Integer thumbUpNumber;//点赞量总和

	public Integer getThumbUpNumber() {
		return thumbUpNumber;
	}

	public void setThumbUpNumber(Integer thumbUpNumber) {
		this.thumbUpNumber = thumbUpNumber;
	}

	public Integer getTotalNumber() {
		return totalNumber;
	}

	public void setTotalNumber(Integer totalNumber) {
		this.totalNumber = totalNumber;
	}
	
	@Override
	public int compareTo(TbVmVideoVo o) {
		if(o.getStartTime()!=null){
			//无开始时间的排在后面
			if(this.getStartTime()==null || this.getStartTime().before(o.getStartTime())){
				return 1;
			}
			return o.getStartTime().before(this.getStartTime()) ? -1 : 0;
		}
		// When o has no start time, this video sorts ahead if it has one, and the two tie if
		// neither does.
		return this.getStartTime()==null ? 0 : -1;
	}
	
}
