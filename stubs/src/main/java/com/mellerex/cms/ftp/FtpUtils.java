// 替代件 (stand-in): CMS 的 FTP 上传工具 FtpUtils，不连 FTP，文件写到本地目录（系统属性 ehome.ftp.dir，缺省 java.io.tmpdir/ehome-ftp）
package com.mellerex.cms.ftp;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FtpUtils {

	/** 远程目录（本地根目录下的相对路径） */
	private String remote = "";

	/** site 站点、config 配置名：本地写入时不区分 */
	public FtpUtils(String site, String config) {
	}

	/** 被动模式：本地写入时无意义 */
	public void setPassive(String passive) {
	}

	public void setRemote(String remote) {
		this.remote = remote == null ? "" : remote;
	}

	/** 上传文件到远程目录 */
	public void upload(String fileName, InputStream in) throws IOException {
		File dir = new File(System.getProperty("ehome.ftp.dir",
				new File(System.getProperty("java.io.tmpdir"), "ehome-ftp").getPath()), remote);
		dir.mkdirs();
		try {
			Files.copy(in, new File(dir, fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
		} finally {
			in.close();
		}
	}

}
