/*
 * Holds one sentence as an id with English and Chinese text; the id can be set but has no getter.
 */
package com.ixtenia.ncenglish.bean;

public class SentenceBean {
	private int id;
	private String english;
	private String chinese;

	public void setId(int id) {
		this.id = id;
	}

	public String getEnglish() {
		return english;
	}

	public void setEnglish(String english) {
		this.english = english;
	}

	public String getChinese() {
		return chinese;
	}

	public void setChinese(String chinese) {
		this.chinese = chinese;
	}
}
