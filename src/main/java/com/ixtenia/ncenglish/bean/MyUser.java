/*
 * Holds a user's profile as a BmobObject subclass: login name, nickname, phone and email with
 * verification flags, gender, vip tier, avatar, place, several id strings, and two level numbers.
 * Most String fields start as empty strings rather than null, and userNo starts with a fixed
 * placeholder text. The only method with logic is getNick, which falls back from nick to username
 * to an empty string.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;

import com.ixtenia.ncenglish.util.CommonUtils;

public class MyUser extends BmobObject {

	private static final long serialVersionUID = 1L;
	private String username = "";
	private String myword = "";
	private String mobilePhone = "";
	private boolean mobileCheck;// mobilePhoneNumberVerified
	private String email = "";
	private int sex = 0;
	private boolean emailCheck;// emailVerified
	private int vip = 0;
	private String avatar = "";
	private String nick = "";
	private String place = "";
	private String userId = "";
	private String qm = "";
	private String openid = "";
	private String age = "";
	private String grade = "";
	/**
	 * Non-empty default, so a new user shows this placeholder until setUserNo is called.
	 */
	private String userNo = "即将添加";
	/** 用户英语学习等级 */
	private int level;
	/**
	 * Separate from level: both are primitive ints that start at 0, and nothing here ties one to
	 * the other.
	 */
	private int learnLevel;

	public String getAge() {
		return age;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getEmail() {
		return email;
	}
	public String getGrade() {
		return grade;
	}

	public int getLearnLevel() {
		return learnLevel;
	}

	public int getLevel() {
		return level;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public String getMyword() {
		return myword;
	}

	public String getNick() {
		// Returns the first of nick and username that CommonUtils.isNotEmpty accepts, passing each
		// to it as an Object. For example, nick "" with username "learner01" gives "learner01",
		// and if both are rejected the result is "". Because of this fallback, getNick can return
		// a value that setNick never stored.
		return CommonUtils.isNotEmpty((Object) nick) ? nick
				: CommonUtils.isNotEmpty((Object) username) ? username : "";
	}

	public String getOpenid() {
		return openid;
	}

	public String getPlace() {
		return place;
	}

	public String getQm() {
		return qm;
	}

	public int getSex() {
		return sex;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserNo() {
		return userNo;
	}

	public String getUsername() {
		return username;
	}

	public int getVip() {
		return vip;
	}

	public boolean isEmailCheck() {
		return emailCheck;
	}

	public boolean isMobileCheck() {
		return mobileCheck;
	}

	public void setAge(String age) {
		this.age = age;
	}
	
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEmailCheck(boolean emailCheck) {
		this.emailCheck = emailCheck;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}
	
	public void setLearnLevel(int learnLevel) {
		this.learnLevel = learnLevel;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setMobileCheck(boolean mobileCheck) {
		this.mobileCheck = mobileCheck;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public void setMyword(String myword) {
		this.myword = myword;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public void setQm(String qm) {
		this.qm = qm;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setVip(int vip) {
		this.vip = vip;
	}
}
