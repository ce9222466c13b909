/*
 * Plain holder for one user's daily check-in data with no behaviour beyond getters and setters.
 * The streak count is kept as a String, and lastTime is a primitive long that reads 0 until it is
 * set.
 */
package com.ixtenia.ncenglish.bean;

/**
 * 每日打卡信息
 */
public class DailyPunch {

	/** 获取打卡信息的用户名 */
	private String userName;
	/** 用户打卡日期 */
	private String punchDate;
	/** 用户坚持打卡天数 */
	private String times;
	/** 最后打卡时间 */
	private long lastTime;
	public long getLastTime() {
		return lastTime;
	}
	public String getPunchDate() {
		return punchDate;
	}
	public String getTimes() {
		return times;
	}
	public String getUserName() {
		return userName;
	}
	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}
	public void setPunchDate(String punchDate) {
		this.punchDate = punchDate;
	}
	public void setTimes(String times) {
		this.times = times;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
}
