/*
 * BmobObject record for one reply under a comment. It holds the reply text, the id of the comment
 * answered, the replier's name and user record, the user replied to, and a BmobRelation named
 * chatInfo.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobRelation;

public class ChatCommentSubBean extends BmobObject{

	private static final long serialVersionUID = 1L;
	/**
	 * 回复内容
	 */
	private String comment="";
	/**
	 * 评论id
	 */
	private String commentId="";
	/**
	 * 聊天内容
	 */
	private BmobRelation chatInfo;
	/**
	 * 用户昵称
	 */
	private String userName;
	/**
	 * 评论人信息
	 */
	private MyUser userInfo;
	/**
	 * 被评论人信息
	 */
	private MyUser toUserInfo;
	
	public BmobRelation getChatInfo() {
		return chatInfo;
	}
	
	/**
	 * comment and commentId start as empty strings, so they are null only if a setter stores null.
	 * userName and the two user fields start null.
	 */
	public String getComment() {
		return comment;
	}
	
	public String getCommentId() {
		return commentId;
	}
	
	public MyUser getToUserInfo() {
		return toUserInfo;
	}
	
	public MyUser getUserInfo() {
		return userInfo;
	}
	
	public String getUserName() {
		return userName;
	}
	
	public void setChatInfo(BmobRelation chatInfo) {
		this.chatInfo = chatInfo;
	}
	
	public void setComment(String comment) {
		this.comment = comment;
	}
	
	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}
	
	public void setToUserInfo(MyUser toUserInfo) {
		this.toUserInfo = toUserInfo;
	}
	
	public void setUserInfo(MyUser userInfo) {
		this.userInfo = userInfo;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
}
