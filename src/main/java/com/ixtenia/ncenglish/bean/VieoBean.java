/*
 * Bmob data object that ties one video entry to a book and a page, carrying a local int id and two
 * play addresses, with no logic beyond getters and setters.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;

public class VieoBean extends BmobObject {
	private static final long serialVersionUID = 1L;
	private int id;
	private String book;// book
	private String bookId;// book id
	/**
	 * Stored as text although it numbers the videos; callers needing a number must parse it.
	 */
	private String pageId;// 第几个视频
	private String ykUrl;// 优酷视频播放地址
	private String playUrl;// 视频播放地址

	public String getBook() {
		return book;
	}

	public String getBookId() {
		return bookId;
	}

	public int getId() {
		return id;
	}

	public String getPageId() {
		return pageId;
	}

	public String getPlayUrl() {
		return playUrl;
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

	public void setPageId(String pageId) {
		this.pageId = pageId;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}

	public void setYkUrl(String ykUrl) {
		this.ykUrl = ykUrl;
	}

}
