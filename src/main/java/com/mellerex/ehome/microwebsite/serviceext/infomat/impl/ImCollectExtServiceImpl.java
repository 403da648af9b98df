/*
 * Keeps per-object counters in im_collect for reads, thumbs-ups, follows, shares and comments.
 * Each public add method names one column and calls the private add, which tries an increment
 * first and creates the row only when nothing was updated. The read method returns a zero-filled
 * object instead of null when no row exists, so callers such as the reporter service can read
 * counts directly.
 */
package com.mellerex.ehome.microwebsite.serviceext.infomat.impl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImCollect;
import com.mellerex.ehome.microwebsite.serviceext.infomat.ImCollectExtService;

/**
 * 信息统计表(im_collect) 服务实现类：无记录时新建
 *
 */
@Service
public class ImCollectExtServiceImpl implements ImCollectExtService {

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Override
	public void addReadNumber(String infoId) {
		add(infoId, "READ_NUMBER");
	}

	@Override
	public void addThumbsUpNumber(String infoId) {
		add(infoId, "THUMBS_UP_NUMBER");
	}

	@Override
	public void addFollowNumber(String infoId) {
		add(infoId, "FOLLOW_NUMBER");
	}

	@Override
	public void addShareNumber(String infoId) {
		add(infoId, "SHARE_NUMBER");
	}

	@Override
	public void addCommentNumber(String infoId) {
		add(infoId, "COMMENT_NUMBER");
	}

	/** 无记录时返回各数为0的统计 */
	@Override
	public ImCollect getByObjId(String objId) {
		// If several rows share the OBJ_ID, the first one returned is used.
		List<ImCollect> list = jdbcTemplate.query("select * from im_collect where OBJ_ID=?",
				new BeanPropertyRowMapper<ImCollect>(ImCollect.class), objId);
		if (!list.isEmpty()) {
			return list.get(0);
		}
		// The default object is not saved; it only stands for an object with no recorded activity.
		ImCollect collect = new ImCollect();
		collect.setObjId(objId);
		collect.setReadNumber(0);
		collect.setThumbsUpNumber(0);
		collect.setFollowNumber(0);
		collect.setShareNumber(0);
		collect.setCommentNumber(0);
		return collect;
	}

	/** 某项计数加1，无记录时插入 */
	private void add(String objId, String column) {
		// coalesce turns a null counter into 0 before adding, so null becomes 1; the column name
		// comes only from the fixed literals in this class, and an update count of 0 means no row
		// exists for objId.
		if (jdbcTemplate.update("update im_collect set " + column + "=coalesce(" + column + ",0)+1 where OBJ_ID=?", objId) == 0) {
			// A new row starts every counter at 0, and the update after it raises the requested
			// column to 1.
			jdbcTemplate.update("insert into im_collect (OBJ_ID,READ_NUMBER,THUMBS_UP_NUMBER,FOLLOW_NUMBER,SHARE_NUMBER,COMMENT_NUMBER)"
					+ " values (?,0,0,0,0,0)", objId);
			jdbcTemplate.update("update im_collect set " + column + "=" + column + "+1 where OBJ_ID=?", objId);
		}
	}

}
