/*
 * Lists, counts, saves and deletes user comments. Both list paths go through the private page
 * helper. One joins comments with the author's head image and the news title. The other merges
 * activity comments with activity consultations into a single union aliased t, and tags
 * consultations with OBJ_TYPE 'CONSULT'. Deleting activity entries routes each item by that tag to
 * activity_consult or to the comment table, so values read from the union come back as delete
 * keys. Saving a comment raises the comment counter in im_collect.
 */
package com.mellerex.ehome.microwebsite.serviceext.behavior.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.behavior.UserCommentExt;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.behavior.IUserCommentExtService;
import com.mellerex.ehome.microwebsite.serviceext.infomat.ImCollectExtService;
import com.mellerex.khala.common.model.PageConfig;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 用户评论 服务实现类（user_comment）
 *
 */
@Service
public class UserCommentExtServiceImpl extends BaseServiceImpl<UserCommentExt> implements IUserCommentExtService {

	/** 评论带用户头像、资讯标题 */
	private static final String WITH_USER_INFO = "(select c.*, u.HEAD_URL, i.INFO_ID, i.INFO_TITLE ARTICLE_TITLE from user_comment c"
			+ " left join web_user u on u.WEB_USER_ID = c.WEB_USER_ID left join im_info i on i.INFO_ID = c.OBJ_ID) t";

	/** 活动评论与活动咨询（咨询的类型为 CONSULT） */
	private static final String ACTIVITY_COMMENT = "(select c.COMMENT_UID, c.OBJ_ID, c.OBJ_TYPE, c.WEB_USER_ID, c.COMMENT_TEXT, c.COMMENT_TIME,"
			+ " c.COMMENT_STATUS, a.ACTIVITY_NAME ARTICLE_TITLE, null REPLY_CONTENT from user_comment c"
			+ " left join activity_base_info a on concat(a.ACTIVITY_ID, '') = c.OBJ_ID where c.OBJ_TYPE = 'ACTI'"
			+ " union all select concat(s.CONSULT_ID, ''), concat(s.ACTIVELY_ID, ''), 'CONSULT', s.WEB_USER_ID, s.CONSULT_CONTENT,"
			+ " s.CONSULT_DATE, s.STATE, a.ACTIVITY_NAME, s.REPLY_CONTENT from activity_consult s"
			+ " left join activity_base_info a on a.ACTIVITY_ID = s.ACTIVELY_ID) t";

	/**
	 * Counter service, used only by savecomment.
	 */
	@Autowired
	ImCollectExtService imCollectExtService;

	/**
	 * Conditions from the bean are appended after the alias t, so they can filter joined columns
	 * such as HEAD_URL and ARTICLE_TITLE as well as the comment's own.
	 */
	public DubboResult<UserCommentExt> getWithUserInfo(UserCommentExt userCommentExt, PageConfig pageConfig) {
		List<Object> args = new ArrayList<Object>();
		return page(WITH_USER_INFO + where(userCommentExt, args), userCommentExt.getOrderCondition(), args, pageConfig);
	}

	/**
	 * sqlMapId is not read; every call returns the user-info join.
	 */
	public DubboResult<UserCommentExt> getBySqlMap(String sqlMapId, UserCommentExt userCommentExt, PageConfig pageConfig) {
		return getWithUserInfo(userCommentExt, pageConfig);
	}

	/** 删除本人的评论 */
	public DubboResult<UserCommentExt> DeleteComment(WebUserExt userExt, String[] commentUids) {
		DubboResult<UserCommentExt> result = new DubboResult<UserCommentExt>();
		List<Object> args = new ArrayList<Object>();
		args.add(userExt.getWebUserId());
		Collections.addAll(args, commentUids);
		// Args follow the placeholder order: the user id first, then one uid per "?", e.g. two
		// uids give [userId, uid1, uid2] against "in (?,?)".
		int n = jdbcTemplate.update("delete from " + tableName + " where WEB_USER_ID = ? and COMMENT_UID in ("
				+ String.join(",", Collections.nCopies(commentUids.length, "?")) + ")", args.toArray());
		// Success only when at least one of the caller's own comments was removed.
		if (n > 0) {
			result.setSucResult();
		} else {
			result.setFailResult("没有可删除的评论");
		}
		return result;
	}

