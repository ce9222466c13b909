/*
 * Top level of a word-list tree: a title with WordListSubBean groups, each of which holds
 * WordBookBean entries.
 */
package com.ixtenia.ncenglish.bean;

import java.util.List;

public class WordListBean {
	private List<WordListSubBean> list;
	private String title;
	/**
	 * Starts at 0 and changes only through its setter.
	 */
	private int subItem = 0;

	public List<WordListSubBean> getList() {
		return list;
	}

	public int getSubItem() {
		return subItem;
	}

	public String getTitle() {
		return title;
	}

	public void setList(List<WordListSubBean> list) {
		this.list = list;
	}

	public void setSubItem(int subItem) {
		this.subItem = subItem;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
