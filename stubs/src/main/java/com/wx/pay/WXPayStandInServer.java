// 替代件 (stand-in): 微信支付网关的统一下单接口（pay_url），本机 JDK HttpServer；只答“未支付”，从不发支付通知
package com.wx.pay;

import com.github.wxpay.sdk.WXPayUtil;
import com.mellerex.ehome.util.FileConfigUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.log4j.Logger;

/**
 * pay_url 指向本机时，按它的端口和路径起服务，对统一下单请求答 SUCCESS 和新的 prepay_id
 */
public class WXPayStandInServer {

	private static Logger log = Logger.getLogger(WXPayStandInServer.class);

	private HttpServer server;

	public void start() throws Exception {
		URL url = new URL(FileConfigUtils.getProperties("conf/common.properties", "pay_url"));
		if (!"localhost".equals(url.getHost()) && !"127.0.0.1".equals(url.getHost())) {
			//pay_url 是真实网关：不起替代件
			return;
		}
		try {
			server = HttpServer.create(new InetSocketAddress(url.getPort()), 0);
		} catch (BindException e) {
			//同机已有一个替代件在答（如另一进程）
			log.warn("支付替代件端口已占用:" + url.getPort());
			return;
		}
		server.createContext(url.getPath(), this::unifiedOrder);
		server.start();
	}

	public void stop() {
		if (server != null) {
			server.stop(0);
		}
	}

	/** 统一下单：答 return_code/result_code SUCCESS、appid、mch_id、prepay_id */
	private void unifiedOrder(HttpExchange exchange) throws IOException {
		// The reply has no sign field and the request's sign is never checked, unlike the WeChat
		// Pay gateway, which verifies the request signature and signs its own reply.
		Map<String, String> answer = new HashMap<String, String>();
		try {
			Map<String, String> req = WXPayUtil.xmlToMap(read(exchange.getRequestBody()));
			answer.put("return_code", "SUCCESS");
			answer.put("return_msg", "OK");
			answer.put("result_code", "SUCCESS");
			answer.put("appid", req.get("appid"));
			answer.put("mch_id", req.get("mch_id"));
			answer.put("nonce_str", WXPayUtil.generateNonceStr());
			answer.put("trade_type", req.get("trade_type"));
			answer.put("prepay_id", "wx" + UUID.randomUUID().toString().replace("-", ""));
		} catch (Exception e) {
			answer.put("return_code", "FAIL");
			answer.put("return_msg", "XML格式错误");
		}
		byte[] body;
		try {
			body = WXPayUtil.mapToXml(answer).getBytes("UTF-8");
		} catch (Exception e) {
			throw new IOException(e);
		}
		exchange.getResponseHeaders().set("Content-Type", "text/xml;charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int len;
		while ((len = in.read(buf)) > -1) {
			baos.write(buf, 0, len);
		}
		return baos.toString("UTF-8");
	}
}
