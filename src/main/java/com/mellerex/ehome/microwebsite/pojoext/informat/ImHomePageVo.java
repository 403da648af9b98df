/*
 * Sorts home page entries by explicit homeOrder ascending, with entries that have none placed
 * after. Ties on homeOrder, or entries that both lack one, are ordered by modify time ascending,
 * and entries missing a modify time go last.
 */
package com.mellerex.ehome.microwebsite.pojoext.informat;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImHomePage;

public class ImHomePageVo extends ImHomePage implements Comparable<ImHomePageVo>{

	@Override
	public int compareTo(ImHomePageVo o) {
		if(this.getHomeOrder() != null && o.getHomeOrder() != null){
			if(!this.getHomeOrder().equals(o.getHomeOrder())){
				// The sign of the difference decides the order; homeOrder 3 against 5 returns -2,
				// so 3 sorts first.
				return this.getHomeOrder() - o.getHomeOrder();
			}else if(this.getModifyTime() != null && o.getModifyTime() != null){
				return this.getModifyTime().compareTo(o.getModifyTime());
			}
		}else if(this.getHomeOrder() != null || o.getHomeOrder() != null){
			//无排序的排在后面
			return this.getHomeOrder() != null ? -1 : 1;
		}else if(this.getModifyTime() != null && o.getModifyTime() != null){
			return this.getModifyTime().compareTo(o.getModifyTime());
		}
		//无修改时间的排在后面
		return this.getModifyTime() != null ? -1 : (o.getModifyTime() != null ? 1 : 0);
	}

}
