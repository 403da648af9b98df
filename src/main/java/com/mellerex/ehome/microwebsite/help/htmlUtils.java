/*
 * Rewrites every img tag in HTML content so that pictures scale to the screen width.
 */
package com.mellerex.ehome.microwebsite.help;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * html内容处理
 */
public class htmlUtils {

	/** 图片标签 */
	private static final Pattern IMG = Pattern.compile("<img\\b([^>]*?)(/?)>", Pattern.CASE_INSENSITIVE);
	/** 图片的宽、高、样式属性 */
	private static final Pattern SIZE = Pattern.compile("\\s(width|height|style)\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]*)", Pattern.CASE_INSENSITIVE);

	/**
	 * 处理内容中的图片：去掉固定宽高，按屏幕宽度自适应
	 */
	public static String changPic(String content) {
		if (content == null) {
			return null;
		}
		Matcher m = IMG.matcher(content);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			// Width, height and style attributes are removed whatever their quoting, then one
			// fixed style is added. For example, <img src="a.png" width="800"> becomes <img
			// src="a.png" style="max-width:100%;height:auto;">. A self-closing slash is kept.
			String attrs = SIZE.matcher(m.group(1)).replaceAll("");
			String img = "<img" + attrs + " style=\"max-width:100%;height:auto;\"" + m.group(2) + ">";
			// quoteReplacement stops a $ or \ in the attributes from being read as a group
			// reference.
			m.appendReplacement(sb, Matcher.quoteReplacement(img));
		}
		m.appendTail(sb);
		return sb.toString();
	}
}
