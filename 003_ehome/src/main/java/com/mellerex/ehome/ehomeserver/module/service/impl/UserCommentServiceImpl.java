package com.mellerex.ehome.ehomeserver.module.service.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserComment;
import com.mellerex.ehome.ehomeserver.module.service.IUserCommentService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 用户评论表 服务实现类
 *
 */
@Service
public class UserCommentServiceImpl extends BaseServiceImpl<UserComment> implements IUserCommentService {

}
