package com.mellerex.ehome.microwebsite.serviceext.infomat.impl;

import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

import com.mellerex.khala.common.model.PageConfig;

/**
 * 分页查询：page 为空或未设每页条数时查全部，否则回填总条数 rowCount
 */
class InfoSql {

	static <T> List<T> page(JdbcTemplate jdbcTemplate, String sql, String countSql, List<Object> args, PageConfig page,
			RowMapper<T> mapper) {
		if (page == null || page.getPageSize() == null) {
			List<T> all = jdbcTemplate.query(sql, mapper, args.toArray());
			if (page != null) {
				page.setRowCount(all.size());
			}
			return all;
		}
		page.setRowCount(jdbcTemplate.queryForObject(countSql, Integer.class, args.toArray()));
		int offset = (Math.max(page.getPageNum(), 1) - 1) * page.getPageSize();
		return jdbcTemplate.query(sql + " limit " + page.getPageSize() + " offset " + offset, mapper, args.toArray());
	}
}
