/*
 * Mutable holder of four Strings: title, picUrl, fileUrl and time, each null until set. time is
 * text, so it must be parsed before any date comparison or ordering.
 */
package com.ixtenia.ncenglish.bean;

public class ExamInfoBean {
	private String title;
	private String picUrl;
	private String fileUrl;
	private String time;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
