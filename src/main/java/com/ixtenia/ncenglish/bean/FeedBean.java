/*
 * Carries one feedback entry as a Bmob backend object. It holds the message content, an optional
 * picture, a reply, contact text and device details such as OS, phone, app version fields, channel
 * and a key, along with a MyUser link. The class only stores values through getters and setters
 * and does no checks.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;

public class FeedBean extends BmobObject{

	/**
	 * Fixed Java serialization version for this class.
	 */
	private static final long serialVersionUID = 1L;
	
	private String connect;
	private String content;
	private String pic;
	/**
	 * type, from, last and app are primitive ints, so they read as 0 when never set, while the
	 * object fields read as null.
	 */
	private int type;
	private String reply;
	private int from;
	private int last;
	private String os;
	private String phone;
	private String appver;
	private String appvn;
	private String onlyKey;
	/**
	 * Declared as java.lang.String, which is the same type as the plain String fields.
	 */
	private java.lang.String channel;

	public java.lang.String getChannel() {
		return channel;
	}

	public void setChannel(java.lang.String channel) {
		this.channel = channel;
	}

	private MyUser userInfo;

	private int app;
	
	public int getApp() {
		return app;
	}

	public String getAppver() {
		return appver;
	}

	public String getAppvn() {
		return appvn;
	}

	public String getConnect() {
		return connect;
	}

	public String getContent() {
		return content;
	}

	public int getFrom() {
		return from;
	}

	public int getLast() {
		return last;
	}

	public String getOnlyKey() {
		return onlyKey;
	}

	public String getOs() {
		return os;
	}

	public String getPhone() {
		return phone;
	}

	public String getPic() {
		return pic;
	}

	public String getReply() {
		return reply;
	}

	public int getType() {
		return type;
	}
	
	public MyUser getUserInfo() {
		return userInfo;
	}

	public void setApp(int app) {
		this.app = app;
	}

	public void setAppver(String appver) {
		this.appver = appver;
	}

	public void setAppvn(String appvn) {
		this.appvn = appvn;
	}

	public void setConnect(String connect) {
		this.connect = connect;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFrom(int from) {
		this.from = from;
	}

	public void setLast(int last) {
		this.last = last;
	}

	public void setOnlyKey(String onlyKey) {
		this.onlyKey = onlyKey;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUserInfo(MyUser userInfo) {
		this.userInfo = userInfo;
	}

}
