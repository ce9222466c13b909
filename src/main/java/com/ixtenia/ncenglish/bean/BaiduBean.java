/*
 * Plain mutable holder for a name and a download String; both are null until set.
 */
package com.ixtenia.ncenglish.bean;

public class BaiduBean {
	private String name;
	private String download;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDownload() {
		return download;
	}

	public void setDownload(String download) {
		this.download = download;
	}
}
