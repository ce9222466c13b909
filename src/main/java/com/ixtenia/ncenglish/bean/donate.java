/*
 * Describes a Bmob cloud record holding a username, a MyUser reference in userInfo, a city, an
 * onlyid string, a float money amount, and two ints, tag and bgColor. It only stores values, and
 * no setter validates them.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;

public class donate extends BmobObject {
	private static final long serialVersionUID = 1L;
	private String username;
	/**
	 * userInfo holds a reference to a MyUser object, kept separately from the plain username
	 * string.
	 */
	private MyUser userInfo;
	private String city;
	private String onlyid;
	/**
	 * money is a float, so an amount such as 0.1 is held only approximately, and sums of many
	 * amounts can drift slightly.
	 */
	private float money;
	private int tag;
	private int bgColor;

	public int getBgColor() {
		return bgColor;
	}

	public String getCity() {
		return city;
	}

	public float getMoney() {
		return money;
	}

	public String getOnlyid() {
		return onlyid;
	}

	public int getTag() {
		return tag;
	}

	public MyUser getUserInfo() {
		return userInfo;
	}

	public String getUsername() {
		return username;
	}

	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setMoney(float money) {
		this.money = money;
	}

	public void setOnlyid(String onlyid) {
		this.onlyid = onlyid;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public void setUserInfo(MyUser userInfo) {
		this.userInfo = userInfo;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
