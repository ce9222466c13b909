/*
 * Pairs a src text with a desc text; the one-argument constructor fills only src, leaving desc
 * null until setDesc is called.
 */
package com.ixtenia.ncenglish.bean;

public class TranslateBean {
	private String src;
	private String desc;

	public TranslateBean() {
	}

	public TranslateBean(String src) {
		this.src = src;
	}

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
