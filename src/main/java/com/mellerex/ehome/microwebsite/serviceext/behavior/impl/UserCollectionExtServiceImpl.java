/*
 * Serves a user's collected news items and followed live streams, deletes the user's own entries,
 * and records new ones with terminal details. Listing picks one of two joined subqueries, each
 * aliased t and adding an OBJ_TITLE column. It appends the inherited where clause built from the
 * query bean and passes a data query and a matching count query to the inherited page helper.
 * Saving writes the row first and only then, for INFO objects, raises the follow counter kept by
 * ImCollectExtService.
 */
package com.mellerex.ehome.microwebsite.serviceext.behavior.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.help.UserAgentUtil;
import com.mellerex.ehome.microwebsite.pojoext.behavior.UserCollectionExt;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.behavior.IUserCollectionExtService;
import com.mellerex.ehome.microwebsite.serviceext.infomat.ImCollectExtService;
import com.mellerex.khala.common.model.PageConfig;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 用户收藏关注 服务实现类（user_collection）
 *
 */
@Service
public class UserCollectionExtServiceImpl extends BaseServiceImpl<UserCollectionExt> implements IUserCollectionExtService {

	/** 收藏的资讯 */
	private static final String WITH_ARTICAL = "(select c.*, i.INFO_TITLE OBJ_TITLE from user_collection c"
			+ " join im_info i on i.INFO_ID = c.OBJ_ID) t";

	/** 关注的直播 */
	private static final String WITH_LIVE = "(select c.*, v.TITLE OBJ_TITLE from user_collection c"
			+ " join tb_vm_video v on concat(v.LIVE_ID, '') = c.OBJ_ID) t";

	/**
	 * Counter service, used here only by saveCollectionExt to raise an item's follow number.
	 */
	@Autowired
	ImCollectExtService imCollectExtService;

	/** select_withLive：关注的直播；select_withArtical：收藏的资讯 */
	public DubboResult<UserCollectionExt> QueryBysqlMapId(String sqlMapId, UserCollectionExt userCollectionExt,
			PageConfig pageConfig) {
		DubboResult<UserCollectionExt> result = new DubboResult<UserCollectionExt>();
		// Any sqlMapId other than "select_withLive", null included, falls back to the article
		// join; calling equals on the literal keeps a null id from throwing.
		String from = "select_withLive".equals(sqlMapId) ? WITH_LIVE : WITH_ARTICAL;
		List<Object> args = new ArrayList<Object>();
		// The where fragment goes after the closing "t" alias, so its conditions filter the joined
		// columns; the same fragment feeds both the data and the count query and shares one args
		// list.
		from += where(userCollectionExt, args);
		// A null page config is replaced by a fresh one, and that object is the one returned on
		// the result.
		PageConfig page = pageConfig == null ? new PageConfig() : pageConfig;
		String sql = "select * from " + from;
		// Ordering is added only to the data query; the count query built from from stays
		// unordered.
		if (userCollectionExt.getOrderCondition() != null) {
			sql += " " + userCollectionExt.getOrderCondition();
		}
		result.setResulstList(page(sql, "select count(*) from " + from, page, rowMapper, args.toArray()));
		result.setPageConfig(page);
		result.setSucResult();
		return result;
	}

	/** 删除本人的收藏或关注 */
	public DubboResult<UserCollectionExt> deleteUserCollectionList(WebUserExt userExt, String[] collectionUids) {
		DubboResult<UserCollectionExt> result = new DubboResult<UserCollectionExt>();
		List<Object> args = new ArrayList<Object>();
		args.add(userExt.getWebUserId());
		// The user id goes first to match the first placeholder, followed by one element per uid
		// for the IN list; for example, two uids give "in (?,?)" with args [userId, uid1, uid2].
		Collections.addAll(args, collectionUids);
		int n = jdbcTemplate.update("delete from " + tableName + " where WEB_USER_ID = ? and COLLECTION_UID in ("
				+ String.join(",", Collections.nCopies(collectionUids.length, "?")) + ")", args.toArray());
		// Because WEB_USER_ID is part of the filter, uids that belong to other users are not
		// deleted; n counts only the caller's rows, so none matching gives the fail result.
		if (n > 0) {
			result.setResultCode("Success");
			result.setResuleReason("删除成功");
		} else {
			result.setFailResult("没有可删除的收藏");
		}
		return result;
	}

	/** 保存收藏或关注（带终端信息），资讯的关注数加一 */
	public DubboResult<UserCollectionExt> saveCollectionExt(UserCollectionExt userCollectionExt, Map<String, String> map) {
		DubboResult<UserCollectionExt> result = new DubboResult<UserCollectionExt>();
		// The terminal fields stay untouched when the map has no "user_agent" entry; the IP is set
		// either way and is null when "identifyingIp" is missing.
		String userAgent = map.get("user_agent");
		if (userAgent != null) {
			userCollectionExt.setTerminalSystem(UserAgentUtil.getOperatingSystem(userAgent));
			userCollectionExt.setTerminalEquipment(UserAgentUtil.getTerminalType(userAgent));
			userCollectionExt.setBrowser(UserAgentUtil.getBrowser(userAgent));
		}
		userCollectionExt.setOperationIp(map.get("identifyingIp"));
		save(userCollectionExt);
		// The counter is raised only after save; other object types, such as live streams, are
		// saved without touching im_collect.
		if ("INFO".equals(userCollectionExt.getObjType())) {
			imCollectExtService.addFollowNumber(userCollectionExt.getObjId());
		}
		result.setT(userCollectionExt);
		result.setSucResult();
		return result;
	}
}
