/*
 * Bmob-backed record for one picture entry, with an album title, a picture file, an orientation
 * tag and a download count.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

public class LockWallBean extends BmobObject {

	private static final long serialVersionUID = 1L;
	/** 专辑标题 */
	private String title;
	private BmobFile picUrl;
	/** -1,竖屏图，1横屏图 */
	private Integer tag;
	/** 下载次数 */
	private Integer down;
	public Integer getDown() {
		return down;
	}
	public BmobFile getPicUrl() {
		return picUrl;
	}
	/**
	 * Per the field comment, -1 means a portrait picture and 1 a landscape one. Tag is an Integer,
	 * as is down, so either can be null when unset.
	 */
	public Integer getTag() {
		return tag;
	}
	public String getTitle() {
		return title;
	}
	public void setDown(Integer down) {
		this.down = down;
	}
	public void setPicUrl(BmobFile picUrl) {
		this.picUrl = picUrl;
	}
	public void setTag(Integer tag) {
		this.tag = tag;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
