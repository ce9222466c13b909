/*
 * Holds one word-study record as plain mutable fields: record ids, the last study timestamp, a day
 * index, a book id, the start and end of the current learning range, and several int counters. No
 * logic runs here, because each getter returns its field and each setter overwrites it without any
 * check.
 */
package com.ixtenia.ncenglish.bean;

import java.io.Serializable;

/**
 * @ClassName: WordRecordBean
 * @Description: 背单词的学习记录
 */
public class WordRecordBean implements Serializable {
	/**
	 * Fixed at 1, so Java serialization can still read older streams after fields are added, but
	 * renaming or retyping a field breaks them.
	 */
	private static final long serialVersionUID = 1L;
	// 学习记录的记录id
	private int id;
	private int pk;
	// 最后一次学习的时间戳
	private long lastTime;
	/**
	 * Unlike the other fields, dayIndex is a String, so it starts as null rather than 0 until it
	 * is set.
	 */
	private String dayIndex;
	private int exceed;
	private int today;
	private int bookId;
	// 当前学习的单词开始值
	private int learnStart;
	// 当前学习的单词结束值
	private int learnEnd;
	/**
	 * Nothing here checks ranges: negative counters are stored as given, and nothing keeps
	 * learnStart at or below learnEnd.
	 */
	private int recite;
	private int right;
	private int wrong;
	private int sync;

	public int getBookId() {
		return bookId;
	}

	public String getDayIndex() {
		return dayIndex;
	}

	public int getExceed() {
		return exceed;
	}

	public int getId() {
		return id;
	}

	public long getLastTime() {
		return lastTime;
	}

	public int getLearnEnd() {
		return learnEnd;
	}

	public int getLearnStart() {
		return learnStart;
	}

	public int getPk() {
		return pk;
	}

	public int getRecite() {
		return recite;
	}

	public int getRight() {
		return right;
	}

	public int getSync() {
		return sync;
	}

	public int getToday() {
		return today;
	}

	public int getWrong() {
		return wrong;
	}

	public void setBookId(int bookId) {
		this.bookId = bookId;
	}

	public void setDayIndex(String dayIndex) {
		this.dayIndex = dayIndex;
	}

	public void setExceed(int exceed) {
		this.exceed = exceed;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}

	public void setLearnEnd(int learnEnd) {
		this.learnEnd = learnEnd;
	}

	public void setLearnStart(int learnStart) {
		this.learnStart = learnStart;
	}

	public void setPk(int pk) {
		this.pk = pk;
	}

	public void setRecite(int recite) {
		this.recite = recite;
	}

	public void setRight(int right) {
		this.right = right;
	}

	public void setSync(int sync) {
		this.sync = sync;
	}

	public void setToday(int today) {
		this.today = today;
	}

	public void setWrong(int wrong) {
		this.wrong = wrong;
	}
}
