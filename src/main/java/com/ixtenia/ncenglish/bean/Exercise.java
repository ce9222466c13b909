/*
 * Models one multiple-choice exercise: id, title, option texts, correct and wrong choice indexes,
 * explanation, update time and book id.
 */
package com.ixtenia.ncenglish.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 英语练习题类
 */
public class Exercise {

	/** 题目id */
	private int id;
	
	/** 题目答案，从0开始 */
	private int correct = -1;
	
	/** 错误答案，便于统计，从0开始 */
	private int wrong = -1;

	/** 总共答案选择数 */
	private int optionNum = 1;
	
	/** 标题正文 */
	private String title;
	
	/** 选项列表 */
	private List<String> option = new ArrayList<String>(4);
	
	/** 题目解析 */
	private String explain;
	
	/** 更新时间 */
	private long updateTime;
	
	private int bookId;
	
	public int getBookId() {
		return bookId;
	}

	/**
	 * Returns -1 until it is set. That value lies outside the 0-based option indexes, so an unset
	 * answer stays distinct from option 0. The same holds for getWrong.
	 */
	public int getCorrect() {
		return correct;
	}

	/**
	 * Trims surrounding whitespace on every read, so "  answer B " comes back as "answer B".
	 * Precondition: setExplain must have stored a non-null value, since trim() runs on the field
	 * directly.
	 */
	public String getExplain() {
		return explain.trim();
	}

	public int getId() {
		return id;
	}

	public List<String> getOption() {
		return option;
	}

	public int getOptionNum() {
		return optionNum;
	}

	public String getTitle() {
		return title;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public int getWrong() {
		return wrong;
	}
	public void setBookId(int bookId) {
		this.bookId = bookId;
	}

	public void setCorrect(int correct) {
		this.correct = correct;
	}
	
	public void setExplain(String explain) {
		this.explain = explain;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	/**
	 * Replaces the list reference outright. The four-slot list created at construction is dropped,
	 * and optionNum is not changed to match the new size.
	 */
	public void setOption(List<String> option) {
		this.option = option;
	}
	
	public void setOptionNum(int optionNum) {
		this.optionNum = optionNum;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
	
	public void setWrong(int wrong) {
		this.wrong = wrong;
	}
}
