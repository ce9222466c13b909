/*
 * Serializable progress record for one word book: the word count as text, name, remark, id, last
 * study time and learned, synced and in-progress counters.
 */
package com.ixtenia.ncenglish.bean;

import com.ixtenia.ncenglish.util.CommonUtils;

import java.io.Serializable;

public class WordBookBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private String bookCount;//单词数
	private String bookName;//单词本名称
	private String bookRem;//备注
	private int bookId;
	private long lastTime;//最后一次学习的时间
	/**
	 * These counters have no bound against bookCount; the setters accept any int.
	 */
	private int learn;//学习了多少个单词 ---一直更新
	private int sync;//和服务器同步到多少个
	private int onLearn;//正在学习的单词---
	public String getBookCount() {
		return bookCount;
	}
	/**
	 * Parses bookCount on each call: "3500" gives 3500, a value CommonUtils.isNotEmpty rejects
	 * gives 0, and non-numeric text makes Integer.parseInt throw NumberFormatException.
	 */
	public Integer getBookCount2() {
		return CommonUtils.isNotEmpty(bookCount)?Integer.parseInt(bookCount):0;
	}
	public int getBookId() {
		return bookId;
	}
	public String getBookName() {
		return bookName;
	}
	public String getBookRem() {
		return bookRem;
	}
	public long getLastTime() {
		return lastTime;
	}
	public int getLearn() {
		return learn;
	}
	public int getOnLearn() {
		return onLearn;
	}
	public int getSync() {
		return sync;
	}
	public void setBookCount(String bookCount) {
		this.bookCount = bookCount;
	}
	public void setBookId(int bookId) {
		this.bookId = bookId;
	}
	public void setBookName(String bookName) {
		this.bookName = bookName;
	}
	public void setBookRem(String bookRem) {
		this.bookRem = bookRem;
	}
	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}
	public void setLearn(int learn) {
		this.learn = learn;
	}
	public void setOnLearn(int onLearn) {
		this.onLearn = onLearn;
	}
	public void setSync(int sync) {
		this.sync = sync;
	}
}
