/*
 * Pairs a name with a list of WordBookBean entries.
 */
package com.ixtenia.ncenglish.bean;

import java.util.List;

/**
 * 单词列表表头
 *
 */
public class WordListSubBean {
	/**
	 * Starts empty, so getName is never null unless setName receives null.
	 */
	private String name = "";
	private List<WordBookBean> mList;

	public String getName() {
		return name;
	}

	public List<WordBookBean> getmList() {
		return mList;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setmList(List<WordBookBean> mList) {
		this.mList = mList;
	}
}
