/*
 * Holds one page of WriteBean items, with the total, totalPage and level values kept as Strings.
 * Callers therefore have to parse these Strings before doing arithmetic with them.
 */
package com.ixtenia.ncenglish.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName: WriteMainBean
 * @Description: 写作列表
 */
public class WriteMainBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Because the field name starts with a lowercase m, its accessors are named getmList and
	 * setmList.
	 */
	private List<WriteBean> mList;
	private String total;
	private String totalPage;
	private String level;

	public String getLevel() {
		return level;
	}

	public String getTotal() {
		return total;
	}

	public String getTotalPage() {
		return totalPage;
	}

	public List<WriteBean> getmList() {
		return mList;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}

	public void setmList(List<WriteBean> mList) {
		this.mList = mList;
	}

}
