package com.mellerex.ehome.microwebsite.serviceext.rela;

import com.mellerex.ehome.ehomeserver.module.pojo.rela.RelaInfoTop;

import java.util.List;

/**
 * 信息置顶关联ext服务类
 */
public interface RelaInfoTopExtService {

	/** 获取某类型的全部置顶 */
	public List<RelaInfoTop> getAllRelaInfoTop(String type);

	/** 获取区域列表下某类型的置顶 */
	public List<RelaInfoTop> getRelaInfoTopList(List<String> areaIds, String type);

}
