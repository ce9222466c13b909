/*
 * Bmob-backed entry for one indexed item. It holds author and title in Chinese and English, a book
 * string, a note, a synopsis, an order and an image flag. BmobFile references to audio, lrc and
 * video files sit beside them. Type defaults to 1, the same starting value as in MeiweiBean; every
 * other field starts at its Java default, so Strings and files are null until set.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

public class MeiweiIndexBean extends BmobObject {

	private static final long serialVersionUID = 1L;
	
	private String id;
	private String author_cn; //作者，中文
	private String author_en; //作者，英文
	private String book;
	private boolean hasImage;
	private String note;
	private String synopsis;
	/**
	 * Primitive int, so an entry whose order was never set reads 0.
	 */
	private int order;
	private String title_cn;
	private String title_en;
	private BmobFile audioFile;
	private BmobFile lrcFile;
	private BmobFile videoFile;
	/**
	 * Starts at 1, so an entry whose type is never set still falls in category 1, the same default
	 * MeiweiBean uses.
	 */
	private int type = 1;
	
	public BmobFile getAudioFile() {
		return audioFile;
	}
	public String getAuthor_cn() {
		return author_cn;
	}
	public String getAuthor_en() {
		return author_en;
	}
	public String getBook() {
		return book;
	}
	public String getId() {
		return id;
	}
	public BmobFile getLrcFile() {
		return lrcFile;
	}
	public String getNote() {
		return note;
	}
	public int getOrder() {
		return order;
	}
	public String getSynopsis() {
		return synopsis;
	}
	public String getTitle_cn() {
		return title_cn;
	}
	public String getTitle_en() {
		return title_en;
	}
	public int getType() {
		return type;
	}
	public BmobFile getVideoFile() {
		return videoFile;
	}
	/**
	 * Getter for the primitive hasImage flag, which is false until setHasImage(true) is called;
	 * the name follows the is-prefix convention for boolean bean properties.
	 */
	public boolean isHasImage() {
		return hasImage;
	}
	public void setAudioFile(BmobFile audioFile) {
		this.audioFile = audioFile;
	}
	public void setAuthor_cn(String author_cn) {
		this.author_cn = author_cn;
	}
	public void setAuthor_en(String author_en) {
		this.author_en = author_en;
	}
	public void setBook(String book) {
		this.book = book;
	}
	public void setHasImage(boolean hasImage) {
		this.hasImage = hasImage;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLrcFile(BmobFile lrcFile) {
		this.lrcFile = lrcFile;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setOrder(int order) {
		this.order = order;
	}
	public void setSynopsis(String synopsis) {
		this.synopsis = synopsis;
	}
	public void setTitle_cn(String title_cn) {
		this.title_cn = title_cn;
	}
	public void setTitle_en(String title_en) {
		this.title_en = title_en;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setVideoFile(BmobFile videoFile) {
		this.videoFile = videoFile;
	}
}
