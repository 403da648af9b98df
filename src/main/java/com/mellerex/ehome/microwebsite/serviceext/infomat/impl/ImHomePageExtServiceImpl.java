/*
 * Returns the active welcome pages of one area as a successful result. Rows with STATE '1' are
 * mapped by property name into ImHomePageVo and sorted in memory by that type's natural ordering;
 * the result carries no page config.
 */
package com.mellerex.ehome.microwebsite.serviceext.infomat.impl;

import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.informat.ImHomePageVo;
import com.mellerex.ehome.microwebsite.serviceext.infomat.IImHomePageExtService;

/**
 * 欢迎页 服务实现类：地市的有效欢迎页，按排序、修改时间排列
 *
 */
@Service
public class ImHomePageExtServiceImpl implements IImHomePageExtService {

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Override
	public DubboResult<ImHomePageVo> selectByAreaId(String areaId) {
		List<ImHomePageVo> list = jdbcTemplate.query("select * from im_home_page where AREA_ID=? and STATE='1'",
				new BeanPropertyRowMapper<ImHomePageVo>(ImHomePageVo.class), areaId);
		// Collections.sort needs ImHomePageVo to be Comparable; the final order is whatever its
		// compareTo defines, since the SQL has no order by.
		Collections.sort(list);
		DubboResult<ImHomePageVo> result = new DubboResult<ImHomePageVo>();
		result.setResulstList(list);
		result.setSucResult();
		return result;
	}

}
