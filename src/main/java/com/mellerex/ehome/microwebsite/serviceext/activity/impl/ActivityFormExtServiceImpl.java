/*
 * Loads an activity's form fields in SEQUENCE order, and loads each field's options from
 * activity_form_option in OPT_SEQUENCE order.
 */
package com.mellerex.ehome.microwebsite.serviceext.activity.impl;

import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityForm;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityFormOption;
import com.mellerex.ehome.microwebsite.pojoext.activity.ActivityFormVO;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityFormExtService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 活动表单 服务实现类
 *
 */
@Service
public class ActivityFormExtServiceImpl extends BaseServiceImpl<ActivityFormVO> implements IActivityFormExtService {

	@Override
	public List<ActivityFormVO> getForm(Long activityId) {
		List<ActivityFormVO> forms = query("select * from activity_form where ACTIVITY_ID=? order by SEQUENCE", activityId);
		for (ActivityFormVO form : forms) {
			// There is one options query per field, so n fields cost n+1 queries. A field with no
			// options gets an empty list.
			form.setOptionList(jdbcTemplate.query("select * from activity_form_option where FORM_ID=? order by OPT_SEQUENCE",
					new BeanPropertyRowMapper<ActivityFormOption>(ActivityFormOption.class), form.getFormId()));
		}
		return forms;
	}

	@Override
	public ActivityForm getFormById(Long id) {
		return get(id);
	}

}
