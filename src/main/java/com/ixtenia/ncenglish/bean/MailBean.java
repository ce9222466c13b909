/*
 * A serializable message with a title, body text and an update time kept as a string; it has
 * getters only.
 */
package com.ixtenia.ncenglish.bean;

import java.io.Serializable;

public class MailBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String title;
	private String message;
	private String updateAt;

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public String getUpdateAt() {
		return updateAt;
	}
}
