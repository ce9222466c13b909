/*
 * Holds a list of DiscoverBean groups, which starts empty, and an updateTime long. setmList stores
 * the given list reference itself, so later changes to that list show through.
 */
package com.ixtenia.ncenglish.bean;

import java.util.ArrayList;
import java.util.List;

public class DiscoverMainBean {
	private List<DiscoverBean> mList=new ArrayList<DiscoverBean>();
	private long updateTime;
	public long getUpdateTime() {
		return updateTime;
	}
	public List<DiscoverBean> getmList() {
		return mList;
	}
	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
	public void setmList(List<DiscoverBean> mList) {
		this.mList = mList;
	}
	

}
