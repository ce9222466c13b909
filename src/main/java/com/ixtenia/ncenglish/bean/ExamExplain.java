/*
 * Carries the explanation for one listening-exam question: exam time, level, group number, answer
 * key, the explanation for the chosen option and a knowledge note. Every String field starts as an
 * empty string and every int as 0. Getters on a fresh instance therefore never return null unless
 * a setter stores null.
 */
package com.ixtenia.ncenglish.bean;

/**
 * 听力考试解析内容
 * 
 */
public class ExamExplain {

	/**
	 * 试题所属考试时间
	 */
	private String testTime = "";
	/**
	 * 几级考试
	 */
	private int testType = 0;
	/**
	 * 试题所属组
	 */
	private int number = 0;
	/**
	 * 标准答案
	 */
	private String keys = "";
	/**
	 * 针对所选选项的解析
	 */
	private String explain = "";
	/**
	 * 该知识点讲解
	 */
	private String knowledge = "";

	public String getExplain() {
		return explain;
	}

	public String getKeys() {
		return keys;
	}

	public String getKnowledge() {
		return knowledge;
	}

	public int getNumber() {
		return number;
	}

	public String getTestTime() {
		return testTime;
	}

	public int getTestType() {
		return testType;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public void setKeys(String keys) {
		this.keys = keys;
	}

	public void setKnowledge(String knowledge) {
		this.knowledge = knowledge;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setTestTime(String testTime) {
		this.testTime = testTime;
	}

	public void setTestType(int testType) {
		this.testType = testType;
	}

}
