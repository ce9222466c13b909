/*
 * BmobObject record for one lesson text: book and bookId strings, a numeric id, an audio URL, a
 * tag id and a second URL field, held through plain getters and setters.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;

public class BasicBean extends BmobObject {

	/**
	 * Pins the serialization version so Java serialization does not derive one from the class
	 * shape.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 课程
	 */
	private String book;
	/**
	 * 单元
	 */
	private String bookId;
	/**
	 * 每篇课文唯一id
	 */
	private int id;
	
	/**
	 * 音频地址
	 */
	private String playUrl;
	/**
	 * 标签id
	 */
	private String tagId;
	
	/**
	 * 优酷url
	 */
	private String ykUrl;
	
	public String getBook() {
		return book;
	}
	
	public String getBookId() {
		return bookId;
	}
	
	/**
	 * id is a primitive, so an unset id reads as 0, never null.
	 */
	public int getId() {
		return id;
	}
	
	public String getPlayUrl() {
		return playUrl;
	}
	
	public String getTagId() {
		return tagId;
	}
	
	public String getYkUrl() {
		return ykUrl;
	}
	
	public void setBook(String book) {
		this.book = book;
	}
	
	public void setBookId(String bookId) {
		this.bookId = bookId;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}
	
	public void setTagId(String tagId) {
		this.tagId = tagId;
	}
	
	public void setYkUrl(String ykUrl) {
		this.ykUrl = ykUrl;
	}
	

}
