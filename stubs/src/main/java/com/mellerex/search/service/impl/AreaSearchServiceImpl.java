// 替代件 (stand-in): 搜索服务器的地址搜索 AreaSearchService，进程内索引：首次使用或 importAll 时从 area 表载入，按区域名称匹配查询词
package com.mellerex.search.service.impl;

import com.mellerex.common.pojo.SearchState;
import com.mellerex.ehome.ehomeserver.module.pojo.area.Area;
import com.mellerex.ehome.ehomeserver.module.service.IAreaService;
import com.mellerex.search.service.AreaSearchService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AreaSearchServiceImpl implements AreaSearchService {

	@Autowired
	IAreaService areaService;

	/** 索引：区域标识 -> 区域 */
	private final Map<String, Area> index = new LinkedHashMap<String, Area>();
	private boolean loaded;

	@Override
	public synchronized SearchState search(String queryString, Integer page, Integer rows) {
		load();
		String[] terms = InfoSearchServiceImpl.terms(queryString);
		List<Area> hits = new ArrayList<Area>();
		for (Area area : index.values()) {
			if (InfoSearchServiceImpl.matches(terms, area.getAreaName())) {
				hits.add(area);
			}
		}
		return SearchState.ok(InfoSearchServiceImpl.page(hits, page, rows));
	}

	@Override
	public synchronized SearchState importSingle(Area area) {
		load();
		index.put(area.getAreaId(), area);
		return SearchState.ok();
	}

	@Override
	public synchronized SearchState importAll() {
		index.clear();
		for (Area area : areaService.list(new Area(), null)) {
			index.put(area.getAreaId(), area);
		}
		loaded = true;
		return SearchState.ok(index.size());
	}

	@Override
	public synchronized void deleteById(String id) {
		load();
		index.remove(id);
	}

	@Override
	public synchronized void deleteById(List<String> ids) {
		load();
		for (String id : ids) {
			index.remove(id);
		}
	}

	private void load() {
		if (!loaded) {
			importAll();
		}
	}

}
