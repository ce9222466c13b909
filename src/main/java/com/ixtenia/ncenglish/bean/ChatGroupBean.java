/*
 * BmobObject record for a chat group: id, introduction text, title, picture file, member count, a
 * user id and a flag for whether that user is the owner. The class only stores values; nothing
 * here changes userNum as members join or leave.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

public class ChatGroupBean extends BmobObject {

	private static final long serialVersionUID = 1L;
	/**
	 * 群id
	 */
	private String infoId;
	/**
	 * 群介绍
	 */
	private String content;
	/**
	 * 是否群主
	 */
	private boolean isMaster;
	/**
	 * 用户id
	 */
	private String toUserId;
	/**
	 * 用户数目
	 */
	private int userNum;
	/**
	 * 群图片
	 */
	private BmobFile fileUrl;
	/**
	 * 群名称
	 */
	private String title;

	public String getContent() {
		return content;
	}

	public BmobFile getFileUrl() {
		return fileUrl;
	}

	public String getInfoId() {
		return infoId;
	}

	public String getTitle() {
		return title;
	}

	public String getToUserId() {
		return toUserId;
	}

	public int getUserNum() {
		return userNum;
	}

	/**
	 * A primitive boolean, so it reads false until setMaster(true) is called.
	 */
	public boolean isMaster() {
		return isMaster;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFileUrl(BmobFile fileUrl) {
		this.fileUrl = fileUrl;
	}

	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}

	public void setMaster(boolean isMaster) {
		this.isMaster = isMaster;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setToUserId(String toUserId) {
		this.toUserId = toUserId;
	}

	public void setUserNum(int userNum) {
		this.userNum = userNum;
	}
}
