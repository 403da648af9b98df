/*
 * Parses a JSON array string into a set of enroll-detail objects, relabeling repeated form entries
 * before adding each to the result.
 */
package com.mellerex.ehome.front.custom;

import com.mellerex.ehome.ehomeserver.module.pojo.ext.ActivityEnrollDetailBO;
import com.mellerex.ehome.util.JsonUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.core.convert.converter.Converter;

public class ActivityEnrollDetailBOConverter implements  Converter<String, Set<ActivityEnrollDetailBO>>{

	@Override
	public Set<ActivityEnrollDetailBO> convert(String source) {
		Set<ActivityEnrollDetailBO> set = new HashSet<ActivityEnrollDetailBO>();
		List<ActivityEnrollDetailBO> list = JsonUtils.jsonToList(source, ActivityEnrollDetailBO.class);
		
		// Keyed by form id; only whether the stored name is non-null matters, so a first entry
		// with a null name does not trigger relabeling of the next.
		HashMap<Long, String> map = new HashMap<Long, String>();
		
		for(ActivityEnrollDetailBO bo : list) {
			Long formId = bo.getFromlId();
			if(formId != null) {
				//同一表单项再次出现时，名称改为“证件号码”
				if(map.get(formId) != null) {
					bo.setEnrollName("证件号码");
				}
				map.put(formId, bo.getEnrollName());
			}
			// Entries without a form id are still added, but the HashSet drops equal duplicates
			// and does not keep list order.
			set.add(bo);
		}
		return set;
	}

}
