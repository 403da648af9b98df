package com.mellerex.ehome.microwebsite.serviceext.area;

import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.area.AreaExt;
import com.mellerex.khala.common.model.PageConfig;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 区域管理接口
 */
public interface IAreaExtService extends IBaseService<AreaExt> {
    /**
     * 加载全国区域地图
     */
    public DubboResult<AreaExt> getAreaList();
    
    /**
     * 查询区域信息
     */
    public DubboResult<AreaExt> getAreaByCondition(AreaExt areaExt, PageConfig page);
}
