/*
 * Compares an upload's size with a limit in kilobytes. The multiplication is done as a long, so a
 * limit of 100 allows up to 102400 bytes inclusive.
 */
package com.mellerex.ehome.front.uploadfile.util;

import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * 上传文件工具
 */
public class PaFileUtil {

	/**
	 * 检查文件大小
	 * @param fileMax 最大值，单位KB
	 */
	public static boolean checkFileSize(CommonsMultipartFile upfile, int fileMax) {
		return upfile.getSize() <= fileMax * 1024L;
	}
}
