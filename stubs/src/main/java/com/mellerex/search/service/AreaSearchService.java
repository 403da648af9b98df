// 替代件 (stand-in): 搜索服务器的地址搜索接口 AreaSearchService，仅含本项目调用的成员
package com.mellerex.search.service;

import com.mellerex.common.pojo.SearchState;
import com.mellerex.ehome.ehomeserver.module.pojo.area.Area;

import java.util.List;

public interface AreaSearchService {

	/** 查询，data 为 SearchResult<Area> */
	SearchState search(String queryString, Integer page, Integer rows);

	/** 加入单个区域 */
	SearchState importSingle(Area area);

	/** 从区域表重建索引 */
	SearchState importAll();

	/** 删除索引 */
	void deleteById(String id);

	/** 批量删除索引 */
	void deleteById(List<String> ids);

}
