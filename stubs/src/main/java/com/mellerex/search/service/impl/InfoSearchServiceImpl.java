// 替代件 (stand-in): 搜索服务器的资讯搜索 InfoSearchService，进程内索引：首次使用或 importAll 时从 im_info 载入，按标题/摘要匹配查询词
package com.mellerex.search.service.impl;

import com.mellerex.common.pojo.SearchObj;
import com.mellerex.common.pojo.SearchResult;
import com.mellerex.common.pojo.SearchState;
import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImInfo;
import com.mellerex.ehome.ehomeserver.module.service.IImInfoService;
import com.mellerex.ehome.microwebsite.pojoext.informat.ImInfoSearchVo;
import com.mellerex.search.service.InfoSearchService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InfoSearchServiceImpl implements InfoSearchService {

	@Autowired
	IImInfoService infoService;

	/** 索引：信息标识 -> 信息 */
	private final Map<String, ImInfoSearchVo> index = new LinkedHashMap<String, ImInfoSearchVo>();
	private boolean loaded;

	@Override
	public synchronized SearchState search(SearchObj searchObj, Integer page, Integer rows) {
		load();
		String[] terms = terms(searchObj.getQueryString());
		Set<String> ids = searchObj.getIds() == null ? null : new HashSet<String>(searchObj.getIds());
		List<ImInfoSearchVo> hits = new ArrayList<ImInfoSearchVo>();
		for (ImInfoSearchVo info : index.values()) {
			if (searchObj.getLibType() != null && !searchObj.getLibType().equals(info.getLibType())) {
				continue;
			}
			if (searchObj.getState() != null && !searchObj.getState().equals(info.getState())) {
				continue;
			}
			if (ids != null && !ids.contains(info.getInfoId())) {
				continue;
			}
			if (matches(terms, info.getInfoTitle(), info.getSummary())) {
				hits.add(info);
			}
		}
		return SearchState.ok(page(hits, page, rows));
	}

	@Override
	public synchronized SearchState importAll() {
		index.clear();
		for (ImInfo info : infoService.list(new ImInfo(), null)) {
			ImInfoSearchVo vo = new ImInfoSearchVo();
			BeanUtils.copyProperties(info, vo);
			index.put(vo.getInfoId(), vo);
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

	/** 查询词（空白分隔，不分大小写） */
	static String[] terms(String queryString) {
		if (queryString == null || queryString.trim().isEmpty()) {
			return new String[0];
		}
		return queryString.trim().toLowerCase(Locale.ROOT).split("\\s+");
	}

	/** 每个查询词都出现在文本中 */
	static boolean matches(String[] terms, String... texts) {
		StringBuilder sb = new StringBuilder();
		for (String text : texts) {
			if (text != null) {
				sb.append(text).append(' ');
			}
		}
		String t = sb.toString().toLowerCase(Locale.ROOT);
		for (String term : terms) {
			if (!t.contains(term)) {
				return false;
			}
		}
		return true;
	}

	/** 取第 page 页（从1开始），每页 rows 条；为空不分页 */
	static <T> SearchResult<T> page(List<T> hits, Integer page, Integer rows) {
		SearchResult<T> result = new SearchResult<T>();
		result.setRecordCount(hits.size());
		if (rows == null || rows <= 0) {
			result.setResultList(hits);
			return result;
		}
		int from = Math.max((page == null ? 1 : page) - 1, 0) * rows;
		int to = Math.min(from + rows, hits.size());
		result.setResultList(from < to ? new ArrayList<T>(hits.subList(from, to)) : new ArrayList<T>());
		return result;
	}

}
