/*
 * Holds a TranslateBean list with an id, a creation time, a position index and a showZh flag.
 */
package com.ixtenia.ncenglish.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TransBean {
	private long id;
	private long createTime = -1;
	private int statePlace = 0;
	private boolean showZh = false;
	private List<TranslateBean> mList;
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

	/**
	 * A createTime of -1, the initial value, formats the current moment instead, so an unset bean
	 * shows the time of each call; any other value is read as epoch milliseconds and formatted to
	 * minute precision in the default locale.
	 */
	public String getCreateTime() {
		return createTime == -1 ? sdf.format(new Date()) : sdf.format(new Date(createTime));
	}

	public long getId() {
		return id;
	}

	public List<TranslateBean> getMList() {
		return mList;
	}

	public int getStatePlace() {
		return statePlace;
	}

	public boolean isShowZh() {
		return showZh;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setMList(List<TranslateBean> mList) {
		this.mList = mList;
	}

	public void setShowZh(boolean showZh) {
		this.showZh = showZh;
	}

	public void setStatePlace(int statePlace) {
		this.statePlace = statePlace;
	}

}
