/*
 * Bmob data object for one recitation entry: three integer counters, a book tag, sentence and word
 * ids and a record time, all moved through plain getters and setters.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;

public class ReciteBean extends BmobObject {
	private static final long serialVersionUID = 1L;
	private int id;
	/**
	 * The three counters keep capitalised field names; each setter takes a lower-case parameter
	 * and assigns the field directly, so no this. prefix is needed.
	 */
	private int RCount;
	private int LCount;
	private int FCount;
	private String bookTag;
	private String noteId;// 句子ID
	private String wordId;// id
	/**
	 * Held as an int, not a long.
	 */
	private int RecordTime;// 创建时间

	public String getBookTag() {
		return bookTag;
	}

	public int getFCount() {
		return FCount;
	}

	public int getId() {
		return id;
	}

	public int getLCount() {
		return LCount;
	}

	public String getNoteId() {
		return noteId;
	}

	public int getRCount() {
		return RCount;
	}

	public int getRecordTime() {
		return RecordTime;
	}

	public String getWordId() {
		return wordId;
	}

	public void setBookTag(String bookTag) {
		this.bookTag = bookTag;
	}

	public void setFCount(int fCount) {
		FCount = fCount;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLCount(int lCount) {
		LCount = lCount;
	}

	public void setNoteId(String noteId) {
		this.noteId = noteId;
	}

	public void setRCount(int rCount) {
		RCount = rCount;
	}

	public void setRecordTime(int recordTime) {
		RecordTime = recordTime;
	}

	public void setWordId(String wordId) {
		this.wordId = wordId;
	}

}
