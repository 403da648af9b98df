package com.mellerex.ehome.microwebsite.serviceext.behavior;

import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.behavior.UserThumbsUpExt;
import com.mellerex.khala.common.model.PageConfig;
import com.mellerex.khala.core.api.IBaseService;

import java.util.Map;

/**
 * Title:用户点赞接口类 Description:
 */
public interface IUserThumbsUpExtService extends IBaseService<UserThumbsUpExt> {

    /***
     * 
     * @Title: QueryList
     * @Description: 获取已经点赞的活动或者视频列表
     * @param userthumbsExt
     *            封装了用户点赞实体的类包含了点赞的用户标识和 点赞的项目标识 @page 分页类
     * @return
     */
    public DubboResult<UserThumbsUpExt> QueryList(UserThumbsUpExt userthumbsExt, PageConfig page);

    /**
     * @Description 根据点赞项目标识，查询该标识对应点赞的总数 @param infoId @return @throws
     */
    public DubboResult<UserThumbsUpExt> getThumbsUpNumByInfoId(String infoId);

    /***
     * 
     * @Title: svaeUserThumbsUpExt
     * @Description: 保存用户点赞
     * @param userThumbsUpExt
     *            用户点赞类 封装了点赞对象的信息项目标识
     * @param map
     *            用session中获取点赞用户的标识
     * @return
     */
    public DubboResult<UserThumbsUpExt> svaeUserThumbsUpExt(UserThumbsUpExt userThumbsUpExt, Map<String, String> map);

}
