/*
 * Exposes the chat push server address to callers. The two values Spring injects from
 * conf/live.properties are handed back unchanged, with no computation or lookup on each call.
 */
package com.mellerex.ehome.microwebsite.serviceext.live.impl;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.PropertySource;
import org.springframework.stereotype.Service;

import com.mellerex.ehome.microwebsite.help.ServerResult;
import com.mellerex.ehome.microwebsite.serviceext.live.LiveConfigService;

/**
 * 直播配置：聊天推送服务器（浏览器所连）的IP和端口，取自 conf/live.properties
 *
 */
@Service
@PropertySource("classpath:conf/live.properties")
public class LiveConfigServiceImpl implements LiveConfigService {

	/** 聊天服务器IP */
	@Value("${live.chat.ip}")
	private String ip;
	/** 聊天服务器端口 */
	@Value("${live.chat.port}")
	private String port;

	@Override
	public ServerResult getConfig() {
		// Callers read the keys "ip" and "port". Both values stay strings, exactly as written in
		// the property file.
		Map<String, String> config = new HashMap<String, String>();
		config.put("ip", ip);
		config.put("port", port);
		return ServerResult.ok(config);
	}
}
