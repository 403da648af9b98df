/*
 * Two Redis test endpoints using clients borrowed from a ShardedJedisPool: one writes a fixed key
 * and prints the reply, the other stores the session user and session token as JSON and reads both
 * back.
 */
package com.mellerex.ehome.front.test;

import com.mellerex.ehome.front.annotation.LoginAnnotation;
import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.microwebsite.pojoext.login.UserTookenExt;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;

import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import net.sf.json.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;

@Controller
public class TestController {
	
	@Autowired
	private ShardedJedisPool shardedJedisPool;
	
	@RequestMapping("/test")
	public void test(){
		ShardedJedis shardedJedis =null;
		shardedJedis = shardedJedisPool.getResource();
		// Jedis set returns the server's reply, which prints as OK on success.
		System.out.println(shardedJedis.set("132456", "dasdasdads"));
		shardedJedis.close();
	}
	
	@LoginAnnotation
	@RequestMapping(value = "test2", method = { RequestMethod.GET,
			RequestMethod.POST })
	@ResponseBody
	public AjaxResult<WebUserExt> checklogin(WebUserExt param,HttpServletRequest request) {
		
		AjaxResult<WebUserExt> result = new AjaxResult<WebUserExt>();
		ShardedJedis shardedJedis =null;
		shardedJedis = shardedJedisPool.getResource();
		String tookenJson;
		try {
			WebUserExt bean = (WebUserExt) request.getSession().getAttribute("WebUser");
			
			// A fresh random UUID as the key means each call writes a new entry rather than
			// overwriting an earlier one.
			String id = UUID.randomUUID().toString();
			
			System.out.println(id);
			System.out.println(shardedJedis.set(id,JSONObject.fromObject(bean).toString()));
			shardedJedis.get(id);
			String userJson = shardedJedis.get(id);
			JSONObject json = JSONObject.fromObject(userJson);
			// json-lib toBean rebuilds a WebUserExt from the JSON stored under id, matching
			// properties by name.
			WebUserExt savedUser =(WebUserExt) JSONObject.toBean(json,WebUserExt.class);
			
			UserTookenExt tooken = (UserTookenExt)request.getSession().getAttribute("UserTookenExt");
			
			// The token string itself is the key, so a repeat call with the same session token
			// overwrites the previous entry.
			System.out.println(shardedJedis.set(tooken.getTooken(),JSONObject.fromObject(tooken).toString()));
			tookenJson = shardedJedis.get(tooken.getTooken());
		} finally {
			shardedJedis.close();
		}
		
		UserTookenExt savedTooken =(UserTookenExt) JSONObject.toBean(JSONObject.fromObject(tookenJson),UserTookenExt.class);
		
		System.out.println(savedTooken);
		
		return result;
	}


	
}
