/*
 * Describes one oral-practice course record held through the Bmob SDK (it extends BmobObject),
 * with titles, grouping, counters and two ways to point at each asset: an uploaded BmobFile and a
 * plain string address. getImageUri and getZipUri resolve each pair into one string, preferring
 * the string field and falling back to the file's URL, while getCourseNum normalises the course
 * count on every read. Eight of the thirteen data fields start with non-null defaults; id, title,
 * progress and both BmobFile fields start as null.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

import com.ixtenia.ncenglish.NCEnglishApp;
import com.ixtenia.ncenglish.util.CommonUtils;

/**
 * 口语课程设置
 */
public class OralCourse extends BmobObject {
	private static final long serialVersionUID = 1L;
	private Integer id;
	private String title;// 名称
	private String titleEn = "";
	private BmobFile zipUrl;
	private String imageUrl2 = "";
	private Integer group = 0;
	private Integer level = 0;
	private Integer readCount = 0;// 阅读人数
	private String tag = "";// 标签
	private BmobFile imageUrl;
	private String zipUrl2 = "";
	private Integer courseNum = 0;// 课程数，读取时限定在1~6
	private Float progress;// 学习进度

	/**
	 * Clamps the stored count into 1..6 and writes the clamped value back into the field, so a
	 * read changes state: a stored 0 or -2 becomes 1, a stored 9 becomes 6, and 3 comes back
	 * unchanged. setCourseNum stores any value as given; only this getter enforces the range.
	 */
	public Integer getCourseNum() {
		if (courseNum <= 0) {
			courseNum = 1;
		}
		if (courseNum >= 6) {
			courseNum = 6;
		}
		return courseNum;
	}

	public Integer getGroup() {
		return group;
	}

	public Integer getId() {
		return id;
	}

	/**
	 * Returns imageUrl2 when CommonUtils.isNotEmpty accepts it, otherwise the uploaded file's URL
	 * fetched with the application instance, and an empty string when imageUrl is null;
	 * getImageUrl and getImageUrl2 give the raw fields instead.
	 */
	public String getImageUri() {
		return CommonUtils.isNotEmpty(imageUrl2) ? imageUrl2
				: (imageUrl != null ? imageUrl.getFileUrl(NCEnglishApp.getInstance())
						: "");
	}

	public BmobFile getImageUrl() {
		return imageUrl;
	}

	public String getImageUrl2() {
		return imageUrl2;
	}

	public Integer getLevel() {
		return level;
	}

	public Float getProgress() {
		return progress;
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

	/**
	 * Same resolution order as getImageUri, applied to zipUrl2 first and then the zipUrl file.
	 */
	public String getZipUri() {
		return CommonUtils.isNotEmpty(zipUrl2) ? zipUrl2
				: (zipUrl != null ? zipUrl.getFileUrl(NCEnglishApp.getInstance()) : "");
	}

	public BmobFile getZipUrl() {
		return zipUrl;
	}

	public String getZipUrl2() {
		return zipUrl2;
	}

	public void setCourseNum(Integer courseNum) {
		this.courseNum = courseNum;
	}

	public void setGroup(Integer group) {
		this.group = group;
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

	public void setLevel(Integer level) {
		this.level = level;
	}

	public void setProgress(Float progress) {
		this.progress = progress;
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

	public void setZipUrl(BmobFile zipUrl) {
		this.zipUrl = zipUrl;
	}

	public void setZipUrl2(String zipUrl2) {
		this.zipUrl2 = zipUrl2;
	}

}
