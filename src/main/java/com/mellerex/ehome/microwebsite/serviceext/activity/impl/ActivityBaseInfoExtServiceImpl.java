/*
 * Reads activities, either one by id through the injected IActivityBaseInfoService or as paged
 * lists whose SQL is built here. Each listed row comes from activity_base_info and also carries
 * the smallest area id linked to that activity in rela_obj_area. getActivityBaseInfoByType puts
 * the parent id into an otherwise empty VO and reuses the list query. The list filters go into one
 * WHERE clause, and both the row query and the count query use that clause with the same
 * arguments.
 */
package com.mellerex.ehome.microwebsite.serviceext.activity.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityBaseInfo;
import com.mellerex.ehome.ehomeserver.module.service.IActivityBaseInfoService;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.activity.ActivityBaseInfoVO;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityBaseInfoExtService;
import com.mellerex.khala.common.model.PageConfig;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 活动 服务实现类（活动所属地区见 rela_obj_area）
 *
 */
@Service
public class ActivityBaseInfoExtServiceImpl extends BaseServiceImpl<ActivityBaseInfoVO> implements IActivityBaseInfoExtService {

	/** 活动及其所属地区 */
	private static final String SELECT = "select a.*, (select min(r.AREA_ID) from rela_obj_area r where r.OBJ_ID=concat('', a.ACTIVITY_ID)) as AREA_ID"
			+ " from activity_base_info a";

	@Autowired
	IActivityBaseInfoService activityBaseInfoService;

	@Override
	public ActivityBaseInfo getActivityBaseInfo(Long id) {
		// A null id returns null without calling the service.
		return id == null ? null : activityBaseInfoService.get(id);
	}

	/** 上级类型下的活动 */
	@Override
	public DubboResult<ActivityBaseInfoVO> getActivityBaseInfoByType(Long parentId, PageConfig pageConfig) {
		ActivityBaseInfoVO vo = new ActivityBaseInfoVO();
		vo.setActivityTypeId(parentId);
		return getActivityBaseInfoList(vo, pageConfig);
	}

	/** 活动列表：按类型、所属地区（areaIds 为空则全部）过滤，新发布的在前 */
	@Override
	public DubboResult<ActivityBaseInfoVO> getActivityBaseInfoList(ActivityBaseInfoVO activityBaseInfoVO, PageConfig pageConfig) {
		List<Object> args = new ArrayList<Object>();
		// "1=1" lets every filter start with " and", whether or not an earlier filter was added.
		StringBuilder where = new StringBuilder(" where 1=1");
		if (activityBaseInfoVO.getActivityTypeId() != null) {
			where.append(" and a.ACTIVITY_TYPE_ID=?");
			args.add(activityBaseInfoVO.getActivityTypeId());
		}
		List<String> areaIds = activityBaseInfoVO.getAreaIds();
		// Null or empty areaIds adds no area filter. Otherwise there is one placeholder per id, so
		// three ids give "in (?,?,?)", and args receives the ids in the same order as the
		// placeholders.
		if (areaIds != null && !areaIds.isEmpty()) {
			where.append(" and exists (select 1 from rela_obj_area r where r.OBJ_ID=concat('', a.ACTIVITY_ID) and r.AREA_ID in (")
					.append(String.join(",", Collections.nCopies(areaIds.size(), "?"))).append("))");
			args.addAll(areaIds);
		}
		// ACTIVITY_ID desc gives rows that share a publish date a fixed order from page to page.
		String sql = SELECT + where + " order by a.PUBLISH_DATE desc, a.ACTIVITY_ID desc";
		// A null pageConfig is replaced so that page always receives an object and the caller gets
		// it back in the result.
		if (pageConfig == null) {
			pageConfig = new PageConfig();
		}
		DubboResult<ActivityBaseInfoVO> result = new DubboResult<ActivityBaseInfoVO>();
		// The count query reuses the same where text and argument array, so the total matches the
		// filtered rows.
		result.setResulstList(page(sql, "select count(*) from activity_base_info a" + where, pageConfig, rowMapper, args.toArray()));
		result.setPageConfig(pageConfig);
		result.setSucResult();
		return result;
	}
}
