/*
 * Plain holder for a match record: two integer counters, a database name and two MyUser
 * references, with no logic beyond get and set.
 */
package com.ixtenia.ncenglish.bean;

public class PkRevenBean {
	private int pkSucess = 50;
	/**
	 * Starts at 50 * 24 = 1200, next to pkSucess at 50; the setters replace either value without
	 * checking one against the other.
	 */
	private int pkTotal = 50 * 24;
	private String db_name = "cet_4";
	private MyUser author;
	private MyUser userInfo;

	public MyUser getAuthor() {
		return author;
	}

	public String getDb_name() {
		return db_name;
	}

	public int getPkSucess() {
		return pkSucess;
	}

	public int getPkTotal() {
		return pkTotal;
	}

	public MyUser getUserInfo() {
		return userInfo;
	}

	public void setAuthor(MyUser author) {
		this.author = author;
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
