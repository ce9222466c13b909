/*
 * Plain holder for one sentence of lesson text: its English and Chinese wording plus a sound
 * reference, all strings that stay null until set, with no logic of their own.
 */
package com.ixtenia.ncenglish.bean;

/**
 * 一句课文：英文、中文和音频文件
 */
public class OralCourseLrc {
	private String en;
	private String sound;
	private String zh;

	public String getEn() {
		return en;
	}

	public String getSound() {
		return sound;
	}

	public String getZh() {
		return zh;
	}

	public void setEn(String en) {
		this.en = en;
	}

	public void setSound(String sound) {
		this.sound = sound;
	}

	public void setZh(String zh) {
		this.zh = zh;
	}
}
