/*
 * Mutable, Serializable holder of one diary entry's id, title, content, colour index and time.
 * With no declared serialVersionUID, Java derives one from the class shape, so changing fields can
 * break reading older serialized copies.
 */
package com.ixtenia.ncenglish.bean;

public class DiaryBean implements java.io.Serializable {
	private int id;
	private String title;
	private String content;
	private int indexColor;
	private long time;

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

	public int getIndexColor() {
		return indexColor;
	}

	public void setIndexColor(int indexColor) {
		this.indexColor = indexColor;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
