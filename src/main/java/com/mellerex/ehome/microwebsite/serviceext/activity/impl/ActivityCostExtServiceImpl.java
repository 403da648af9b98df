/*
 * Reads an activity's cost rows from this service's table and an enrollment's payment lines from
 * activity_pay_detail, mapping the payment columns onto ActivityPayDetail by property name.
 */
package com.mellerex.ehome.microwebsite.serviceext.activity.impl;

import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityCost;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityPayDetail;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityCostExtService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 活动费用 服务实现类（金额单位：分）
 *
 */
@Service
public class ActivityCostExtServiceImpl extends BaseServiceImpl<ActivityCost> implements IActivityCostExtService {

	/** 活动的最低收费，没有则 null */
	@Override
	public ActivityCost getActivityCost(Long id) {
		// Ascending COST_NUMBER with limit 1 keeps the row with the smallest COST_NUMBER. An
		// activity with no cost rows gives an empty list and therefore null.
		List<ActivityCost> list = query("select * from " + tableName + " where ACTIVITY_ID=? order by COST_NUMBER limit 1", id);
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public List<ActivityCost> getActivityCostList(Long id) {
		// Ordering by ACTIVITY_COST_ID keeps the list in a fixed order between calls.
		return query("select * from " + tableName + " where ACTIVITY_ID=? order by ACTIVITY_COST_ID", id);
	}

	@Override
	public ActivityCost getCostById(Long id) {
		return get(id);
	}

	/** 报名的缴费明细 */
	@Override
	public List<ActivityPayDetail> getActivityEnrollList(Long id) {
		// The id here is an enrollment id matched against ENROLL_ID, not an activity id. No rows
		// gives an empty list.
		return jdbcTemplate.query("select * from activity_pay_detail where ENROLL_ID=? order by ACTIVITY_PAY_ID",
				new BeanPropertyRowMapper<ActivityPayDetail>(ActivityPayDetail.class), id);
	}
}
