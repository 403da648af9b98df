/*
 * Spring converter that turns a JSON array string into a list of pay objects.
 */
package com.mellerex.ehome.front.custom;

import com.mellerex.ehome.ehomeserver.module.pojo.ext.ActivityPayBO;
import com.mellerex.ehome.util.JsonUtils;

import java.util.List;

import org.springframework.core.convert.converter.Converter;

public class ActivityPayBOConverter implements  Converter<String, List<ActivityPayBO>>{

	@Override
	public List<ActivityPayBO> convert(String source) {
		// Order and duplicates from the JSON are kept as parsed.
		return JsonUtils.jsonToList(source, ActivityPayBO.class);
	}

}
