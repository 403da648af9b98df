package com.mellerex.ehome.ehomeserver.module.service;

import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserComment;
import com.mellerex.khala.core.api.IBaseService;

/**
 * 用户评论表 服务类
 *
 */
public interface IUserCommentService extends IBaseService<UserComment> {

}
