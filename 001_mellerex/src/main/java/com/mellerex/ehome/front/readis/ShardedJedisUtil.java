package com.mellerex.ehome.front.readis;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;

@Component
public class ShardedJedisUtil{

	@Autowired
	private ShardedJedisPool shardedJedisPool;
	
	ShardedJedis shardedJedis;
	
	public ShardedJedis getShardedJedis()
	{
		if(shardedJedis==null)
		{
			shardedJedis=shardedJedisPool.getResource();
		}
		return shardedJedis;
	}
}
