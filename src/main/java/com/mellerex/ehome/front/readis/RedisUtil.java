/*
 * Keeps one ShardedJedis borrowed from the injected pool and exposes JSON-based store, read,
 * counter and delete operations on it. All public methods are synchronized on the instance, so
 * calls through them run one at a time on the shared connection. Each operation obtains the
 * connection from getShardedJedis, which replaces it when any shard's client reports a broken
 * connection. Lists are serialized with fastjson and other objects with json-lib.
 */
package com.mellerex.ehome.front.readis;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import net.sf.json.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;

@Component
public class RedisUtil<T> {
	@Autowired
	private ShardedJedisPool shardedJedisPool;
	
	/**
	 * The connection stays open between calls and goes back to the pool only when it is found
	 * broken.
	 */
	ShardedJedis shardedJedis;
	
	public synchronized ShardedJedis getShardedJedis()
	{
		if(shardedJedis!=null)
		{
			for(Jedis jedis:shardedJedis.getAllShards())
			{
				// 连接已断开：还回连接池（由池销毁），下面重新借一个
				if(jedis.getClient().isBroken())
				{
					shardedJedis.close();
					shardedJedis=null;
					break;
				}
			}
		}
		if(shardedJedis==null)
		{
			shardedJedis=shardedJedisPool.getResource();
		}
		return shardedJedis;
	}
	/**
	 * （如果不存在才能存放成功）存放对象
	 * List使用JSONArray存放，其他对象使用JSONObject存放
	 * @param key
	 * @param Time  过期时间,单位秒
	 * @param t
	 * @return
	 */
	public synchronized String SaveBean(String key,Long Time,T t) 
	{
		if(t instanceof List)
		{
			// NX sets the key only if it is absent, and EX makes it expire after Time seconds.
			// Redis answers "OK" on success and a nil reply when the key already exists.
			return getShardedJedis().set(key,JSONArray.toJSONString(t),"NX","EX",Time);
		}
		else
		{
			return getShardedJedis().set(key,JSONObject.fromObject(t).toString(),"NX","EX",Time);
		}
	}
	/**
	 * （如果存在才能更新成功）更新数据，使用JSONObject存放
	 * @param key
	 * @param t
	 * @return
	 */
	public synchronized String Update(String key,Long Time,T t) 
	{
		// XX writes only if the key already exists; otherwise Redis returns a nil reply and
		// nothing is stored.
		return getShardedJedis().set(key,JSONObject.fromObject(t).toString(),"XX","EX",Time);
	}
	/**
	 * 通过一个key值获取一个对象。
	 * @param key
	 * @return
	 */
	public synchronized JSONObject getBean(String key)
	{
		return JSONObject.fromObject(getShardedJedis().get(key));
	}
	/**
	 * 通过一个key值取出对应的字符串
	 * @param key
	 * @return
	 */
	public synchronized String getString(String key)
	{
		return getShardedJedis().get(key);
	}
	
	
	public synchronized Long decr(String key)
	{
		// Redis treats a missing key as 0, so the first decr gives -1 and the first incr gives 1.
		return getShardedJedis().decr(key);
	}
	
	public synchronized Long incr(String key)
	{
		return getShardedJedis().incr(key);
	}
	/**
	 * 通过Class 取出JSON的bean
	 * @param key
	 * @param beanClass
	 * @return
	 */
	public synchronized Object getBeanClass(String key,Class beanClass)
	{
		// This is true when beanClass is List or one of its supertypes, such as Collection or
		// Object. So getBeanClass(key, Object.class) also takes the list path.
		if(beanClass.isAssignableFrom(List.class))
		{
			return JSONArray.parseObject(getShardedJedis().get(key),List.class);
		}
		return JSONObject.toBean(JSONObject.fromObject(getShardedJedis().get(key)),beanClass);
	}
	
	/**
	 *更新对象包括新增，将覆盖原有，
	 */
	public synchronized String Update(String key,T t)
	{
		// Plain SET with no NX, XX or expiry, so any existing key is replaced and its previous TTL
		// is cleared.
		return getShardedJedis().set(key, JSONObject.fromObject(t).toString());
	}
	/**
	 * 判断一个key是否存在
	 * @param key
	 * @return
	 */
	public synchronized Boolean exists(String key)
	{
		return getShardedJedis().exists(key);
	}
	/**
	 * 通过一个key值删除
	 * @param key
	 * @return
	 */
	public synchronized Long del(String key)
	{
		
		return getShardedJedis().del(key);
	}
}
