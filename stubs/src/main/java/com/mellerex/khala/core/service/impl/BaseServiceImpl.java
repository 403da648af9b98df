// 替代件 (stand-in): khala 框架的基础服务实现 —— IBaseService 的通用 JDBC 实现（stand-in for khala's base service）
package com.mellerex.khala.core.service.impl;

import com.mellerex.khala.common.model.PageConfig;
import com.mellerex.khala.core.api.IBaseService;

import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.support.JdbcUtils;
import org.springframework.util.ReflectionUtils;

/**
 * 基础服务的 JDBC 实现：表、列、主键取自 T（或其 @Entity 祖先类）getter/字段上的 @Table/@Column/@Id，
 * 查询结果为 T 的实例（结果列按列名或属性名不分大小写对应属性）。
 * 子类的自有查询可用 query()/where()/tableName/columns/idColumn，得到同样的映射。
 */
public abstract class BaseServiceImpl<T> implements IBaseService<T> {

	@Autowired
	protected JdbcTemplate jdbcTemplate;

	/** 结果类型 T */
	protected Class<T> entityClass;
	/** 表名 */
	protected String tableName;
	/** 主键列名 */
	protected String idColumn;
	/** 列名 -> 属性（实体类上带 @Column/@Id 的属性） */
	protected Map<String, PropertyDescriptor> columns = new LinkedHashMap<>();
	/** 列名/属性名（小写、去下划线） -> 属性，用于结果映射 */
	private Map<String, PropertyDescriptor> labels = new HashMap<>();
	/** 行映射 */
	protected RowMapper<T> rowMapper = this::mapRow;

	@SuppressWarnings("unchecked")
	protected BaseServiceImpl() {
		Class<?> c = getClass();
		while (!(c.getGenericSuperclass() instanceof ParameterizedType
				&& ((ParameterizedType) c.getGenericSuperclass()).getRawType() == BaseServiceImpl.class)) {
			c = c.getSuperclass();
		}
		entityClass = (Class<T>) ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
		Class<?> entity = entityClass;
		while (entity != null && !entity.isAnnotationPresent(Entity.class)) {
			entity = entity.getSuperclass();
		}
		entity = entity == null ? entityClass : entity;
		Table table = entity.getAnnotation(Table.class);
		tableName = table != null && !table.name().isEmpty() ? table.name() : snake(entity.getSimpleName()).toLowerCase(Locale.ROOT);
		for (PropertyDescriptor pd : BeanUtils.getPropertyDescriptors(entityClass)) {
			if (pd.getWriteMethod() != null) labels.put(key(pd.getName()), pd);
		}
		for (PropertyDescriptor pd : BeanUtils.getPropertyDescriptors(entity)) {
			Column col = pd.getReadMethod() == null ? null : annotation(entity, pd, Column.class);
			boolean id = pd.getReadMethod() != null && annotation(entity, pd, Id.class) != null;
			if ((col == null && !id) || pd.getWriteMethod() == null) continue;
			String name = col != null && !col.name().isEmpty() ? col.name() : snake(pd.getName());
			columns.put(name, pd);
			labels.put(key(name), pd);
			if (id) idColumn = name;
		}
	}

	public T get(Serializable id) {
		List<T> list = query("select * from " + tableName + " where " + idColumn + "=?", id);
		return list.isEmpty() ? null : list.get(0);
	}

	public List<T> list(T example, PageConfig pageConfig) {
		List<Object> args = new ArrayList<>();
		String from = " from " + tableName + where(example, args);
		String order = condition(example, "getOrderCondition");
		return page("select *" + from + (order == null ? "" : " " + order), "select count(*)" + from, pageConfig, rowMapper, args.toArray());
	}

	/**
	 * 分页查询：page 为空查全部；否则回填总条数 rowCount，设了每页条数时只取该页。
	 * countSql 为同条件的 count(*)，子类的自有查询同样用它分页。
	 */
	protected <X> List<X> page(String sql, String countSql, PageConfig page, RowMapper<X> mapper, Object... args) {
		Object[] a = jdbcValues(args);
		if (page == null || page.getPageSize() == null) {
			List<X> all = jdbcTemplate.query(sql, mapper, a);
			if (page != null) page.setRowCount(all.size());
			return all;
		}
		page.setRowCount(jdbcTemplate.queryForObject(countSql, Integer.class, a));
		int size = page.getPageSize();
		int offset = (Math.max(page.getPageNum(), 1) - 1) * size;
		return jdbcTemplate.query(sql + " limit " + size + " offset " + offset, mapper, a);
	}

