/*
 * Mutable holder for one exam question: its number, question text, four choice texts A to D, a
 * sound value, the answer, three keyword values, the test time, the user's answer and a showAnswer
 * flag. No setter validates or links fields; for instance, nothing here compares userAnswer with
 * answer.
 */
package com.ixtenia.ncenglish.bean;

public class ExamAnswer {
	private String testTime;
	/**
	 * An int, so a missing number reads as 0 rather than null.
	 */
	private int number;
	private String question;
	private String answerA;
	private String answerB;
	private String answerC;
	private String answerD;
	private String sound;
	private String answer;
	private String keyWord1;
	private String keyWord2;
	private String keyWord3;
	/**
	 * Null until set.
	 */
	private String userAnswer;
	/**
	 * Defaults to false; number likewise starts at 0 and every String at null.
	 */
	private boolean showAnswer;

	public void setTestTime(String testTime) {
		this.testTime = testTime;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnswerA() {
		return answerA;
	}

	public void setAnswerA(String answerA) {
		this.answerA = answerA;
	}

	public String getAnswerB() {
		return answerB;
	}

	public void setAnswerB(String answerB) {
		this.answerB = answerB;
	}

	public String getAnswerC() {
		return answerC;
	}

	public void setAnswerC(String answerC) {
		this.answerC = answerC;
	}

	public String getAnswerD() {
		return answerD;
	}

	public void setAnswerD(String answerD) {
		this.answerD = answerD;
	}

	public String getSound() {
		return sound;
	}

	public void setSound(String sound) {
		this.sound = sound;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setKeyWord1(String keyWord1) {
		this.keyWord1 = keyWord1;
	}

	public void setKeyWord2(String keyWord2) {
		this.keyWord2 = keyWord2;
	}

	public void setKeyWord3(String keyWord3) {
		this.keyWord3 = keyWord3;
	}

	public String getUserAnswer() {
		return userAnswer;
	}

	public void setUserAnswer(String userAnswer) {
		this.userAnswer = userAnswer;
	}

	public boolean isShowAnswer() {
		return showAnswer;
	}

	public void setShowAnswer(boolean showAnswer) {
		this.showAnswer = showAnswer;
	}
}
