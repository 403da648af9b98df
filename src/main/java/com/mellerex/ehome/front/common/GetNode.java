/*
 * Walks parent and child links in flat lists of areas and tags to collect the IDs of a node's
 * ancestors or descendants.
 */
package com.mellerex.ehome.front.common;

import com.mellerex.ehome.ehomeserver.module.pojo.area.Area;
import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 树节点工具
 */
public class GetNode {

	/**
	 * 从parentId起向上取所有上级地市ID
	 */
	public static List<String> getAreaIdsParent(List<Area> areaList, String parentId) {
		List<String> areaIds = new ArrayList<String>();
		String id = parentId;
		// The contains check ends the walk if parent links form a cycle; for example, with A's
		// parent B and B's parent A, the result is [A, B]. An ID with no matching area is still
		// added, and then the walk stops.
		while (id != null && !areaIds.contains(id)) {
			areaIds.add(id);
			String next = null;
			for (Area area : areaList) {
				if (id.equals(area.getAreaId())) {
					next = area.getParentId();
					break;
				}
			}
			id = next;
		}
		return areaIds;
	}

	/**
	 * 取标签及其所有子标签ID
	 */
	public static List<String> getTagIds(List<ImTag> tagList, String tagId) {
		List<String> tagIds = new ArrayList<String>();
		tagIds.add(tagId);
		for (ImTag tag : tagList) {
			if (tag.getParentId() != null && tag.getParentId().equals(tagId)) {
				// Recursion adds each child and its descendants depth first; a tag with no
				// children yields only its own ID.
				tagIds.addAll(getTagIds(tagList, tag.getTagId()));
			}
		}
		return tagIds;
	}
}
