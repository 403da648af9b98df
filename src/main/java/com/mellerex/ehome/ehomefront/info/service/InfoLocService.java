/*
 * Declares the info-location service: a paged info list filtered by area and type, and an untyped
 * loop list for the same filters.
 */
package com.mellerex.ehome.ehomefront.info.service;

import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.front.common.ServerResult;
import com.mellerex.ehome.microwebsite.pojoext.informat.ImInfoSearchVo;
import com.mellerex.khala.common.model.PageConfig;

/**
 * 微站相关service
 */
public interface InfoLocService {

    AjaxResult<ImInfoSearchVo> getInfoList(PageConfig pageConfig, String areaId, String type);

    ServerResult getLoopList(String areaId, String type);
}
