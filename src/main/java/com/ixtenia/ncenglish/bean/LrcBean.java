/*
 * Serializable holder for one timed subtitle line. It keeps English and Chinese text, the raw time
 * string and its numeric form, an end time, the speaker's gender and voice, and a follow-read
 * score. Strings default to empty and numbers to 0, so a fresh instance has no null fields.
 */
package com.ixtenia.ncenglish.bean;

import java.io.Serializable;

public class LrcBean implements Serializable {
	
	private static final long serialVersionUID = 1L;

	// 英文
	private String en = "";
	// 结束时间
	private float endTime = 0;
	// 中文
	private String zh = "";
	// 发音
	private String sex = "";
	// 声音类型
	private String sound = "";
	// 非数字化的时间
	private String timeSrc = "";
	// 数字化的时间
	private float time = 0;
	// 跟读评分
	private int score1 = 0;

	public int getScore1() {
		return score1;
	}

	public void setScore1(int score1) {
		this.score1 = score1;
	}

	public String getEn() {
		return en;
	}

	public float getEndTime() {
		return endTime;
	}

	public String getSex() {
		return sex;
	}

	public String getSound() {
		return sound;
	}

	public float getTime() {
		return time;
	}

	public String getTimeSrc() {
		return timeSrc;
	}

	public String getZh() {
		return zh;
	}

	public void setEn(String en) {
		this.en = en;
	}

	public void setEndTime(float endTime) {
		this.endTime = endTime;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setSound(String sound) {
		this.sound = sound;
	}

	/**
	 * Nothing links time to timeSrc: setting one does not update the other, so whoever parses a
	 * line must fill both.
	 */
	public void setTime(float time) {
		this.time = time;
	}

	public void setTimeSrc(String timeSrc) {
		this.timeSrc = timeSrc;
	}

	public void setZh(String zh) {
		this.zh = zh;
	}
}
