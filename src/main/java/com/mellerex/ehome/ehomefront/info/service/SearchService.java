/*
 * Declares a paged info search taking a search object, page number and size, tag id and area id;
 * implementations may throw checked exceptions.
 */
package com.mellerex.ehome.ehomefront.info.service;

import com.mellerex.common.pojo.SearchObj;
import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.microwebsite.pojoext.informat.ImInfoSearchVo;

/**
 * 搜索相关service
 */
public interface SearchService {

    AjaxResult<ImInfoSearchVo> queryInfo(SearchObj searchObj, Integer pageNo, Integer pageSize, String tagId, String areaId) throws Exception;

}
