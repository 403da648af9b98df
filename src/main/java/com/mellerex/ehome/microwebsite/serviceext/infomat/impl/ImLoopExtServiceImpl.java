/*
 * Lists carousel images of one area, optionally narrowed by state and by a set of types, ordered
 * by LOOP_ORDER. The where builder and the args list grow together so each placeholder lines up
 * with its value, and the same where feeds both the data and count queries passed to the inherited
 * page helper.
 */
package com.mellerex.ehome.microwebsite.serviceext.infomat.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.stereotype.Service;

import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.informat.ImLoopVo;
import com.mellerex.ehome.microwebsite.serviceext.infomat.ImLoopExtService;
import com.mellerex.khala.common.model.PageConfig;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 轮播图 服务实现类
 *
 */
@Service
public class ImLoopExtServiceImpl extends BaseServiceImpl<ImLoopVo> implements ImLoopExtService {

	@Override
	public DubboResult<ImLoopVo> selectByAreaId(ImLoopVo query, PageConfig page) {
		StringBuilder where = new StringBuilder(" where AREA_ID=?");
		List<Object> args = new ArrayList<Object>();
		args.add(query.getAreaId());
		// A null state adds no filter, so images of every state are returned.
		if (query.getState() != null) {
			where.append(" and STATE=?");
			args.add(query.getState());
		}
		// One placeholder per type, added after the area and state values; types {"1","2"} give
		// "TYPE in (?,?)", and a null or empty array adds no type filter.
		if (query.getTypes() != null && query.getTypes().length > 0) {
			where.append(" and TYPE in (").append(String.join(",", Collections.nCopies(query.getTypes().length, "?"))).append(")");
			Collections.addAll(args, query.getTypes());
		}
		DubboResult<ImLoopVo> result = new DubboResult<ImLoopVo>();
		// A new row mapper is built on each call; ordering applies to the data query only.
		result.setResulstList(page("select * from im_loop" + where + " order by LOOP_ORDER",
				"select count(*) from im_loop" + where, page, new BeanPropertyRowMapper<ImLoopVo>(ImLoopVo.class), args.toArray()));
		result.setPageConfig(page);
		result.setSucResult();
		return result;
	}

}