	public void save(T t) {
		List<String> cols = new ArrayList<>();
		List<Object> args = new ArrayList<>();
		for (Map.Entry<String, PropertyDescriptor> c : columns.entrySet()) {
			Object v = value(t, c.getValue());
			if (v != null) {
				cols.add(c.getKey());
				args.add(v);
			}
		}
		jdbcTemplate.update("insert into " + tableName + " (" + String.join(",", cols) + ") values ("
				+ String.join(",", Collections.nCopies(cols.size(), "?")) + ")", args.toArray());
	}

	public void save(List<T> list) {
		for (T t : list) save(t);
	}

	public void update(T t) {
		StringBuilder set = new StringBuilder();
		List<Object> args = new ArrayList<>();
		Object id = null;
		for (Map.Entry<String, PropertyDescriptor> c : columns.entrySet()) {
			Object v = value(t, c.getValue());
			if (c.getKey().equals(idColumn)) {
				id = v;
			} else if (v != null) {
				set.append(set.length() == 0 ? "" : ",").append(c.getKey()).append("=?");
				args.add(v);
			}
		}
		if (set.length() == 0) return;
		args.add(id);
		jdbcTemplate.update("update " + tableName + " set " + set + " where " + idColumn + "=?", args.toArray());
	}

	public void delete(Serializable id) {
		jdbcTemplate.update("delete from " + tableName + " where " + idColumn + "=?", id);
	}

	public void deleteAll(Serializable[] ids) {
		for (Serializable id : ids) delete(id);
	}

	/** 执行查询，结果映射为 T（java.util.Date 参数按 Timestamp 传） */
	protected List<T> query(String sql, Object... args) {
		return jdbcTemplate.query(sql, rowMapper, jdbcValues(args));
	}

	/** " where 1=1 and COL=? ..."：样例的非空列为等值条件，再加 and (extraCondition)；参数加入 args */
	protected String where(T example, List<Object> args) {
		StringBuilder sb = new StringBuilder(" where 1=1");
		if (example != null) {
			for (Map.Entry<String, PropertyDescriptor> c : columns.entrySet()) {
				Object v = value(example, c.getValue());
				if (v != null) {
					sb.append(" and ").append(c.getKey()).append("=?");
					args.add(v);
				}
			}
		}
		String extra = condition(example, "getExtraCondition");
		if (extra != null) sb.append(" and (").append(extra).append(")");
		return sb.toString();
	}

	/** 一行结果 -> T */
	protected T mapRow(ResultSet rs, int rowNum) throws SQLException {
		T obj = BeanUtils.instantiateClass(entityClass);
		ResultSetMetaData md = rs.getMetaData();
		for (int i = 1; i <= md.getColumnCount(); i++) {
			PropertyDescriptor pd = labels.get(key(JdbcUtils.lookupColumnName(md, i)));
			if (pd != null) {
				Object v = JdbcUtils.getResultSetValue(rs, i, pd.getPropertyType());
				if (v != null) ReflectionUtils.invokeMethod(pd.getWriteMethod(), obj, v);
			}
		}
		return obj;
	}

	/** 属性值（JDBC 参数形式） */
	protected Object value(Object obj, PropertyDescriptor pd) {
		return jdbcValue(ReflectionUtils.invokeMethod(pd.getReadMethod(), obj));
	}

	private static Object[] jdbcValues(Object[] args) {
		Object[] a = new Object[args.length];
		for (int i = 0; i < args.length; i++) a[i] = jdbcValue(args[i]);
		return a;
	}

	private static Object jdbcValue(Object v) {
		return v != null && v.getClass() == Date.class ? new Timestamp(((Date) v).getTime()) : v;
	}

	/** 样例的 extraCondition/orderCondition（原样 SQL），空则 null */
	private static String condition(Object example, String getter) {
		Method m = example == null ? null : ReflectionUtils.findMethod(example.getClass(), getter);
		Object v = m == null ? null : ReflectionUtils.invokeMethod(m, example);
		return v == null || v.toString().trim().isEmpty() ? null : v.toString();
	}

	private static <A extends Annotation> A annotation(Class<?> entity, PropertyDescriptor pd, Class<A> type) {
		A a = pd.getReadMethod().getAnnotation(type);
		Field f = a == null ? ReflectionUtils.findField(entity, pd.getName()) : null;
		return f != null ? f.getAnnotation(type) : a;
	}

	private static String snake(String name) {
		return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase(Locale.ROOT);
	}

	private static String key(String name) {
		return name.replace("_", "").toLowerCase(Locale.ROOT);
	}
}
