/*
 * BmobObject record linking one user to one group, holding the group id, the user id, the user's
 * record and an owner flag.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;

public class ChatGroupIn extends BmobObject{

	private static final long serialVersionUID = 1L;
	/**
	 * 是否群主
	 */
	private boolean master=false;
	/**
	 * 群id
	 */
	private String groupId;
	/**
	 * 用户id
	 */
	private String userId;
	/**
	 * 用户信息
	 */
	private MyUser userInfo;

	public String getGroupId() {
		return groupId;
	}

	public String getUserId() {
		return userId;
	}

	public MyUser getUserInfo() {
		return userInfo;
	}

	/**
	 * master starts false, and the class has no setter for it, so code here can only read it.
	 */
	public boolean isMaster() {
		return master;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserInfo(MyUser userInfo) {
		this.userInfo = userInfo;
	}

}
