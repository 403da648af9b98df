/*
 * Looks up tags in im_tag, either every tag linked to an info item through rela_info_tag or a
 * single tag by id, mapping columns onto ImTag by property name with one shared mapper.
 */
package com.mellerex.ehome.microwebsite.serviceext.infomat.impl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImTag;
import com.mellerex.ehome.microwebsite.serviceext.infomat.ImTagExtService;

/**
 * 信息标签 服务实现类
 *
 */
@Service
public class ImTagExtServiceImpl implements ImTagExtService {

	@Autowired
	private JdbcTemplate jdbcTemplate;

	private final BeanPropertyRowMapper<ImTag> mapper = new BeanPropertyRowMapper<ImTag>(ImTag.class);

	/** 信息的标签（经 rela_info_tag） */
	@Override
	public List<ImTag> getByObjId(String objId) {
		// The inner join returns only tags that have a relation row, so an item without tags gives
		// an empty list.
		return jdbcTemplate.query("select t.* from im_tag t join rela_info_tag r on r.TAG_ID=t.TAG_ID where r.INFO_ID=?",
				mapper, objId);
	}

	@Override
	public ImTag getById(String tagId) {
		List<ImTag> list = jdbcTemplate.query("select * from im_tag where TAG_ID=?", mapper, tagId);
		// Returns null when no tag has this id; if several match, the first is used.
		return list.isEmpty() ? null : list.get(0);
	}

}
