/*
 * Represents a topic record as a BmobObject, with its author (userInfo), titles, a tag, a read
 * counter, an id and a dayIndex string. The image is kept both as an uploaded BmobFile and as a
 * string address, and getImageUrl resolves them into one String.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

import com.ixtenia.ncenglish.NCEnglishApp;
import com.ixtenia.ncenglish.util.CommonUtils;

/**
 * pk话题
 */
public class OralTopic extends BmobObject {
	private static final long serialVersionUID = 1L;
	private MyUser userInfo;// 用户
	private String title;// 标题
	private String titleEn;// 英文
	private String tag;// 标签
	private Integer readCount;// 阅读人数
	private Integer id;

	private BmobFile imageUrl;
	private String imageUrl2 = "";
	private String dayIndex;

	public String getDayIndex() {
		return dayIndex;
	}

	public Integer getId() {
		return id;
	}

	/**
	 * Returns a String although setImageUrl takes a BmobFile: imageUrl2 when
	 * CommonUtils.isNotEmpty accepts it, else the file's URL, else an empty string. No getter
	 * exposes either raw image field.
	 */
	public String getImageUrl() {
		return CommonUtils.isNotEmpty(imageUrl2) ? imageUrl2
				: (imageUrl != null ? imageUrl.getFileUrl(NCEnglishApp.getInstance())
						: "");
	}

	public Integer getReadCount() {
		return readCount;
	}

	public String getTag() {
		return tag;
	}

	public String getTitle() {
		return title;
	}

	public String getTitleEn() {
		return titleEn;
	}

	public MyUser getUserInfo() {
		return userInfo;
	}

	public void setDayIndex(String dayIndex) {
		this.dayIndex = dayIndex;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setImageUrl(BmobFile imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setImageUrl2(String imageUrl2) {
		this.imageUrl2 = imageUrl2;
	}

	public void setReadCount(Integer readCount) {
		this.readCount = readCount;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleEn(String titleEn) {
		this.titleEn = titleEn;
	}

	public void setUserInfo(MyUser userInfo) {
		this.userInfo = userInfo;
	}

}
