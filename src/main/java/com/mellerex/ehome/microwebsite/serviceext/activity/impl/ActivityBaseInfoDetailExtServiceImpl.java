/*
 * Answers the queries behind an activity detail page using hand-written SQL run through the
 * inherited jdbcTemplate. It covers the activity with the current user's latest collection and
 * enrollment, checks for the user's collection and enrollment, approved comments and
 * consultations, costs and records, and activities by type. Each QueryBysqlMapId overload picks
 * its query by argument type, and for comments and consultations also by the sqlMapId string.
 * Every query result passes through result, which wraps the rows in a successful DubboResult with
 * a PageConfig. list adds count-then-limit paging when a from clause and a page size are given.
 */
package com.mellerex.ehome.microwebsite.serviceext.activity.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityCost;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityRecord;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.activity.ActivityBaseInfoExt;
import com.mellerex.ehome.microwebsite.pojoext.activity.UserActivityCollectionExt;
import com.mellerex.ehome.microwebsite.pojoext.activity.UserActivityCommentExt;
import com.mellerex.ehome.microwebsite.pojoext.activity.UserActivityConsultExt;
import com.mellerex.ehome.microwebsite.pojoext.activity.UserActivityEnrollExt;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityBaseInfoDetailExtService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityCostExtService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityRecordExtService;
import com.mellerex.khala.common.model.PageConfig;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 活动详情 服务实现类（详情、收藏、报名、评论、咨询的查询）
 *
 */
@Service
public class ActivityBaseInfoDetailExtServiceImpl extends BaseServiceImpl<ActivityBaseInfoExt> implements IActivityBaseInfoDetailExtService {

	/** 活动详情，带当前用户最近的收藏和有效报名 */
	private static final String DETAIL = "select a.*, d.ACTIVITY_DETAIL, c.COLLECTION_UID, c.OBJ_TYPE, c.OBJ_ID, c.AREA_ID, c.WEB_USER_ID, c.COLLECTION_TIME,"
			+ " c.TERMINAL_SYSTEM, c.TERMINAL_EQUIPMENT, c.BROWSER, c.OPERATION_IP,"
			+ " e.ENROLL_ID, e.ENROLL_DATE, e.WEB_USER_NAME, e.WEB_USER_PHONE, e.ENROLL_COST, e.ENROLL_STATE"
			+ " from activity_base_info a left join activity_detail d on d.ACTIVITY_ID=a.ACTIVITY_ID"
			+ " left join user_collection c on c.COLLECTION_UID=(select c2.COLLECTION_UID from user_collection c2 where c2.OBJ_TYPE='ACTI'"
			+ " and c2.OBJ_ID=concat('', a.ACTIVITY_ID) and c2.WEB_USER_ID=? order by c2.COLLECTION_TIME desc limit 1)"
			+ " left join activity_enroll e on e.ENROLL_ID=(select e2.ENROLL_ID from activity_enroll e2 where e2.ACTIVITY_ID=a.ACTIVITY_ID"
			+ " and e2.WEB_USER_ID=? and coalesce(e2.ENROLL_STATE,'')<>'S0F' order by e2.ENROLL_DATE desc limit 1)"
			+ " where a.ACTIVITY_ID=?";

	/** 已审核的活动评论 */
	private static final String COMMENT = " from user_comment c left join web_user u on u.WEB_USER_ID=c.WEB_USER_ID"
			+ " where c.OBJ_ID=? and c.OBJ_TYPE='ACTI' and c.COMMENT_STATUS='1'";

	/** 活动咨询 */
	private static final String CONSULT = " from activity_consult c left join web_user u on u.WEB_USER_ID=c.WEB_USER_ID where c.ACTIVELY_ID=?";

	@Autowired
	IActivityCostExtService activityCostExtService;

	@Autowired
	IActivityRecordExtService activityRecordExtService;

	@Override
	public DubboResult<ActivityBaseInfoExt> selectActivityDetailById(ActivityBaseInfoExt activityBaseInfoExt, PageConfig pageConfig) {
		String webUserId = activityBaseInfoExt.getWebUserId();
		// The DETAIL placeholders are filled in order: the user ID for the collection subquery,
		// the user ID again for the enrollment subquery, then the activity ID. Each subquery picks
		// only the newest row, so the result has one row for the activity or none.
		return result(query(DETAIL, webUserId, webUserId, activityBaseInfoExt.getActivityId()), pageConfig);
	}

	@Override
	public boolean judgeActivityCollection(Long activityId, String userId) {
		UserActivityCollectionExt bean = new UserActivityCollectionExt();
		// OBJ_ID is compared as text, as the concat in DETAIL shows, so the numeric ID is passed
		// as a string; a null ID becomes "null".
		bean.setObjId(String.valueOf(activityId));
		bean.setWebUserId(userId);
		// A null page config means list runs no count and no limit, so all matching rows are
		// fetched before the emptiness test.
		return !QueryBysqlMapId("judgeActivityCollection", bean, null).getResulstList().isEmpty();
	}

