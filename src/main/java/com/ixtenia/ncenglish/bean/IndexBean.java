/*
 * Bmob-backed index entry for one item in a levelled hierarchy. It holds a parent id, a level,
 * titles in two languages, an introduction and a picture file. It also has BmobFile references
 * named audioUrl, lrcUrl and videoUrl, next to a numeric voice size and voice type. The getters
 * and setters copy fields directly; pid and level are stored as given, with no check that the
 * parent exists.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

public class IndexBean extends BmobObject {

	private static final long serialVersionUID = 1L;
	private BmobFile pic;
	private int level;
	private String pid;
	private String title;
	private String titleEn;
	private BmobFile audioUrl;
	private BmobFile lrcUrl;
	private BmobFile videoUrl;
	/**
	 * Primitive long, so a fresh instance reports 0 instead of null until setVoiceSize is called;
	 * voiceType behaves the same way.
	 */
	private long voiceSize;
	private int voiceType;
	/** 介绍 */
	private String intrd;

	public BmobFile getAudioUrl() {
		return audioUrl;
	}

	public String getIntrd() {
		return intrd;
	}

	public int getLevel() {
		return level;
	}

	public BmobFile getLrcUrl() {
		return lrcUrl;
	}

	public BmobFile getPic() {
		return pic;
	}

	public String getPid() {
		return pid;
	}

	public String getTitle() {
		return title;
	}

	public String getTitleEn() {
		return titleEn;
	}

	public BmobFile getVideoUrl() {
		return videoUrl;
	}

	public long getVoiceSize() {
		return voiceSize;
	}

	public int getVoiceType() {
		return voiceType;
	}

	public void setAudioUrl(BmobFile audioUrl) {
		this.audioUrl = audioUrl;
	}

	public void setIntrd(String intrd) {
		this.intrd = intrd;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setLrcUrl(BmobFile lrcUrl) {
		this.lrcUrl = lrcUrl;
	}

	public void setPic(BmobFile pic) {
		this.pic = pic;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleEn(String titleEn) {
		this.titleEn = titleEn;
	}

	public void setVideoUrl(BmobFile videoUrl) {
		this.videoUrl = videoUrl;
	}

	public void setVoiceSize(long voiceSize) {
		this.voiceSize = voiceSize;
	}

	public void setVoiceType(int voiceType) {
		this.voiceType = voiceType;
	}
}
