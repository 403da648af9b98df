package com.mellerex.ehome.microwebsite.serviceext.common;

import com.mellerex.ehome.ehomeserver.module.pojo.common.TbDictionaryConfig;

import java.util.List;
import java.util.Map;

/**
 * @Description:字典工具类
 * 
 */
public interface DictionaryUtilService {

	/**
	 * @Description 根据DictionaryId获取dataKey和dataValue的map组合
	 * @param dictionaryId
	 * @return
	 */
	public Map QueryDicForMap(String dictionaryId);

	/**
	 * @Description 根据参数获取dataKey和dataValue的map组合
	 * @param param
	 * @return
	 */
	public Map QueryDicForMap(TbDictionaryConfig param);

	/**
	 * @Description 根据参数获取dataKey和dataValue的list组合
	 * @param param
	 * @return
	 */
	public List QueryDicForList(TbDictionaryConfig param);
}
