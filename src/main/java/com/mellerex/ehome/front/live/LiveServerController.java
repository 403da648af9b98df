/*
 * Tells a live client which live server address to connect to and whether a user is banned from a
 * given live. The server address joins the configured ip and port with a per-live server name.
 * That name is created once through LiveManageService and then kept in a static map shared by all
 * requests. The ban check matches a user's ban record against the requested live ID.
 */
package com.mellerex.ehome.front.live;

import com.mellerex.ehome.ehomeserver.module.pojo.live.LiveBan;
import com.mellerex.ehome.ehomeserver.module.service.ILiveBanService;
import com.mellerex.ehome.microwebsite.help.ServerResult;
import com.mellerex.ehome.microwebsite.serviceext.live.LiveConfigService;
import com.mellerex.ehome.microwebsite.serviceext.live.LiveManageService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value="/liveServer")
public class LiveServerController {

	@Autowired
	LiveManageService liveManageService;
	//key:直播ID，value:服务号
	public static final ConcurrentHashMap<String,String> map=new ConcurrentHashMap<String, String>();
	@Autowired
	ILiveBanService liveBanService;
	@Autowired
	LiveConfigService configService;

	//获得服务器B的IP和端口
	@RequestMapping(value="/getLiveServer")
	@ResponseBody
	public ServerResult getLiveServer(String liveId){
		//获得ip和端口号
		ServerResult config = configService.getConfig();
		// The config data must be a String map holding "ip" and "port" keys; a missing key becomes
		// the text "null" in the URL.
		@SuppressWarnings("unchecked")
		Map<String,String> configMap=(Map<String, String>) config.getData();
		String ip=configMap.get("ip");
		String port=configMap.get("port");
		//获得直播对应的服务号
		String serverName;
		// Locking the whole get-create-put sequence makes createLive run at most once per live ID.
		// The concurrent map alone would still let two first requests both create a server.
		synchronized(map){
			serverName=map.get(liveId); 
			if(serverName==null){
				serverName=liveManageService.createLive(liveId);
				map.put(liveId,serverName);
			}
		}
		
		return ServerResult.ok("http://"+ip+":"+port+"/"+serverName);
	}
	
	/**
	 * 验证用户是否被管理员踢出，是则不让连
	 * @param liveId
	 * @param userId
	 * @return
	 */
	@RequestMapping(value="/checkBan")
	@ResponseBody
	public ServerResult checkBan(String liveId,String userId){
		// The ban is looked up by user ID alone. It counts only when its live ID equals the
		// requested one, so a ban on another live returns false.
		LiveBan liveBan=liveBanService.get(userId);
		if(liveBan!=null){
			if(liveId.equals(liveBan.getLiveId())){
				return ServerResult.ok(new Boolean(true));
			}else{
				return ServerResult.ok(new Boolean(false));
			}
		}else{
			return ServerResult.ok(new Boolean(false));
		}

	}
	
}
