/*
 * Leaf of the phrase tree: one sentence with an id and its Chinese (epZh) and English (epEn) text,
 * held in TravelBean2's statement list; Serializable with no logic.
 */
package com.ixtenia.ncenglish.bean;

import java.io.Serializable;

public class TravelBean3 implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String epZh;// 中文
	private String epEn;// 英文

	public String getEpEn() {
		return epEn;
	}

	public String getEpZh() {
		return epZh;
	}

	public String getId() {
		return id;
	}

	public void setEpEn(String epEn) {
		this.epEn = epEn;
	}

	public void setEpZh(String epZh) {
		this.epZh = epZh;
	}

	public void setId(String id) {
		this.id = id;
	}

}