	/** 资讯的已审核评论数 */
	public DubboResult<UserCommentExt> getCommentNumByInfoId(String infoId) {
		DubboResult<UserCommentExt> result = new DubboResult<UserCommentExt>();
		UserCommentExt bean = new UserCommentExt();
		bean.setObjId(infoId);
		// Only rows with COMMENT_STATUS '1' are counted; count(*) yields 0, not null, for an info
		// item with no such comments.
		bean.setCommentNum(jdbcTemplate.queryForObject("select count(*) from " + tableName
				+ " where OBJ_ID = ? and COMMENT_STATUS = '1'", Integer.class, infoId));
		result.setT(bean);
		result.setSucResult();
		return result;
	}

	/** 保存评论，资讯评论数加一 */
	public DubboResult<UserCommentExt> savecomment(UserCommentExt userCommentExt, Map<String, String> map) {
		DubboResult<UserCommentExt> result = new DubboResult<UserCommentExt>();
		save(userCommentExt);
		// Runs after save and for every comment whatever its OBJ_TYPE, so activity comments also
		// raise an im_collect counter keyed by their OBJ_ID.
		imCollectExtService.addCommentNumber(userCommentExt.getObjId());
		result.setT(userCommentExt);
		result.setSucResult();
		return result;
	}

	/** 用户的活动评论和咨询 */
	public DubboResult<UserCommentExt> getActivityCommentList(UserCommentExt userCommentExt, PageConfig pageConfig) {
		List<Object> args = new ArrayList<Object>();
		args.add(userCommentExt.getWebUserId());
		// The WEB_USER_ID filter sits outside the union, so it applies to comment and consultation
		// rows alike; consultation rows expose s.WEB_USER_ID under that column name.
		return page(ACTIVITY_COMMENT + " where WEB_USER_ID = ?", userCommentExt.getOrderCondition(), args, pageConfig);
	}

	/** 删除本人的活动评论或咨询 */
	public DubboResult<UserCommentExt> DeleteCommentActivity(WebUserExt userExt, List<UserCommentExt> userCommentExtList) {
		DubboResult<UserCommentExt> result = new DubboResult<UserCommentExt>();
		// Each entry is deleted by its own statement, and the result is success even when no row
		// matched, unlike DeleteComment.
		for (UserCommentExt bean : userCommentExtList) {
			if ("CONSULT".equals(bean.getObjType())) {
				// Consultation ids were turned into strings by concat in the union, so they are
				// parsed back with Long.valueOf; a non-numeric uid here throws
				// NumberFormatException.
				jdbcTemplate.update("delete from activity_consult where CONSULT_ID = ? and WEB_USER_ID = ?",
						Long.valueOf(bean.getCommentUid()), userExt.getWebUserId());
			} else {
				// WEB_USER_ID in both deletes limits removal to the caller's own rows.
				jdbcTemplate.update("delete from " + tableName + " where COMMENT_UID = ? and WEB_USER_ID = ?",
						bean.getCommentUid(), userExt.getWebUserId());
			}
		}
		result.setSucResult();
		return result;
	}

	/** 分页查询：from 为表或子查询加条件，pageSize 为空不分页 */
	private DubboResult<UserCommentExt> page(String from, String order, List<Object> args, PageConfig pageConfig) {
		DubboResult<UserCommentExt> result = new DubboResult<UserCommentExt>();
		PageConfig page = pageConfig == null ? new PageConfig() : pageConfig;
		// A null order adds nothing; the order is never put into the count query.
		String sql = "select * from " + from + (order == null ? "" : " " + order);
		// Calls the inherited five-argument page, which this private four-argument overload
		// differs from by signature.
		result.setResulstList(page(sql, "select count(*) from " + from, page, rowMapper, args.toArray()));
		result.setPageConfig(page);
		result.setSucResult();
		return result;
	}
}
