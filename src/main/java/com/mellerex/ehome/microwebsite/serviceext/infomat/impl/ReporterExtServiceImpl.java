/*
 * Reports a reporter's follower count and number of published articles. Followers come from the
 * im_collect counters through ImCollectExtService, which returns zeros for an id without a row,
 * and articles are counted directly in im_info.
 */
package com.mellerex.ehome.microwebsite.serviceext.infomat.impl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

import com.mellerex.ehome.microwebsite.serviceext.infomat.ImCollectExtService;
import com.mellerex.ehome.microwebsite.serviceext.infomat.ReporterExtService;

/**
 * 记者 服务实现类
 *
 */
@Service
public class ReporterExtServiceImpl implements ReporterExtService {

	@Autowired
	private JdbcTemplate jdbcTemplate;
	@Autowired
	private ImCollectExtService collectExtService;

	/** 关注数：统计表中记者的关注数 */
	@Override
	public Integer getFollowerNumber(String reporterId) {
		// When no counter row exists for the id, getByObjId supplies zeros, so this returns 0.
		return collectExtService.getByObjId(reporterId).getFollowNumber();
	}

	/** 文章数：该人员（登录名）报道的已发布信息数 */
	@Override
	public Integer getArticleNumber(String reporterId) {
		// Uses the same published filter and STAFF_ID exists clause as ImInfoExtServiceImpl;
		// count(*) gives 0 when nothing matches.
		return jdbcTemplate.queryForObject("select count(*) from im_info where STATE='B9' and LIB_TYPE='B' and exists"
				+ " (select 1 from im_reporter r where r.OBJ_ID=im_info.INFO_ID and r.STAFF_ID=?)", Integer.class, reporterId);
	}

}
