/*
 * Holds a top-level oral course entry as a BmobObject: numeric ids (id, pid), an ordering value, a
 * read counter, a page count and, as in OralCourse, each asset as both a BmobFile and a string
 * address. Every member is a plain field accessor; unlike OralCourse, nothing here merges
 * imageUrl2 with imageUrl or zipUrl2 with zipUrl, so callers pick between the two themselves.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/**
 * 口语总课程
 */
public class OralCourseIndex extends BmobObject {
	private static final long serialVersionUID = 1L;
	private int id;
	private int pid;
	/**
	 * Explicitly 0, which is also the int default that the other int fields start from, so an
	 * unset value cannot be told apart from a stored 0.
	 */
	private int manFirst = 0;
	private String title;
	private String titleEn;
	private int order;
	private int readCount;// 阅读人数
	private String imageUrl2;
	private String zipUrl2;
	private BmobFile imageUrl;
	private int pageCount;
	private BmobFile zipUrl;

	public int getId() {
		return id;
	}

	public BmobFile getImageUrl() {
		return imageUrl;
	}

	public String getImageUrl2() {
		return imageUrl2;
	}

	public int getManFirst() {
		return manFirst;
	}

	public int getOrder() {
		return order;
	}

	public int getPageCount() {
		return pageCount;
	}

	public int getPid() {
		return pid;
	}

	public int getReadCount() {
		return readCount;
	}

	public String getTitle() {
		return title;
	}

	public String getTitleEn() {
		return titleEn;
	}

	public BmobFile getZipUrl() {
		return zipUrl;
	}

	public String getZipUrl2() {
		return zipUrl2;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImageUrl(BmobFile imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setImageUrl2(String imageUrl2) {
		this.imageUrl2 = imageUrl2;
	}

	public void setManFirst(int manFirst) {
		this.manFirst = manFirst;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public void setReadCount(int readCount) {
		this.readCount = readCount;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleEn(String titleEn) {
		this.titleEn = titleEn;
	}

	public void setZipUrl(BmobFile zipUrl) {
		this.zipUrl = zipUrl;
	}

	public void setZipUrl2(String zipUrl2) {
		this.zipUrl2 = zipUrl2;
	}
}
