/*
 * A serializable entry with an id, a title and an int group, each readable and writable through
 * plain accessors.
 */
package com.ixtenia.ncenglish.bean;

import java.io.Serializable;

public class SymbolSubBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String title;
	private int group;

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

	public int getGroup() {
		return group;
	}

	public void setGroup(int group) {
		this.group = group;
	}
}
