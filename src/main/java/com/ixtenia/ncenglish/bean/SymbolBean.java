/*
 * Serializable group with an id, a title and a list of SymbolSubBean entries.
 */
package com.ixtenia.ncenglish.bean;

import java.io.Serializable;
import java.util.List;

public class SymbolBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String title;
	private List<SymbolSubBean> mList;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Returns the stored list itself, so changes made through it show up in this bean.
	 */
	public List<SymbolSubBean> getmList() {
		return mList;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setmList(List<SymbolSubBean> mList) {
		this.mList = mList;
	}

}
