package com.mellerex.ehome.microwebsite.serviceext.behavior;

import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.behavior.UserCommentExt;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.khala.common.model.PageConfig;
import com.mellerex.khala.core.api.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * 用户评论表
 * 
 */
public interface IUserCommentExtService extends IBaseService<UserCommentExt> {
	/**
	 * @Title: getWithUserInfo
	 * @Description: 分页查询获取评论列表
	 * @param userCommentExt
	 *            用户评论实体类
	 * @param pageConfig
	 *            分页对象
	 * @return
	 */
	public DubboResult<UserCommentExt> getWithUserInfo(UserCommentExt userCommentExt, PageConfig pageConfig);

	/**
	 * In UserCommentExtServiceImpl the sqlMapId is not used; the call runs the same query as
	 * getWithUserInfo.
	 */
	public DubboResult<UserCommentExt> getBySqlMap(String sqlMapId, UserCommentExt userCommentExt, PageConfig pageConfig);

	/***
	 * 
	 * @Title: DeleteComment
	 * @Description: 批量删除我的评论表
	 * @param userExt
	 *            登录的session会话
	 * @param commentUids
	 *            我的评论标识数组
	 * @return
	 */
	public DubboResult<UserCommentExt> DeleteComment(WebUserExt userExt, String[] commentUids);

	/***
	 * 
	 * @Title: getCommentNumByInfoId
	 * @Description: 通过信息标识获取信息所对应的评论总数
	 * @param infoId
	 *            信息标识
	 * @return
	 */

	public DubboResult<UserCommentExt> getCommentNumByInfoId(String infoId);

	/***
	 * 
	 * @Title: savecomment
	 * @Description: 保存用户评论 更新评论总数
	 * @param userCommentExt
	 *            用户评论实体类
	 * @param map
	 *            container中的会话信息
	 * @return
	 */

	public DubboResult<UserCommentExt> savecomment(UserCommentExt userCommentExt, Map<String, String> map);

	/***
	 * 
	 * @Title: getActivityCommentList
	 * @Description: 根据参与id获取评论列表
	 * @param userCommentExt
	 *            查询条件
	 * @param pageConfig
	 *            分页对象
	 * @return
	 */
	public DubboResult<UserCommentExt> getActivityCommentList(UserCommentExt userCommentExt, PageConfig pageConfig);

	/**
	 * Deletes the listed activity comments and consultations of the given user. Each entry's
	 * objType picks the table, and CONSULT entries carry the numeric consult id in commentUid.
	 * Entries owned by another user are left in place, and the result is reported as success
	 * whether or not any row matched.
	 */
	public DubboResult<UserCommentExt> DeleteCommentActivity(WebUserExt userExt,
			List<UserCommentExt> userCommentExtList);

}
