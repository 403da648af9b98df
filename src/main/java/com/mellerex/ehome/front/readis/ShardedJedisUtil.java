/*
 * Each call borrows a separate ShardedJedis from the injected pool, so callers do not share a
 * connection between them.
 */
package com.mellerex.ehome.front.readis;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;

@Component
public class ShardedJedisUtil{

	@Autowired
	private ShardedJedisPool shardedJedisPool;
	
	/**
	 * 每次从连接池借一个连接，用完由调用方 close() 还回
	 */
	public ShardedJedis getShardedJedis()
	{
		return shardedJedisPool.getResource();
	}
}
