/*
 * Declares one lookup that returns a city's home page data by area id, wrapped in a DubboResult.
 */
package com.mellerex.ehome.microwebsite.serviceext.infomat;

import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.informat.ImHomePageVo;

public interface IImHomePageExtService {
	//根据地市id查询地市首页信息
	public DubboResult<ImHomePageVo>  selectByAreaId(String areaId);
}
