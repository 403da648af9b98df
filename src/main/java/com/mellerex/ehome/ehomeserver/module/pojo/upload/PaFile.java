/*
 * Maps one uploaded attachment in pa_file, keyed by fileId, with the file's name, storage path,
 * access URL, type, uploader and creation time. filePath and fileUrl are stored independently and
 * nothing derives one from the other, so moving a stored file requires updating both.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.upload;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 附件表
 * 
 */
@Entity
@Table(name = "pa_file")
public class PaFile implements Serializable {

	/** 文件ID */
	private String fileId;
	/** 文件名称 */
	private String fileName;
	/** 文件路径 */
	private String filePath;
	/** 文件访问地址 */
	private String fileUrl;
	/** 文件类型 */
	private String fileType;
	/** 创建人ID */
	private String createStaffId;
	/** 创建时间 */
	private Date createDate;

	@Id
	@Column(name = "FILE_ID", length = 36)
	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	@Column(name = "FILE_NAME", length = 200)
	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	@Column(name = "FILE_PATH", length = 500)
	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	@Column(name = "FILE_URL", length = 500)
	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	@Column(name = "FILE_TYPE", length = 100)
	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	@Column(name = "CREATE_STAFF_ID", length = 36)
	public String getCreateStaffId() {
		return createStaffId;
	}

	public void setCreateStaffId(String createStaffId) {
		this.createStaffId = createStaffId;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date, so uploads made on the same day can
	 * still be ordered by createDate.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_DATE", length = 19)
	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

}
