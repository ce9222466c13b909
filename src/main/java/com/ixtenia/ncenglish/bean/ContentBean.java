/*
 * Mutable holder for one record's title, content, type, page, mp3 and lrc values. All are Strings
 * with no checks, so each stays null until its setter runs, and page is text that must be parsed
 * before any arithmetic.
 */
package com.ixtenia.ncenglish.bean;

public class ContentBean {
	private String title;
	private String content;
	private String type;
	private String page;
	private String mp3;
	private String lrc;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getMp3() {
		return mp3;
	}

	public void setMp3(String mp3) {
		this.mp3 = mp3;
	}

	public String getLrc() {
		return lrc;
	}

	public void setLrc(String lrc) {
		this.lrc = lrc;
	}
}
