/*
 * Keeps a user's pk win and loss totals and coin balance for one OralCourseIndex, as a BmobObject.
 * The setters overwrite the totals directly and nothing here increments them, so callers compute
 * new counts themselves.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;

/**
 * 用户pk统计
 */
public class OralUserPk extends BmobObject {
	private static final long serialVersionUID = 1L;
	private MyUser userInfo;// 用户
	private OralCourseIndex courseIndex;// 课程
	private int pkSucc;// 成功总数
	private int pkFail;// 失败总数
	/**
	 * Explicit 0, the same int default that pkSucc and pkFail also start from.
	 */
	private int coin = 0;// 已有金币

	public int getCoin() {
		return coin;
	}

	public OralCourseIndex getCourseIndex() {
		return courseIndex;
	}

	public int getPkFail() {
		return pkFail;
	}

	public int getPkSucc() {
		return pkSucc;
	}

	public MyUser getUserInfo() {
		return userInfo;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

	public void setCourseIndex(OralCourseIndex courseIndex) {
		this.courseIndex = courseIndex;
	}

	public void setPkFail(int pkFail) {
		this.pkFail = pkFail;
	}

	public void setPkSucc(int pkSucc) {
		this.pkSucc = pkSucc;
	}

	public void setUserInfo(MyUser userInfo) {
		this.userInfo = userInfo;
	}

}
