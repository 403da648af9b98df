/*
 * Declares two tag lookups: all tags attached to one object, or a single tag by id.
 */
package com.mellerex.ehome.microwebsite.serviceext.infomat;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImTag;

import java.util.List;

public interface ImTagExtService {
	List<ImTag> getByObjId(String objId); //根据对象id获取该对象下对应标签 提供其他模块调用
	
	ImTag getById(String tagId); //根据标识获取标签
}
