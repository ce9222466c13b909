/*
 * Groups the three lists of a home payload: menu entries, HomeMainBean rows and WordRecordBean2
 * items under one. Each list stays null until its setter is called.
 */
package com.ixtenia.ncenglish.bean;

import com.ixtenia.ncenglish.data.WordRecordBean2;

import java.util.List;

public class HomeMainAllBean {
	
	List<MenuBean> menu;
	List<HomeMainBean> list;
	List<WordRecordBean2> one;
	public List<HomeMainBean> getList() {
		return list;
	}
	public List<MenuBean> getMenu() {
		return menu;
	}
	public void setList(List<HomeMainBean> list) {
		this.list = list;
	}
	public List<WordRecordBean2> getOne() {
		return one;
	}
	public void setMenu(List<MenuBean> menu) {
		this.menu = menu;
	}
	public void setOne(List<WordRecordBean2> one) {
		this.one = one;
	}
	

}
