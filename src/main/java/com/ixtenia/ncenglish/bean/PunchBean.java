/*
 * A Bmob cloud object recording a user id, a long timestamp, a date string and a year and a month
 * as separate ints; only date has a getter, the other fields are write-only here.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;

public class PunchBean extends BmobObject {
	private static final long serialVersionUID = 1L;
	private String userId;
	private long time;
	private String date;
	private int year;
	private int month;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public void setMonth(int month) {
		this.month = month;
	}
}
