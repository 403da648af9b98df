/*
 * Reads top-pin rows from rela_info_top with plain JDBC, optionally filtered by a list of area ids
 * and by a type, and always ordered by SORT.
 */
package com.mellerex.ehome.microwebsite.serviceext.rela.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.rela.RelaInfoTop;
import com.mellerex.ehome.microwebsite.serviceext.rela.RelaInfoTopExtService;

/**
 * 信息置顶关联 服务实现类（按置顶序号排序）
 *
 */
@Service
public class RelaInfoTopExtServiceImpl implements RelaInfoTopExtService {

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Override
	public List<RelaInfoTop> getAllRelaInfoTop(String type) {
		// A null area list turns the area filter off, so this returns the pinned rows of the type
		// across every area.
		return getRelaInfoTopList(null, type);
	}

	@Override
	public List<RelaInfoTop> getRelaInfoTopList(List<String> areaIds, String type) {
		StringBuilder sql = new StringBuilder("select * from rela_info_top where 1=1");
		List<Object> args = new ArrayList<Object>();
		if (areaIds != null) {
			// An empty list returns an empty result without querying, because it would otherwise
			// build an invalid "in ()" clause.
			if (areaIds.isEmpty()) {
				return new ArrayList<RelaInfoTop>();
			}
			// One placeholder per id keeps the values bound. For example, ids [a, b] with type T
			// give "... AREA_ID in (?,?) and TYPE=? order by SORT" with args [a, b, T].
			sql.append(" and AREA_ID in (").append(String.join(",", Collections.nCopies(areaIds.size(), "?"))).append(")");
			args.addAll(areaIds);
		}
		if (type != null) {
			sql.append(" and TYPE=?");
			args.add(type);
		}
		sql.append(" order by SORT");
		// BeanPropertyRowMapper fills RelaInfoTop by matching column names to bean properties, so
		// the rows need no hand mapping.
		return jdbcTemplate.query(sql.toString(), new BeanPropertyRowMapper<RelaInfoTop>(RelaInfoTop.class), args.toArray());
	}

}
