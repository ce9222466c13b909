/*
 * Bmob-backed catalogue entry with an order key, titles in plain, Chinese and English forms, a
 * chapter count and a synopsis. The picture is held both as a string pic field and as a BmobFile
 * picUrl. Type is the category per the field comment, and it defaults to 1, the only field with a
 * non-default starting value.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

public class MeiweiBean extends BmobObject {
	private static final long serialVersionUID = 1L;
	
	private String id;
	private int order;
	private String pic;
	private String title;
	private String title_cn;
	private String title_en;
	/**
	 * Kept as a String, so it must be parsed before any counting.
	 */
	private String chapterCount;
	private String synopsis;
	private BmobFile picUrl;
	// 分类
	private int type = 1;
	
	
	public String getChapterCount() {
		return chapterCount;
	}
	public String getId() {
		return id;
	}
	public int getOrder() {
		return order;
	}
	/**
	 * Plain string picture reference, separate from picUrl; setting one does not update the other.
	 */
	public String getPic() {
		return pic;
	}
	public BmobFile getPicUrl() {
		return picUrl;
	}
	public String getSynopsis() {
		return synopsis;
	}
	public String getTitle() {
		return title;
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
	public void setChapterCount(String chapterCount) {
		this.chapterCount = chapterCount;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setOrder(int order) {
		this.order = order;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public void setPicUrl(BmobFile picUrl) {
		this.picUrl = picUrl;
	}
	public void setSynopsis(String synopsis) {
		this.synopsis = synopsis;
	}
	public void setTitle(String title) {
		this.title = title;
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
}