	@Override
	public boolean judgeActivityEnroll(Long activityId, String userId) {
		UserActivityEnrollExt bean = new UserActivityEnrollExt();
		bean.setActivityId(activityId);
		bean.setWebUserId(userId);
		// An enrollment with ENROLL_STATE 'S0F' does not count. A null state does count, because
		// coalesce turns it into an empty string.
		return !QueryBysqlMapId("judgeActivityEnroll", bean, null).getResulstList().isEmpty();
	}

	/** 用户对该活动的收藏（judgeActivityCollection） */
	@Override
	public DubboResult<UserActivityCollectionExt> QueryBysqlMapId(String sqlMapId, UserActivityCollectionExt useractivitycollectionext,
			PageConfig pageConfig) {
		// The join converts ACTIVITY_ID to text to match OBJ_ID. Rows come newest first, and list
		// reuses from for the count query when paging.
		String from = " from user_collection c left join activity_base_info a on concat('', a.ACTIVITY_ID)=c.OBJ_ID"
				+ " where c.OBJ_TYPE='ACTI' and c.OBJ_ID=? and c.WEB_USER_ID=?";
		return list(UserActivityCollectionExt.class, "select a.*, c.*" + from + " order by c.COLLECTION_TIME desc", from, pageConfig,
				useractivitycollectionext.getObjId(), useractivitycollectionext.getWebUserId());
	}

	/** 用户对该活动的有效报名（judgeActivityEnroll） */
	@Override
	public DubboResult<UserActivityEnrollExt> QueryBysqlMapId(String sqlMapId, UserActivityEnrollExt useractivityenrollext, PageConfig pageConfig) {
		// This is an inner join, so an enrollment whose activity row is missing is not returned;
		// it applies the same 'S0F' exclusion as DETAIL.
		String from = " from activity_enroll e join activity_base_info a on a.ACTIVITY_ID=e.ACTIVITY_ID"
				+ " where e.ACTIVITY_ID=? and e.WEB_USER_ID=? and coalesce(e.ENROLL_STATE,'')<>'S0F'";
		return list(UserActivityEnrollExt.class, "select a.*, e.*" + from + " order by e.ENROLL_DATE desc", from, pageConfig,
				useractivityenrollext.getActivityId(), useractivityenrollext.getWebUserId());
	}

	/** 活动评论：最新3条、分页、总数（一行 totalCommentNum） */
	@Override
	public DubboResult<UserActivityCommentExt> QueryBysqlMapId(String sqlMapId, UserActivityCommentExt useractivitycommentext,
			PageConfig pageConfig) {
		String objId = useractivitycommentext.getObjId();
		// sqlMapId chooses the variant. The total returns one row whose count maps onto the bean.
		// The three-latest variant is capped at three rows with no paging. Any other value pages
		// with pageConfig.
		if ("selectActivityTotalCommentNum".equals(sqlMapId)) {
			// from is null here, so list never pages this query, and result creates a page config
			// whose row count is 1.
			return list(UserActivityCommentExt.class, "select count(*) as TOTAL_COMMENT_NUM" + COMMENT, null, null, objId);
		}
		String sql = "select c.*, u.HEAD_URL" + COMMENT + " order by c.COMMENT_TIME desc";
		if ("selectThreeActivityComment".equals(sqlMapId)) {
			return list(UserActivityCommentExt.class, sql + " limit 3", null, null, objId);
		}
		// Passing COMMENT as from lets list count the same approved comments before it adds limit
		// and offset.
		return list(UserActivityCommentExt.class, sql, COMMENT, pageConfig, objId);
	}

	/** 活动咨询：最新3条、分页、总数（一行 totalConsultNum） */
	@Override
	public DubboResult<UserActivityConsultExt> QueryBysqlMapId(String sqlMapId, UserActivityConsultExt useractivityconsultext,
			PageConfig pageConfig) {
		Long activityId = useractivityconsultext.getActivelyId();
		if ("selectActivityTotalConsultNum".equals(sqlMapId)) {
			// The same three-way choice as for comments, keyed on the activity ID, but
			// consultations have no status filter.
			return list(UserActivityConsultExt.class, "select count(*) as TOTAL_CONSULT_NUM" + CONSULT, null, null, activityId);
		}
		String sql = "select c.*, u.NICK_NAME, u.HEAD_URL" + CONSULT + " order by c.CONSULT_DATE desc";
		if ("selectThreeActivityConsult".equals(sqlMapId)) {
			return list(UserActivityConsultExt.class, sql + " limit 3", null, null, activityId);
		}
		return list(UserActivityConsultExt.class, sql, CONSULT, pageConfig, activityId);
	}

	@Override
	public DubboResult<ActivityRecord> judgeActivityRecordById(Long activityId) {
		// The single record, or an empty list if there is none, is wrapped in a successful result
		// with no page config set.
		ActivityRecord record = activityRecordExtService.getActivityRecord(activityId);
		List<ActivityRecord> list = new ArrayList<ActivityRecord>();
		if (record != null) {
			list.add(record);
		}
		DubboResult<ActivityRecord> result = new DubboResult<ActivityRecord>();
		result.setResulstList(list);
		result.setSucResult();
		return result;
	}

