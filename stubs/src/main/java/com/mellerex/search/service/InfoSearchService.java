// 替代件 (stand-in): 搜索服务器的资讯搜索接口 InfoSearchService，仅含本项目调用的成员
package com.mellerex.search.service;

import com.mellerex.common.pojo.SearchObj;
import com.mellerex.common.pojo.SearchState;

import java.util.List;

public interface InfoSearchService {

	/** 查询，data 为 SearchResult<ImInfoSearchVo> */
	SearchState search(SearchObj searchObj, Integer page, Integer rows);

	/** 从资讯表重建索引 */
	SearchState importAll();

	/** 删除索引 */
	void deleteById(String id);

	/** 批量删除索引 */
	void deleteById(List<String> ids);

}
