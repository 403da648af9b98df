/*
 * Builds signed JSON POST requests the way an outside caller would, and reads single values back
 * from the JSON reply. Subclasses build a request with signed, run it with call through the shared
 * mvc, and pick one field by JSON path. jdbcTemplate lets them seed or inspect rows around those
 * calls.
 */
package com.mellerex.ehome.front.api;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.jayway.jsonpath.JsonPath;
import com.mellerex.ehome.front.WebTestBase;

/**
 * 接口测试基类：像调用方那样签名
 */
public abstract class ApiTestBase extends WebTestBase {

	@Autowired
	protected JdbcTemplate jdbcTemplate;

	/** Authorization = Base64("userCode:yyyyMMddHHmmss")，sig = MD5(userCode + 密钥 + 时间) 放在查询串，JSON 放在请求体 */
	protected static MockHttpServletRequestBuilder signed(String url, String json, String userCode, String pwd, Date time)
			throws Exception {
		// The same 14-digit timestamp feeds both the digest and the Authorization header, so the
		// two always agree for one request.
		String timep = new SimpleDateFormat("yyyyMMddHHmmss").format(time);
		byte[] md5 = MessageDigest.getInstance("MD5").digest((userCode + pwd + timep).getBytes(StandardCharsets.UTF_8));
		// Signum 1 keeps the digest unsigned, and %032x zero-pads it to 32 hex digits. A digest
		// that starts with zero bytes therefore still gives a full-length sig.
		String sig = String.format("%032x", new BigInteger(1, md5));
		return post(url + "?sig=" + sig).contentType(MediaType.APPLICATION_JSON).content(json)
				.header("Authorization", Base64.getEncoder().encodeToString((userCode + ":" + timep).getBytes(StandardCharsets.UTF_8)));
	}

	/** 用随包的调用方 dst/123456 签名 */
	protected static MockHttpServletRequestBuilder signed(String url, String json) throws Exception {
		// Uses the current time, so two calls made in different seconds carry different
		// signatures.
		return signed(url, json, "dst", "123456", new Date());
	}

	/** 调用并取回应 JSON 中的一项 */
	protected String call(MockHttpServletRequestBuilder request, String path) throws Exception {
		Object v = JsonPath.read(mvc.perform(request).andReturn().getResponse().getContentAsString(), path);
		// Numbers and booleans come back through toString, so a numeric 0 in the reply compares as
		// "0". A JSON null yields null.
		return v == null ? null : v.toString();
	}
}
