package com.mellerex.ehome.microwebsite.pojoext.informat;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImHomePage;

public class ImHomePageVo extends ImHomePage implements Comparable<ImHomePageVo>{

	@Override
	public int compareTo(ImHomePageVo o) {
		if(this.getHomeOrder() != null && o.getHomeOrder() != null){
			if(!this.getHomeOrder().equals(o.getHomeOrder())){
				return this.getHomeOrder() - o.getHomeOrder();
			}else{
				if(this.getModifyTime().before(o.getModifyTime())) {
					return -1;
				}else {
					return 1;
				}
			}
		}else if(this.getModifyTime() != null && o.getModifyTime() != null){
			if(this.getModifyTime().before(o.getModifyTime())) {
				return -1;
			}else {
				return 1;
			}
		}
		return -1;
	}

}