	@Override
	public DubboResult<ActivityCost> judgeActivityCostById(Long activityId) {
		DubboResult<ActivityCost> result = new DubboResult<ActivityCost>();
		result.setResulstList(activityCostExtService.getActivityCostList(activityId));
		result.setSucResult();
		return result;
	}

	@Override
	public DubboResult<ActivityBaseInfoExt> getActivityDetailById(String sqlMapId, ActivityBaseInfoExt activityextparams, PageConfig pageConfig) {
		return selectActivityDetailById(activityextparams, pageConfig);
	}

	/** 类型（含子类型）下的活动，可按名称模糊查，分页 */
	@Override
	public DubboResult<ActivityBaseInfoExt> getActivityDetailByTypeId(String sqlMapId, ActivityBaseInfoExt activityextparams, PageConfig pageConfig) {
		List<Object> args = new ArrayList<Object>();
		String where = typeWhere(activityextparams, args);
		// Unlike list, this path always pages. A null config becomes a new PageConfig, and the
		// returned result carries that object.
		if (pageConfig == null) {
			pageConfig = new PageConfig();
		}
		// ACTIVITY_ID breaks ties between equal publish dates, which keeps the page boundaries
		// stable.
		String sql = "select a.* from activity_base_info a" + where + " order by a.PUBLISH_DATE desc, a.ACTIVITY_ID desc";
		return result(page(sql, "select count(*) from activity_base_info a" + where, pageConfig, rowMapper, args.toArray()), pageConfig);
	}

	/** 同上条件的活动总数（一行 totalCount） */
	@Override
	public DubboResult<ActivityBaseInfoExt> getTotalCountActivityDetailByTypeId(String sqlMapId, ActivityBaseInfoExt activityextparams,
			PageConfig pageConfig) {
		List<Object> args = new ArrayList<Object>();
		String where = typeWhere(activityextparams, args);
		// Uses the same where clause and arguments as getActivityDetailByTypeId, so the count
		// matches that filter.
		return result(query("select count(*) as TOTAL_COUNT from activity_base_info a" + where, args.toArray()), pageConfig);
	}

	/** 类型 IN typeIds、名称 LIKE */
	private String typeWhere(ActivityBaseInfoExt p, List<Object> args) {
		// Starting with 1=1 lets each filter append with "and"; with no filters, every activity
		// matches.
		StringBuilder where = new StringBuilder(" where 1=1");
		List<Long> typeIds = p.getTypeIds();
		// Each type ID gets its own placeholder; for example, [3, 7] gives in (?,?) with arguments
		// 3 and 7. A null or empty list adds no type filter at all.
		if (typeIds != null && !typeIds.isEmpty()) {
			where.append(" and a.ACTIVITY_TYPE_ID in (").append(String.join(",", Collections.nCopies(typeIds.size(), "?"))).append(")");
			// Arguments must be added in placeholder order: type IDs first, then the name.
			args.addAll(typeIds);
		}
		if (p.getActivityName() != null && !p.getActivityName().isEmpty()) {
			where.append(" and a.ACTIVITY_NAME like ?");
			// The name is wrapped in % for a contains match, and any % or _ inside the name also
			// act as wildcards.
			args.add("%" + p.getActivityName() + "%");
		}
		return where.toString();
	}

	/** 查询结果；from 不为空且分页时先数总数再取该页 */
	private <X> DubboResult<X> list(Class<X> type, String sql, String from, PageConfig page, Object... args) {
		// Paging happens only when a from clause, a page config and a page size are all present;
		// otherwise the whole query runs once.
		if (from != null && page != null && page.getPageSize() != null) {
			// The count query reuses the same args, so from must hold exactly the placeholders of
			// the where part of sql.
			page.setRowCount(jdbcTemplate.queryForObject("select count(*)" + from, Integer.class, args));
			// Page numbers below 1 are treated as 1; for example, a page size of 10 on page 3
			// gives limit 10 offset 20.
			sql += " limit " + page.getPageSize() + " offset " + (Math.max(page.getPageNum(), 1) - 1) * page.getPageSize();
		}
		// BeanPropertyRowMapper fills properties whose names match the columns, with underscores
		// matching camel case, so TOTAL_COMMENT_NUM fills totalCommentNum.
		return result(jdbcTemplate.query(sql, new BeanPropertyRowMapper<X>(type), args), page);
	}

	private <X> DubboResult<X> result(List<X> list, PageConfig page) {
		// Without a page config, a new one is created with the list size as its row count, so
		// every result carries a page config; a supplied config is passed through as given.
		if (page == null) {
			page = new PageConfig();
			page.setRowCount(list.size());
		}
		DubboResult<X> result = new DubboResult<X>();
		result.setResulstList(list);
		result.setPageConfig(page);
		result.setSucResult();
		return result;
	}
}
