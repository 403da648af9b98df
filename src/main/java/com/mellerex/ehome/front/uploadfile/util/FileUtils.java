/*
 * Uploads multipart files over FTP to a primary target and, when ehome_Server2 is set, to a second
 * target. Each upload method returns a public URL made from the configured prefixes, or "" when
 * the upload fails. getFilePath reads the input into memory so the same bytes can be sent twice,
 * and it stores them under a random UUID name that keeps the extension. uploadToFtp uses the
 * caller's name and reopens the multipart stream for each target. The second upload's result is
 * ignored, so only the primary upload decides what the caller gets.
 */
package com.mellerex.ehome.front.uploadfile.util;

import com.mellerex.cms.ftp.FtpUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import org.springframework.web.multipart.commons.CommonsMultipartFile;

public class FileUtils {
	/**
	 * These prefixes are read once when the class loads and default to "", so later config reloads
	 * do not change them.
	 */
	public static String ehome_Server = CMSConfig.getProperty("ehome_Server", "");
	public static String visit_Url = CMSConfig.getProperty("visit_Url", "");
	public static String upload_Url = CMSConfig.getProperty("upload_Url", "");
	public static String ehome_Server2 = CMSConfig.getProperty("ehome_Server2", "");
	public static String visit_Url2 = CMSConfig.getProperty("visit_Url2", "");
	public static String upload_Url2 = CMSConfig.getProperty("upload_Url2", "");

	/**
	 * 上传文件到服务器
	 * 
	 * @param uploadFile
	 * @param remotePath
	 * @param in 
	 * @return
	 */
	public static String getFilePath(CommonsMultipartFile uploadFile,
			String remotePath, InputStream in) {
		String filename = uploadFile.getFileItem().getName();
		// The extension runs from the last dot and keeps the dot: "photo.tar.gz" gives ".gz", and
		// a name with no dot gives "".
		filename = filename.lastIndexOf(".") >= 0 ? filename.substring(filename.lastIndexOf(".")) : "";
		String newName = UUID.randomUUID().toString() + filename;
	
		// The whole upload is held in memory; a read error is printed, and the upload goes on with
		// the bytes read so far.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			byte[] bs=new byte[1024];
			int len=0;
			while((len=in.read(bs))>-1){
				baos.write(bs, 0, len);
			}
			baos.flush();
		} catch (IOException e1) {
			
			e1.printStackTrace();
		}
		// Two separate streams over the same bytes are needed because the primary upload consumes
		// is1, leaving is2 for the mirror.
		InputStream is1=new ByteArrayInputStream(baos.toByteArray());
		InputStream is2=new ByteArrayInputStream(baos.toByteArray());
		try {
			FtpUtils ftp = new FtpUtils("preview", "FILE");
			ftp.setPassive("false");
			ftp.setRemote(upload_Url + remotePath);
			ftp.upload(newName, is1);
		} catch (Exception e) {
			e.printStackTrace();
			// On a primary failure the mirror upload is skipped as well.
			return "";
		}

		if (StringUtils.isNotNullOrEmpty(ehome_Server2)) {
			getFilePath2(remotePath, newName, is2);
		}
		// With prefixes A and B and remotePath "/img", the result is A+B+"/img/"+uuid+".jpg".
		return ehome_Server + visit_Url + remotePath + "/" + newName;
	}

	/**
	 * 上传文件到另一个服务器
	 * 
	 * @param remotePath
	 * @param fileName
	 * @param in
	 * @return
	 */
	public static String getFilePath2(String remotePath, String fileName,InputStream in) {
		String newName = fileName;

		try {
			FtpUtils ftp = new FtpUtils("preview", "FILE2");
			ftp.setPassive("false");
			ftp.setRemote(upload_Url2 + remotePath);
			ftp.upload(newName, in);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		// Returns "" on failure, otherwise a URL built from ehome_Server and visit_Url.
		return ehome_Server + visit_Url + remotePath + "/" + newName;
	}

	/**
	 * 上传文件到远程服务器
	 * 
	 * @param uploadFile
	 * @param remotePath
	 * @param fileName
	 */
	public static String uploadToFtp(CommonsMultipartFile uploadFile,
			String remotePath, String fileName) {

		try {
			// The stream is taken from the multipart file on each call, so uploadToFtp2 gets a
			// fresh stream of its own.
			InputStream ips = uploadFile.getInputStream();
			FtpUtils ftp = new FtpUtils("preview", "FILE");
			ftp.setPassive("false");
			ftp.setRemote(upload_Url + remotePath);
			ftp.upload(fileName, ips);

		} catch (Exception e) {
			// The exception is dropped without logging, and "" tells the caller the upload failed.
			return "";
		}
		if (StringUtils.isNotNullOrEmpty(ehome_Server2)) {
			uploadToFtp2(uploadFile, remotePath, fileName);
		}
		return ehome_Server + visit_Url + remotePath + "/" + fileName;
	}

	/**
	 * 上传文件到另一个服务器
	 * 
	 * @param uploadFile
	 * @param remotePath
	 * @param fileName
	 * @return
	 */
	public static String uploadToFtp2(CommonsMultipartFile uploadFile,
			String remotePath, String fileName) {

		try {
			InputStream ips = uploadFile.getInputStream();
			FtpUtils ftp = new FtpUtils("preview", "FILE2");
			ftp.setPassive("false");
			ftp.setRemote(upload_Url2 + remotePath);
			ftp.upload(fileName, ips);
		} catch (Exception e) {
			return "";
		}
		// This URL is built from the secondary prefixes ehome_Server2 and visit_Url2.
		return ehome_Server2 + visit_Url2 + remotePath + "/" + fileName;
	}

}
