// 替代件 (stand-in): QQ、微博、微信开放平台及微信公众号网页授权的 OAuth 接口，本机 JDK HttpServer（端口为 ThirdAppPath.properties 的 StandIn.port）
package com.mellerex.standin;

import com.mellerex.matrix.matrixserver.wx.service.impl.StandInWxUsers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.log4j.Logger;

/**
 * 授权页直接带 code=standin 跳回 redirect_uri；code C 换得 access_token "t_C"，对应 openid/uid "o_C"（同 StandInWxUsers 的约定）
 */
public class ThirdAppStandInServer {

	private static Logger log = Logger.getLogger(ThirdAppStandInServer.class);

	/** 授权页发出的 code */
	private static final String CODE = "standin";

	private HttpServer server;

	public void start() throws IOException {
		Properties p = new Properties();
		try (InputStream in = ThirdAppStandInServer.class.getResourceAsStream("/ThirdAppPath.properties")) {
			p.load(in);
		}
		String port = p.getProperty("StandIn.port");
		if (port == null || port.trim().isEmpty()) {
			return;
		}
		try {
			server = HttpServer.create(new InetSocketAddress(Integer.parseInt(port.trim())), 0);
		} catch (BindException e) {
			//同机已有一个替代件在答（如另一进程）
			log.warn("第三方登录替代件端口已占用:" + port);
			return;
		}
		server.createContext("/", this::handle);
		server.start();
	}

	public void stop() {
		if (server != null) {
			server.stop(0);
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
		String path = exchange.getRequestURI().getPath();
		String code = q.get("code");
		String token = q.get("access_token");
		String openid = q.get("openid");
		String user;
		switch (path) {
		// 授权页：QQ、微博、微信公众号、微信开放平台扫码
		case "/oauth2.0/authorize":
		case "/oauth2/authorize":
		case "/connect/oauth2/authorize":
		case "/connect/qrconnect":
			String back = q.get("redirect_uri");
			// Any redirect_uri is accepted and the browser is sent straight back with
			// code=standin, with no sign-in or consent page, unlike QQ, Weibo and WeChat, which
			// first show their own login page and check the URI against the registered app.
			back += (back.indexOf('?') < 0 ? "?" : "&") + "code=" + CODE + "&state=" + q.get("state");
			exchange.getResponseHeaders().set("Location", back);
			exchange.sendResponseHeaders(302, -1);
			exchange.close();
			return;
		// QQ：code 换 access_token（文本）
		case "/oauth2.0/token":
			// Any non-blank code is accepted, and client_id and client_secret are ignored, unlike
			// QQ, which checks both before issuing a token.
			if (StandInWxUsers.isBlank(code)) {
				reply(exchange, "callback( {\"error\":100019,\"error_description\":\"code to access token error\"} );");
			} else {
				reply(exchange, "access_token=" + StandInWxUsers.accessToken(code) + "&expires_in=7776000&refresh_token=r_" + code);
			}
			return;
		// QQ：access_token 换 openid
		case "/oauth2.0/me":
			user = codeOfToken(token);
			if (user == null) {
				reply(exchange, "callback( {\"error\":100016,\"error_description\":\"access token check failed\"} );");
			} else {
				reply(exchange, "callback( {\"openid\":\"" + StandInWxUsers.openid(user) + "\"} );");
			}
			return;
		// QQ：用户资料（与 QQ 一样带 msg）
		case "/user/get_user_info":
			JSONObject qq = new JSONObject();
			if (!matches(token, openid)) {
				qq.put("ret", 100016);
				qq.put("msg", "access token check failed");
			} else {
				qq.put("ret", 0);
				qq.put("msg", "");
				qq.put("nickname", "QQ用户" + StandInWxUsers.codeOfOpenid(openid));
				qq.put("gender", "男");
				qq.put("figureurl_qq_1", "");
			}
			reply(exchange, qq.toString());
			return;
		// 微博：code 换 access_token 与 uid（POST）
		case "/oauth2/access_token":
			JSONObject wbToken = new JSONObject();
			// Only the URL query is read, so a code sent only in the POST body is not seen, and
			// client_id and client_secret are not checked, unlike Weibo, which takes form
			// parameters and rejects a wrong pair.
			if (StandInWxUsers.isBlank(code)) {
				wbToken.put("error", "invalid_grant");
				wbToken.put("error_code", 21325);
			} else {
				wbToken.put("access_token", StandInWxUsers.accessToken(code));
				wbToken.put("expires_in", 157679999);
				wbToken.put("remind_in", "157679999");
				wbToken.put("uid", StandInWxUsers.openid(code));
				wbToken.put("isRealName", "true");
			}
			reply(exchange, wbToken.toString());
			return;
		// 微博：用户资料
		case "/2/users/show.json":
			JSONObject wb = new JSONObject();
			String uid = q.get("uid");
			if (!matches(token, uid)) {
				wb.put("error", "invalid_access_token");
				wb.put("error_code", 21332);
			} else {
				wb.put("id", uid);
				wb.put("screen_name", "微博用户" + StandInWxUsers.codeOfOpenid(uid));
				wb.put("province", "43");
				wb.put("city", "1");
				wb.put("location", "湖南 长沙");
				wb.put("gender", "f");
				wb.put("profile_image_url", "");
			}
			reply(exchange, wb.toString());
			return;
		// 微信开放平台：code 换 access_token 与 openid
		case "/sns/oauth2/access_token":
			JSONObject wxToken = new JSONObject();
			// Like the other token endpoints here, appid and secret are ignored, unlike WeChat,
			// which rejects a request whose appid and secret do not match.
			if (StandInWxUsers.isBlank(code)) {
				wxToken.put("errcode", 40029);
				wxToken.put("errmsg", "invalid code");
			} else {
				wxToken.put("access_token", StandInWxUsers.accessToken(code));
				wxToken.put("expires_in", 7200);
				wxToken.put("refresh_token", "r_" + code);
				wxToken.put("openid", StandInWxUsers.openid(code));
				wxToken.put("scope", "snsapi_login");
				wxToken.put("unionid", StandInWxUsers.unionid(code));
			}
			reply(exchange, wxToken.toString());
			return;
		// 微信开放平台：用户资料
		case "/sns/userinfo":
			JSONObject wx = new JSONObject();
			if (!matches(token, openid)) {
				wx.put("errcode", 40003);
				wx.put("errmsg", "invalid openid");
			} else {
				user = StandInWxUsers.codeOfOpenid(openid);
				wx.put("openid", openid);
				wx.put("nickname", StandInWxUsers.nickname(user));
				wx.put("sex", 1);
				wx.put("province", "");
				wx.put("city", "");
				wx.put("country", "CN");
				wx.put("headimgurl", "");
				wx.put("privilege", new JSONArray());
				wx.put("unionid", StandInWxUsers.unionid(user));
			}
			reply(exchange, wx.toString());
			return;
		default:
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		}
	}

	/** access_token 对应的 code，非本约定返回 null */
	private static String codeOfToken(String token) {
		return token != null && token.startsWith("t_") && token.length() > 2 ? token.substring(2) : null;
	}

	/** access_token 与 openid 属同一次授权 */
	private static boolean matches(String token, String openid) {
		String user = codeOfToken(token);
		return user != null && user.equals(StandInWxUsers.codeOfOpenid(openid));
	}

	private static Map<String, String> query(String raw) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int i = pair.indexOf('=');
				if (i > 0) {
					map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8").trim());
				}
			}
		}
		return map;
	}

	private static void reply(HttpExchange exchange, String text) throws IOException {
		byte[] body = text.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "text/plain;charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
