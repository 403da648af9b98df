// 替代件 (stand-in): khala 框架的 IBaseService，仅含本项目调用的成员
package com.mellerex.khala.core.api;

import com.mellerex.khala.common.model.PageConfig;

import java.io.Serializable;
import java.util.List;

/**
 * 基础增删改查
 */
public interface IBaseService<T> {

	/** 按主键查询，无则 null */
	T get(Serializable id);

	/** 按样例的非空字段查询；pageConfig 为 null 不分页，否则回填 rowCount */
	List<T> list(T example, PageConfig pageConfig);

	/** 新增 */
	void save(T t);

	/** 批量新增 */
	void save(List<T> list);

	/** 按主键修改非空字段 */
	void update(T t);

	/** 按主键删除 */
	void delete(Serializable id);

	/** 按主键批量删除 */
	void deleteAll(Serializable[] ids);
}
