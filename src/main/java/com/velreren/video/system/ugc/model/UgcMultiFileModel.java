/*
 * Serializable value holder for one file's screen size, file size, id, name and URL; each field is
 * read and written only through its getter and setter, with no checks, so ints stay 0 and strings
 * null until set.
 */
package com.velreren.video.system.ugc.model;

import java.io.Serializable;

public class UgcMultiFileModel implements Serializable {
	
	/**
	 * Fixed at 1L, so instances written before a field change still deserialize, with new fields
	 * left at their defaults.
	 */
	private static final long serialVersionUID = 1L;
	
	private int mScreenHeight;
	
	private int mScreenWidth;
	
	private int mFileHeight;
	
	/**
	 * Unlike the other fields it has no m prefix; getFileWidth, setFileWidth and toString all use
	 * it by this name.
	 */
	private int FileWidth;
	
	private String mFileId;
	
	private String mFileName;
	
	private String mFileUrl;

	public int getScreenHeight() {
		return mScreenHeight;
	}

	public void setScreenHeight(int mScreenHeight) {
		this.mScreenHeight = mScreenHeight;
	}

	public int getScreenWidth() {
		return mScreenWidth;
	}
	
	public void setScreenWidth(int mScreenWidth) {
		this.mScreenWidth = mScreenWidth;
	}
	
	public int getFileHeight() {
		return mFileHeight;
	}
	
	public void setFileHeight(int mFileHeight) {
		this.mFileHeight = mFileHeight;
	}
	
	public int getFileWidth() {
		return FileWidth;
	}
	
	public void setFileWidth(int FileWidth) {
		this.FileWidth = FileWidth;
	}
	
	public String getFileId() {
		return mFileId;
	}
	
	public void setFileId(String mFileId) {
		this.mFileId = mFileId;
	}
	
	public String getFileName() {
		return mFileName;
	}
	
	public void setFileName(String mFileName) {
		this.mFileName = mFileName;
	}
	
	public String getFileUrl() {
		return mFileUrl;
	}
	
	public void setFileUrl(String mFileUrl) {
		this.mFileUrl = mFileUrl;
	}

	@Override
	public String toString() {
		return "UgcMultiFileModel [mFileHeight=" + mFileHeight + ", FileWidth=" + FileWidth + ", mFileId=" + mFileId
				+ ", mFileName=" + mFileName + ", mFileUrl=" + mFileUrl + ", mScreenHeight=" + mScreenHeight
				+ ", mScreenWidth=" + mScreenWidth + "]";
	}

}
