package com.ixtenia.ncenglish.bean;

import com.ixtenia.ncenglish.data.DataItem;

import java.util.List;

/**
 * Fields have no defaults, so each getter returns null until its setter is called.
 */
public class HomeMainAllBean {
	
	List<MenuBean> menu;
	List<HomeMainBean> list;
	List<DataItem> one;
	public List<HomeMainBean> getList() {
		return list;
	}
	public List<MenuBean> getMenu() {
		return menu;
	}
	public void setList(List<HomeMainBean> list) {
		this.list = list;
	}
	public List<DataItem> getOne() {
		return one;
	}
	public void setMenu(List<MenuBean> menu) {
		this.menu = menu;
	}
	public void setOne(List<DataItem> one) {
		this.one = one;
	}
	

}
