/*
 * A serializable writing sample with an id, a level, titles and contents in English (En) and
 * Chinese (Zh), a description, a source and a creation time as a long. Every field but createTime
 * has a getter and a setter; createTime can only be set.
 */
package com.ixtenia.ncenglish.bean;

import java.io.Serializable;

public class WriteBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	/**
	 * Stored as a String, so nothing here checks the level against a range.
	 */
	private String level;
	private String titleEn;
	private String titleZh;
	private String contentEn;
	private String contentZh;
	private String desc;
	private String source;
	private long createTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getTitleEn() {
		return titleEn;
	}

	public void setTitleEn(String titleEn) {
		this.titleEn = titleEn;
	}

	public String getTitleZh() {
		return titleZh;
	}

	public void setTitleZh(String titleZh) {
		this.titleZh = titleZh;
	}

	public String getContentEn() {
		return contentEn;
	}

	public void setContentEn(String contentEn) {
		this.contentEn = contentEn;
	}

	public String getContentZh() {
		return contentZh;
	}

	public void setContentZh(String contentZh) {
		this.contentZh = contentZh;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
}
