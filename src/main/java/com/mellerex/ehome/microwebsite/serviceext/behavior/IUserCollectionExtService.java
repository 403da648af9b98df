package com.mellerex.ehome.microwebsite.serviceext.behavior;

import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.behavior.UserCollectionExt;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.khala.common.model.PageConfig;
import com.mellerex.khala.core.api.IBaseService;

import java.util.Map;

/**
 * Title:用户收藏关注相关接口类 Description:
 */
public interface IUserCollectionExtService extends IBaseService<UserCollectionExt> {

    /**
     * @Description 分页查询我的关注或收藏资讯列表 @param userCollectionExt 封装用户收藏实体类型实体，里面包含用户的标识以及信息类型 @param
     * pageConfig 分页对象 @return @throws
     */
    public DubboResult<UserCollectionExt> QueryBysqlMapId(String sqlMapId, UserCollectionExt userCollectionExt,
            PageConfig pageConfig);

    /**
     * @Description 根据标识数组批量删除用户收藏或关注信息 @param userExt 登录用户的session信息 @param collectionUids
     * 收藏或关注标识数组 @return
     */
    public DubboResult<UserCollectionExt> deleteUserCollectionList(WebUserExt userExt, String[] collectionUids);

    /***
     * 
     * @Title: saveCollectionExt
     * @Description: 保存用户关注或收藏信息
     * @param userCollectionExt
     *            用户收藏关注实体类
     * @param map
     *            容器集合 包含用户登录session 信息类型 操作类型 是收藏还是关注 操作类型为1关注 0收藏
     * @return
     */
    public DubboResult<UserCollectionExt> saveCollectionExt(UserCollectionExt userCollectionExt,
            Map<String, String> map);
}
