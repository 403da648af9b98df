/*
 * Serves areas in two ways: the whole table as a tree under a root with id "0", and a paged search
 * by rank, pinyin and name. The tree is built in memory from one query in two passes. The first
 * pass indexes every area by id with an empty child list, and the second attaches each area to its
 * parent, or to the root when no parent is found. Two passes are needed because a child can come
 * before its parent in AREA_ID order.
 */
package com.mellerex.ehome.microwebsite.serviceext.area.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.area.AreaExt;
import com.mellerex.ehome.microwebsite.serviceext.area.IAreaExtService;
import com.mellerex.khala.common.model.PageConfig;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 区域管理 服务实现类
 *
 */
@Service
public class AreaExtServiceImpl extends BaseServiceImpl<AreaExt> implements IAreaExtService {

	/** 顶级区域的上级ID */
	private static final String ROOT_ID = "0";

	/**
	 * 加载全国区域地图：根节点下挂全部区域（childList）
	 */
	public DubboResult<AreaExt> getAreaList() {
		DubboResult<AreaExt> result = new DubboResult<AreaExt>();
		List<AreaExt> all = query("select * from " + tableName + " order by AREA_ID");
		// LinkedHashMap keeps AREA_ID order, so each child list fills in id order. A repeated id
		// would leave only the later row in the map.
		Map<String, AreaExt> map = new LinkedHashMap<String, AreaExt>();
		for (AreaExt area : all) {
			area.setChildList(new ArrayList<AreaExt>());
			map.put(area.getAreaId(), area);
		}
		AreaExt root = map.get(ROOT_ID);
		// When no row has id "0", a new root is made. It does not appear in the flat list.
		if (root == null) {
			root = new AreaExt();
			root.setAreaId(ROOT_ID);
			root.setChildList(new ArrayList<AreaExt>());
		}
		for (AreaExt area : all) {
			// Skipping the root keeps it from being added as its own child.
			if (area == root) {
				continue;
			}
			AreaExt parent = map.get(area.getParentId());
			(parent == null ? root : parent).getChildList().add(area);
		}
		result.setT(root);
		// The flat list holds the same objects as the tree, with their child lists now filled.
		result.setResulstList(all);
		result.setSucResult();
		return result;
	}

	/**
	 * 查询区域信息：拼音或名称模糊匹配，按级别过滤
	 */
	public DubboResult<AreaExt> getAreaByCondition(AreaExt areaExt, PageConfig page) {
		DubboResult<AreaExt> result = new DubboResult<AreaExt>();
		List<Object> args = new ArrayList<Object>();
		StringBuilder where = new StringBuilder(" where 1=1");
		// Null filters are skipped. Pinyin "bei" becomes "%bei%", and an empty string becomes
		// "%%", which matches every non-null value.
		if (areaExt.getRank() != null) {
			where.append(" and RANK=?");
			args.add(areaExt.getRank());
		}
		if (areaExt.getAreaPinyin() != null) {
			where.append(" and AREA_PINYIN like ?");
			args.add("%" + areaExt.getAreaPinyin() + "%");
		}
		if (areaExt.getAreaName() != null) {
			where.append(" and AREA_NAME like ?");
			args.add("%" + areaExt.getAreaName() + "%");
		}
		String sql = "select * from " + tableName + where + " order by AREA_ID";
		// A null page is replaced so that page always receives an object and the result returns
		// it.
		if (page == null) {
			page = new PageConfig();
		}
		result.setResulstList(page(sql, "select count(*) from " + tableName + where, page, rowMapper, args.toArray()));
		result.setPageConfig(page);
		result.setSucResult();
		return result;
	}
}
