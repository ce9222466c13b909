/*
 * Bmob-backed ranking record that links PK success and attempt counts and a database name to a
 * MyUser.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;

public class PkRankBean extends BmobObject {

	private static final long serialVersionUID = 1L;
	/** PK成功次数 */
	private int pkSucess = 50;
	/** PK总尝试次数 */
	private int pkTotal = 1200;
	/** 数据库名称，默认 cet_4 */
	private String db_name = "cet_4";
	private MyUser userInfo;
	
	public String getDb_name() {
		return db_name;
	}
	/**
	 * A new instance starts with 50 successes out of 1200 attempts, a ratio of about 4.2%, and
	 * db_name "cet_4"; these hold until the setters change them.
	 */
	public int getPkSucess() {
		return pkSucess;
	}
	public int getPkTotal() {
		return pkTotal;
	}
	public MyUser getUserInfo() {
		return userInfo;
	}
	public void setDb_name(String db_name) {
		this.db_name = db_name;
	}
	public void setPkSucess(int pkSucess) {
		this.pkSucess = pkSucess;
	}
	public void setPkTotal(int pkTotal) {
		this.pkTotal = pkTotal;
	}
	public void setUserInfo(MyUser userInfo) {
		this.userInfo = userInfo;
	}
}
