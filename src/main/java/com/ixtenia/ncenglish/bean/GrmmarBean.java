/*
 * Mutable String holder for one entry's id, type, name and content; each field stays null until
 * its setter runs.
 */
package com.ixtenia.ncenglish.bean;

public class GrmmarBean {
	private String id;
	private String type;
	private String name;
	private String content;

	public void setId(String id) {
		this.id = id;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
