/*
 * Serves system parameters from the sys_dict table. Each parameter table is loaded once into an
 * in-memory map, and later lookups are answered from that map until refresh clears it. getParam
 * reads the website table, and getParamByCode reads any table by its code.
 */
package com.mellerex.ehome.front.common;

import com.mellerex.ehome.ehomeserver.module.pojo.common.SysDict;
import com.mellerex.ehome.ehomeserver.module.service.ISysDictService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 系统参数（sys_dict），按参数表缓存
 */
@Component
public class ParamConstantUtil {

	/** 网站参数表 */
	private static final String WEB_PARAM_CONF = "WEB_PARAM_CONF";

	@Autowired
	ISysDictService sysDictService;

	/** 参数缓存 参数表 -> (参数名 -> 参数值) */
	private final Map<String, Map<String, String>> cache = new ConcurrentHashMap<String, Map<String, String>>();

	/**
	 * 获取网站参数
	 */
	public String getParam(String key) {
		return getParamByCode(WEB_PARAM_CONF, key);
	}

	/**
	 * 获取指定参数表的参数
	 */
	public String getParamByCode(String code, String key) {
		Map<String, String> params = cache.get(code);
		if (params == null) {
			// On a miss, the whole table is read and cached. A table with no rows caches an empty
			// map, so missing keys return null without another database call.
			params = load(code);
			cache.put(code, params);
		}
		return params.get(key);
	}

	/**
	 * 清空缓存，重新读取参数
	 */
	public void refresh() {
		// After clearing, the next lookup of each table reloads it from the database.
		cache.clear();
	}

	private Map<String, String> load(String code) {
		SysDict param = new SysDict();
		param.setSTableName(code);
		List<SysDict> list = sysDictService.list(param, null);
		Map<String, String> params = new HashMap<String, String>();
		if (list != null) {
			for (SysDict dict : list) {
				params.put(dict.getSFieldName(), dict.getSFieldValue());
			}
		}
		return params;
	}
}
