/*
 * A serializable scored entry: a string id, a name and a double score; the id is set-only, while
 * name and score can be read and written.
 */
package com.ixtenia.ncenglish.bean;

import java.io.Serializable;

public class WriteCorScoreBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private double score;

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}
}
