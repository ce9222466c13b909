/*
 * Describes one app-launch activity record as a BmobObject: the user, an installation id, a
 * description, channel, oem tag, time zone, phone, an app number and an open count. All members
 * are plain accessors with no validation.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;

/**
 * 每次进入应用，上传记录行为
 */
public class UserActive extends BmobObject {
	private static final long serialVersionUID = 1L;
	/**
	 * Holds a MyUser reference, not an id string, despite the field name.
	 */
	private MyUser userId;
	private String installId;
	private String desc;// 描述
	private String channel;// 渠道
	private String oem;// oem标识
	private String timeZone;// 时区
	private String phone;// 手机
	/**
	 * Starts at 1 while every other field starts null; setApp(null) can still clear it.
	 */
	private Integer app = 1;
	private Integer openNum;// 开启次数

	public Integer getApp() {
		return app;
	}

	public String getChannel() {
		return channel;
	}

	public String getDesc() {
		return desc;
	}

	public String getInstallId() {
		return installId;
	}

	public String getOem() {
		return oem;
	}

	public Integer getOpenNum() {
		return openNum;
	}

	public String getPhone() {
		return phone;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public MyUser getUserId() {
		return userId;
	}

	public void setApp(Integer app) {
		this.app = app;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setInstallId(String installId) {
		this.installId = installId;
	}

	public void setOem(String oem) {
		this.oem = oem;
	}

	public void setOpenNum(Integer openNum) {
		this.openNum = openNum;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	public void setUserId(MyUser userId) {
		this.userId = userId;
	}

}
