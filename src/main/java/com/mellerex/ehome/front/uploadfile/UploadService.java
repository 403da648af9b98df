/*
 * Validates an uploaded multipart file, sends it to FTP under a dated folder and records it as a
 * PaFile. The null and size checks run first, then the file is named and uploaded, and the record
 * is saved only when the upload returns a non-empty path.
 */
package com.mellerex.ehome.front.uploadfile;

import com.mellerex.ehome.ehomeserver.module.pojo.upload.PaFile;
import com.mellerex.ehome.ehomeserver.module.service.IPaFileService;
import com.mellerex.ehome.front.uploadfile.util.CMSConfig;
import com.mellerex.ehome.front.uploadfile.util.FileUtils;
import com.mellerex.ehome.front.uploadfile.util.PaFileUtil;
import com.mellerex.ehome.front.uploadfile.util.StringUtils;
import com.mellerex.ehome.front.uploadfile.util.UploadFileException;
import com.mellerex.ehome.microwebsite.utils.IdUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

@Component
public class UploadService {
	
		@Autowired
		IPaFileService paFileService;
	
		/**
		 * 公用文件上傳组件
		 * fileName 要保存的文件名称，为 null 时自动生成
		 */
		public PaFile UploadFile(CommonsMultipartFile upfile, String ImagePath,
				int fileMax,String WebUserId,String fileName) throws UploadFileException{
			
			if (upfile == null)
				throw new UploadFileException("上传文件为空");
			
			if(!PaFileUtil.checkFileSize(upfile, fileMax))
				throw new UploadFileException("超出文件大小限制");
			
			// ImagePath is a config key, not a path, and both lookups fall back to an empty string
			// when the key is absent.
			String uploadPath = CMSConfig.getProperty(ImagePath, "");
			String upload_Url = CMSConfig.getProperty("upload_Url", "");
			Date date = new Date();
			// The yyyy/MM/dd pattern gives nested year, month and day folders, appended to
			// uploadPath with no separator added.
			String datePath = new SimpleDateFormat("yyyy/MM/dd").format(date);
			
			String rawName = upfile.getFileItem().getName();
			int dotIndex = rawName.lastIndexOf(".");
			// For "a.b.jpg", lastIndexOf finds the last dot, so the extension is ".jpg" with its
			// dot, while a name with no dot gets "".
			String fileExt = dotIndex >= 0 ? rawName.substring(dotIndex) : "";
			if (fileName == null) {
				fileName = UUID.randomUUID().toString() + fileExt;
			}
			
			String path = FileUtils.uploadToFtp(upfile, uploadPath + datePath, fileName);
			if (StringUtils.isNotNullOrEmpty(path)) {
				PaFile paFile = new PaFile();
				paFile.setCreateDate(new Date());
				paFile.setCreateStaffId(WebUserId);// 设置创建人ID
				paFile.setFileId(IdUtil.generateId());
				paFile.setFileName(upfile.getOriginalFilename());
				// filePath joins the public URL prefix to the same folder and name given to the
				// FTP upload, while fileUrl keeps the path that the upload returned.
				paFile.setFilePath(upload_Url + uploadPath + datePath
						+ "/" + fileName);
				paFile.setFileType(upfile.getContentType());
				paFile.setFileUrl(path);
				paFileService.save(paFile);
				return paFile;

			} else {
				throw new UploadFileException("上传失败");
			}
		}
	
}
