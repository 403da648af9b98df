/*
 * Round-trips a two-element list through sharded Redis as serialized bytes, prints the size read
 * back and redirects to the microsite index page, using a client taken from the util rather than
 * the injected field.
 */
package com.mellerex.ehome.front.test;

import com.mellerex.ehome.front.readis.SerializeUtil;
import com.mellerex.ehome.front.readis.ShardedJedisUtil;
import com.mellerex.ehome.microwebsite.pojoext.behavior.UserCommentExt;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;

import redis.clients.jedis.ShardedJedis;

@Controller
@RequestMapping("mytest/test")
public class TestCCC {

	@Autowired
	ShardedJedisUtil shardedJedisUtil;
	
	@Autowired
	ShardedJedis shardedJedis;
	
	@RequestMapping(value = "test", method = { RequestMethod.GET,
			RequestMethod.POST })
	public ModelAndView micromessengerLogin(String code, String state,
			HttpServletRequest request, HttpServletResponse response) {
		
		List<UserCommentExt> list = new ArrayList();
		UserCommentExt bean = new UserCommentExt();
		bean.setAreaId("14400145");
		bean.setArticleTitle("dasdasda");
		
		UserCommentExt bean2 = new UserCommentExt();
		bean2.setAreaId("14400145");
		bean2.setArticleTitle("dasdasda");
		list.add(bean);
		list.add(bean2);
		// This local variable shadows the injected shardedJedis field, and the client it holds is
		// closed once the read is done.
		ShardedJedis shardedJedis = shardedJedisUtil.getShardedJedis();
		// Key and value are both byte arrays, so the SerializeUtil output is stored as-is, and a
		// get with the same byte key returns those bytes for unserialize.
		shardedJedis.set("189000000000".getBytes(),SerializeUtil.serialize(list));
		
		List<UserCommentExt> savedList =(List<UserCommentExt>) SerializeUtil.unserialize(shardedJedis.get("189000000000".getBytes()));
		shardedJedis.close();
		
		// With the two beans stored above, this prints 2 when the write and read both succeed.
		System.out.println(savedList.size());
		
		String targetUrl = "/microwebsite/html/index.html";
		return new ModelAndView("redirect:" + targetUrl);
	
	}
	
}
