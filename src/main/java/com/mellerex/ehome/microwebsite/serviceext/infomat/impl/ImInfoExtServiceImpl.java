/*
 * Queries news items in im_info. Most searches build a where string that starts with the filter
 * for published business-library items, add an exists subquery on a relation table with one
 * placeholder per id, and pass it to select. select shares the where and args between the data and
 * count queries and wraps the list through result. Recommendations, keyword search and single
 * fetch use plain JdbcTemplate queries, and selectAll defers to IImInfoService.
 */
package com.mellerex.ehome.microwebsite.serviceext.infomat.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImInfo;
import com.mellerex.ehome.ehomeserver.module.service.IImInfoService;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.informat.ImInfoSearchVo;
import com.mellerex.ehome.microwebsite.serviceext.infomat.ImInfoExtService;
import com.mellerex.khala.common.model.PageConfig;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 信息表(im_info) 服务实现类：只查已发布（B9）的信息
 *
 */
@Service
public class ImInfoExtServiceImpl extends BaseServiceImpl<ImInfo> implements ImInfoExtService {

	/** 已发布的业务库信息 */
	private static final String PUBLISHED = " where STATE='B9' and LIB_TYPE='B'";
	/** 记者（人员登录名）报道过的信息 */
	private static final String BY_STAFF = " and exists (select 1 from im_reporter r where r.OBJ_ID=im_info.INFO_ID and r.STAFF_ID=?)";

	@Autowired
	private IImInfoService infoService;

	/**
	 * Both mappers are built once per bean, reused by every query, and map columns onto properties
	 * by name.
	 */
	private final BeanPropertyRowMapper<ImInfoSearchVo> voMapper = new BeanPropertyRowMapper<ImInfoSearchVo>(ImInfoSearchVo.class);
	private final BeanPropertyRowMapper<ImInfo> infoMapper = new BeanPropertyRowMapper<ImInfo>(ImInfo.class);

	@Override
	public DubboResult<ImInfoSearchVo> selectByAreaId(ImInfoSearchVo queryInfoVo, PageConfig page) {
		List<String> areaIds = queryInfoVo.getAreaIds();
		// A null or empty area list returns an empty success without a query, since marks(0) would
		// leave an empty "in ()".
		if (areaIds == null || areaIds.isEmpty()) {
			return result(new ArrayList<ImInfoSearchVo>(), page);
		}
		String where = PUBLISHED + " and exists (select 1 from rela_obj_area r where r.OBJ_ID=im_info.INFO_ID and r.AREA_ID in ("
				+ marks(areaIds.size()) + "))";
		// The area ids become the args in order, one per placeholder; ["a","b"] gives "in (?,?)"
		// with args [a, b].
		return select(where, new ArrayList<Object>(areaIds), queryInfoVo.getOrderCondition(), page);
	}

	@Override
	public DubboResult<ImInfo> selectRecommsByInfoId(String infoId) {
		// Finds items sharing at least one tag with the given info, excluding the item itself,
		// newest first, at most five; only STATE is checked here, not LIB_TYPE.
		String sql = "select * from im_info where STATE='B9' and INFO_ID<>? and exists (select 1 from rela_info_tag a"
				+ " join rela_info_tag b on a.TAG_ID=b.TAG_ID where a.INFO_ID=? and b.INFO_ID=im_info.INFO_ID)"
				+ " order by PUBLISH_TIME desc limit 5";
		// infoId is bound twice, first for INFO_ID<>? and then for a.INFO_ID=?; the null page
		// becomes an empty config in result.
		return result(jdbcTemplate.query(sql, infoMapper, infoId, infoId), null);
	}

	@Override
	public List<ImInfo> selectImInfoByKeyword(String keyword) throws Exception {
		// The keyword is wrapped in % for a substring match on the title, with no state filter.
		return jdbcTemplate.query("select * from im_info where INFO_TITLE like ?", infoMapper, "%" + keyword + "%");
	}

	@Override
	public ImInfo get(String infoId) throws Exception {
		// Returns null both when the id is unknown and when the item is not in state B9.
		List<ImInfo> list = jdbcTemplate.query("select * from im_info where INFO_ID=? and STATE='B9'", infoMapper, infoId);
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public DubboResult<ImInfo> selectAll(ImInfo imInfo, PageConfig page) {
		page = page == null ? new PageConfig() : page;
		return result(infoService.list(imInfo, page), page);
	}

	@Override
	public DubboResult<ImInfoSearchVo> selectImInfoByReposterId(String reporterId, PageConfig page) throws Exception {
		List<Object> args = new ArrayList<Object>();
		args.add(reporterId);
		// The order string starts with a space because select appends it directly after the where.
		return select(PUBLISHED + BY_STAFF, args, " order by PUBLISH_TIME desc", page);
	}

	@Override
	public DubboResult<ImInfoSearchVo> selectImInfoByTagIds(List tagIds, PageConfig page) throws Exception {
		// Same early return as selectByAreaId, so no empty IN list reaches the SQL.
		if (tagIds == null || tagIds.isEmpty()) {
			return result(new ArrayList<ImInfoSearchVo>(), page);
		}
		String where = PUBLISHED + " and exists (select 1 from rela_info_tag r where r.INFO_ID=im_info.INFO_ID and r.TAG_ID in ("
				+ marks(tagIds.size()) + "))";
		// The raw list is copied into a List<Object> so its elements can serve as args; the
		// unchecked warning is suppressed.
		@SuppressWarnings("unchecked")
		List<Object> args = new ArrayList<Object>(tagIds);
		return select(where, args, " order by PUBLISH_TIME desc", page);
	}

	private DubboResult<ImInfoSearchVo> select(String where, List<Object> args, String order, PageConfig page) {
		page = page == null ? new PageConfig() : page;
		// Order is appended as given, so it must carry its own leading space; null adds nothing,
		// and the count query never gets it.
		List<ImInfoSearchVo> list = page("select * from im_info" + where + (order == null ? "" : order),
				"select count(*) from im_info" + where, page, voMapper, args.toArray());
		return result(list, page);
	}

	private static <T> DubboResult<T> result(List<T> list, PageConfig page) {
		DubboResult<T> result = new DubboResult<T>();
		result.setResulstList(list);
		// A null page is replaced, so every result carries a page config.
		result.setPageConfig(page == null ? new PageConfig() : page);
		result.setSucResult();
		return result;
	}

	private static String marks(int n) {
		// Gives n comma-separated placeholders, e.g. 3 gives "?,?,?"; 0 gives an empty string.
		return String.join(",", Collections.nCopies(n, "?"));
	}

}
