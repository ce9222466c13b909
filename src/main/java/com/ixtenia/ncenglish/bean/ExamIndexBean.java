/*
 * Serializable index entry that ties a book id and an exam time to a question range. The start,
 * end and place numbers are Strings, so callers must parse them before doing arithmetic. No field
 * has an initializer, so the String getters return null until they are set.
 */
package com.ixtenia.ncenglish.bean;

import java.io.Serializable;

public class ExamIndexBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int bookId;
	private String testTime;
	private String numberStart;
	private String numberEnd;
	private String numPlace;

	public int getBookId() {
		return bookId;
	}

	public String getNumPlace() {
		return numPlace;
	}

	public String getNumberEnd() {
		return numberEnd;
	}

	public String getNumberStart() {
		return numberStart;
	}

	public String getTestTime() {
		return testTime;
	}

	public void setBookId(int bookId) {
		this.bookId = bookId;
	}

	public void setNumPlace(String numPlace) {
		this.numPlace = numPlace;
	}

	public void setNumberEnd(String numberEnd) {
		this.numberEnd = numberEnd;
	}

	public void setNumberStart(String numberStart) {
		this.numberStart = numberStart;
	}

	public void setTestTime(String testTime) {
		this.testTime = testTime;
	}

}
