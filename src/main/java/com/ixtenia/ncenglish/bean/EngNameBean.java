/*
 * Plain data holder for one English given-name entry: surname, English spelling, Chinese
 * rendering, gender, meaning and a pronunciation link. Its getters and setters copy fields
 * directly with no checks.
 */
package com.ixtenia.ncenglish.bean;

public class EngNameBean {

	private String family_name; // 姓氏

	private String name_en; // 英文名字

	private String name_cn; // 对应的中文翻译

	private int gender; // 男女

	private String meaning; // 含义

	private String audio; // 发音链接地址

	public String getAudio() {
		return audio;
	}

	public String getFamily_name() {
		return family_name;
	}

	/**
	 * Gender is a plain int with no range check here, so its coding is decided by whoever fills
	 * the bean.
	 */
	public int getGender() {
		return gender;
	}

	public String getMeaning() {
		return meaning;
	}

	public String getName_cn() {
		return name_cn;
	}

	public String getName_en() {
		return name_en;
	}

	/**
	 * 设置发音链接地址
	 * 
	 * @param audio
	 */
	public void setAudio(String audio) {
		this.audio = audio;
	}

	public void setFamily_name(String family_name) {
		this.family_name = family_name;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setMeaning(String meaning) {
		this.meaning = meaning;
	}

	public void setName_cn(String name_cn) {
		this.name_cn = name_cn;
	}

	public void setName_en(String name_en) {
		this.name_en = name_en;
	}
}
