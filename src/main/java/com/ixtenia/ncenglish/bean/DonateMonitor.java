/*
 * Describes one donation as a Bmob backend object: amount, payment and order fields, phone,
 * username, city and install identifiers, plus a link to a MyUser record. Every field is a boxed
 * type with plain getters and setters, so unset values stay null. The one exception is client,
 * which starts at 0.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;

public class DonateMonitor extends BmobObject {

	/**
	 * Fixed Java serialization version for this class.
	 */
	private static final long serialVersionUID = 1L;
	
	private Integer bgColor;
	private String city;
	private MyUser userInfo;
	
	/**
	 * Starts at 0 so that getClient returns a value even when setClient is never called. Passing
	 * null to the setter still clears it.
	 */
	private Integer client = 0;
	
	private String installId;
	
	private String onlyid;
	
	private Float money;
	
	private Integer pay;
	
	private String phone;
	
	private String username;
	
	private Integer tag;
	
	private String orderId;

	public Integer getBgColor() {
		return bgColor;
	}

	public String getCity() {
		return city;
	}

	public Integer getClient() {
		return client;
	}

	public String getInstallId() {
		return installId;
	}

	public Float getMoney() {
		return money;
	}

	public String getOnlyid() {
		return onlyid;
	}

	public String getOrderId() {
		return orderId;
	}

	public Integer getPay() {
		return pay;
	}

	public String getPhone() {
		return phone;
	}

	public Integer getTag() {
		return tag;
	}

	public MyUser getUserInfo() {
		return userInfo;
	}

	public String getUsername() {
		return username;
	}

	public void setBgColor(Integer bgColor) {
		this.bgColor = bgColor;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setClient(Integer client) {
		this.client = client;
	}

	public void setInstallId(String installId) {
		this.installId = installId;
	}

	public void setMoney(Float money) {
		this.money = money;
	}

	public void setOnlyid(String onlyid) {
		this.onlyid = onlyid;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPay(Integer pay) {
		this.pay = pay;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setTag(Integer tag) {
		this.tag = tag;
	}

	public void setUserInfo(MyUser userInfo) {
		this.userInfo = userInfo;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
