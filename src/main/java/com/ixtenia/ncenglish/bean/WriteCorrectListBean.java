/*
 * A serializable list entry with an id, an integer score, a title, content, an explanation, an int
 * type, a modification count and a creation time as a long, each with a getter and a setter.
 */
package com.ixtenia.ncenglish.bean;

import java.io.Serializable;

public class WriteCorrectListBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Starts at -1 rather than 0, so an instance whose id was never set can be told apart from one
	 * with id 0.
	 */
	private int id = -1;
	private int score;
	private String title;
	private String content;
	private String explain;
	private int type;
	private int mod_count;
	private long create_time;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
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

	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getMod_count() {
		return mod_count;
	}

	public void setMod_count(int mod_count) {
		this.mod_count = mod_count;
	}

	public long getCreate_time() {
		return create_time;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}
}
