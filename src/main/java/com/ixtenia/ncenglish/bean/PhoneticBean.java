/*
 * A serializable pair of a name and an mp3 string, both read through getters.
 */
package com.ixtenia.ncenglish.bean;

import java.io.Serializable;

public class PhoneticBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String mp3;

	public String getName() {
		return name;
	}

	public String getMp3() {
		return mp3;
	}
}
