/*
 * Holds one line of listening-exam text, keyed by exam time, group number and option index,
 * together with its timing, its bilingual sentence, the speaker's gender and the voice. All String
 * fields default to empty strings and all ints to 0.
 */
package com.ixtenia.ncenglish.bean;

/**
 * 试题文本数据
 * 
 */
public class ExamText {

	/**
	 * 试题所属考试时间
	 */
	private String testTime = "";
	/**
	 * 试题所属组
	 */
	private int number = 0;
	/**
	 * 试题所属选项
	 */
	private int numberIndex = 0;
	/**
	 * 听力计时
	 */
	private int timing = 0;
	/**
	 * 听力原文（英文、中文）
	 */
	private String sentence = "";
	/**
	 * 读音
	 * （m:男士、f:女士)
	 */
	private String sex = "";
	/**
	 * 发音人
	 */
	private String sound = "";
	
	public int getNumber() {
		return number;
	}
	public int getNumberIndex() {
		return numberIndex;
	}
	public String getSentence() {
		return sentence;
	}
	/**
	 * Per the field comment, "m" marks a male reader and "f" a female one; setSex does not check
	 * the value it stores.
	 */
	public String getSex() {
		return sex;
	}
	public String getSound() {
		return sound;
	}
	public String getTestTime() {
		return testTime;
	}
	public int getTiming() {
		return timing;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	public void setNumberIndex(int numberIndex) {
		this.numberIndex = numberIndex;
	}
	public void setSentence(String sentence) {
		this.sentence = sentence;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setSound(String sound) {
		this.sound = sound;
	}
	public void setTestTime(String testTime) {
		this.testTime = testTime;
	}
	public void setTiming(int timing) {
		this.timing = timing;
	}
}
