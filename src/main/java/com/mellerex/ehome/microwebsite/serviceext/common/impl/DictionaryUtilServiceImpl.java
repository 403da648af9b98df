/*
 * Reads dictionary entries through the dictionary config service and reshapes them into a
 * key-to-value map. The id overload wraps the id in a query bean, the bean overload walks the list
 * method's result, and the list method passes the bean to the config service with a null page
 * config.
 */
package com.mellerex.ehome.microwebsite.serviceext.common.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.common.TbDictionaryConfig;
import com.mellerex.ehome.ehomeserver.module.service.ITbDictionaryConfigService;
import com.mellerex.ehome.microwebsite.serviceext.common.DictionaryUtilService;

/**
 * 字典工具 服务实现类（tb_dictionary_config）
 *
 */
@Service
public class DictionaryUtilServiceImpl implements DictionaryUtilService {

	@Autowired
	ITbDictionaryConfigService tbDictionaryConfigService;

	public Map QueryDicForMap(String dictionaryId) {
		TbDictionaryConfig param = new TbDictionaryConfig();
		param.setDictionaryId(dictionaryId);
		return QueryDicForMap(param);
	}

	public Map QueryDicForMap(TbDictionaryConfig param) {
		Map<String, String> map = new HashMap<String, String>();
		// With duplicate data keys, later entries overwrite earlier ones in list order, so the map
		// keeps the last value per key.
		for (TbDictionaryConfig bean : QueryDicForList(param)) {
			map.put(bean.getDataKey(), bean.getDataValue());
		}
		return map;
	}

	public List<TbDictionaryConfig> QueryDicForList(TbDictionaryConfig param) {
		return tbDictionaryConfigService.list(param, null);
	}
}
