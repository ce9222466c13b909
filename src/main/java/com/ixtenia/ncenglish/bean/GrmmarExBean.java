/*
 * Holds one multiple-choice grammar exercise: a type, a title, four option texts A to D, an
 * explanation, the answer letter and the integer fields flag, correct and wrong. getNumberAnswer
 * turns the stored answer letter into a 1-based option number that can be compared with a chosen
 * option's position; the other members are plain accessors.
 */
package com.ixtenia.ncenglish.bean;

public class GrmmarExBean {
	private int id;
	private String type;
	private String title;
	private String questionA;
	private String questionB;
	private String questionC;
	private String questionD;
	private String explain;
	private String answer;
	private int flag;
	private int correct;
	private int wrong;

	/**
	 * The answer letter as a number: a/A is 1 to d/D is 4, anything else 0.
	 */
	public int getNumberAnswer() {
		// Trimming first lets " B " count as one letter: it becomes "b", indexOf gives 1, and the
		// result is 2; "AB" fails the length test and "e" gets indexOf -1, so both give 0, as a
		// null answer does.
		return answer == null || answer.trim().length() != 1 ? 0 : "abcd".indexOf(answer.trim().toLowerCase()) + 1;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getQuestionA() {
		return questionA;
	}

	public void setQuestionA(String questionA) {
		this.questionA = questionA;
	}

	public String getQuestionB() {
		return questionB;
	}

	public void setQuestionB(String questionB) {
		this.questionB = questionB;
	}

	public String getQuestionC() {
		return questionC;
	}

	public void setQuestionC(String questionC) {
		this.questionC = questionC;
	}

	public String getQuestionD() {
		return questionD;
	}

	public void setQuestionD(String questionD) {
		this.questionD = questionD;
	}

	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setCorrect(int correct) {
		this.correct = correct;
	}

	public void setWrong(int wrong) {
		this.wrong = wrong;
	}
}
