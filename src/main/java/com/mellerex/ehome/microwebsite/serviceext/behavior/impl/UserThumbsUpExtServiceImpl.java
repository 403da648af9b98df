/*
 * Lists thumbs-up rows, counts the thumbs-ups on an object and records new ones. Saving fills
 * operating system, device and browser from the "user_agent" entry when it is present, saves the
 * row, then raises the THUMBS_UP_NUMBER counter in im_collect for the object. Unlike the
 * collection service, no operation IP is set and the counter is raised for every object type.
 */
package com.mellerex.ehome.microwebsite.serviceext.behavior.impl;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.help.UserAgentUtil;
import com.mellerex.ehome.microwebsite.pojoext.behavior.UserThumbsUpExt;
import com.mellerex.ehome.microwebsite.serviceext.behavior.IUserThumbsUpExtService;
import com.mellerex.ehome.microwebsite.serviceext.infomat.ImCollectExtService;
import com.mellerex.khala.common.model.PageConfig;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 用户点赞 服务实现类（user_thumbs_up）
 *
 */
@Service
public class UserThumbsUpExtServiceImpl extends BaseServiceImpl<UserThumbsUpExt> implements IUserThumbsUpExtService {

	/**
	 * Counter service, used only when a thumbs-up is saved.
	 */
	@Autowired
	ImCollectExtService imCollectExtService;

	/** 点赞列表，pageConfig.rowCount 为点赞数 */
	public DubboResult<UserThumbsUpExt> QueryList(UserThumbsUpExt userthumbsExt, PageConfig page) {
		DubboResult<UserThumbsUpExt> result = new DubboResult<UserThumbsUpExt>();
		PageConfig pageConfig = page == null ? new PageConfig() : page;
		// Filtering and paging go through the inherited list with the bean as criteria; the
		// substituted empty PageConfig is the one returned.
		result.setResulstList(list(userthumbsExt, pageConfig));
		result.setPageConfig(pageConfig);
		result.setSucResult();
		return result;
	}

	/** 对象的点赞数 */
	public DubboResult<UserThumbsUpExt> getThumbsUpNumByInfoId(String infoId) {
		DubboResult<UserThumbsUpExt> result = new DubboResult<UserThumbsUpExt>();
		UserThumbsUpExt bean = new UserThumbsUpExt();
		bean.setObjId(infoId);
		// Counts every row for the object regardless of user, so repeated thumbs-ups by one user
		// are each counted; an object with none gives 0.
		bean.setThumbsupNum(jdbcTemplate.queryForObject("select count(*) from " + tableName + " where OBJ_ID = ?",
				Integer.class, infoId));
		result.setT(bean);
		result.setSucResult();
		return result;
	}

	/** 保存点赞（带终端信息），资讯的点赞数加一 */
	public DubboResult<UserThumbsUpExt> svaeUserThumbsUpExt(UserThumbsUpExt userThumbsUpExt, Map<String, String> map) {
		DubboResult<UserThumbsUpExt> result = new DubboResult<UserThumbsUpExt>();
		// Without a "user_agent" entry the terminal fields keep whatever the caller set.
		String userAgent = map.get("user_agent");
		if (userAgent != null) {
			userThumbsUpExt.setTerminalSystem(UserAgentUtil.getOperatingSystem(userAgent));
			userThumbsUpExt.setTerminalEquipment(UserAgentUtil.getTerminalType(userAgent));
			userThumbsUpExt.setBrowser(UserAgentUtil.getBrowser(userAgent));
		}
		save(userThumbsUpExt);
		// Runs after save, so the counter only moves once the row has been written.
		imCollectExtService.addThumbsUpNumber(userThumbsUpExt.getObjId());
		result.setT(userThumbsUpExt);
		result.setSucResult();
		return result;
	}
}
