/*
 * A checked exception for upload errors that carries only a message.
 */
package com.mellerex.ehome.front.uploadfile.util;

/**
 * 文件上传异常
 */
@SuppressWarnings("serial")
public class UploadFileException extends Exception {

	public UploadFileException(String message) {
		super(message);
	}
}
