/*
 * A serializable article record: id, title, content, author, a publication date kept as a string,
 * an extra string and a creation time as a long. Every field but extra and createTime has a getter
 * and a setter; those two can be set but not read back through this class.
 */
package com.ixtenia.ncenglish.bean;

import java.io.Serializable;

public class MeiwenBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String title;
	private String content;
	private String author;
	private String pubdate;
	private String extra;
	private long createTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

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

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getPubdate() {
		return pubdate;
	}

	public void setPubdate(String pubdate) {
		this.pubdate = pubdate;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
}
