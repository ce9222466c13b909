/*
 * Holds one comment record as a BmobObject subclass, so its fields are what the Bmob SDK reads and
 * writes for this object. A first-level comment text and a second-level reply text sit in the same
 * type. The numeric counters are nullable Integer fields, and their getters turn null into 0 for
 * callers. The attached picture and audio are BmobFile references, the author is a nested MyUser,
 * and localPath is a plain string beside them.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

import java.util.ArrayList;

public class CommentsBean extends BmobObject {

	private static final long serialVersionUID = 1L;
	private String commentId;
	private String infoId;
	/** 一级评论 */
	private String comment;
	private Integer score;
	private Integer likeCount;
	private Integer subCount;
	/**
	 * getPraise returns this list itself, not a copy, so a caller that edits the returned list
	 * changes this bean.
	 */
	private ArrayList<String> praise;
	private String localPath;
	/**
	 * 二级评论
	 */
	private String subComment;
	
	private MyUser userInfo;
	private BmobFile picUrl;
	private BmobFile audioUrl;
	
	public BmobFile getAudioUrl() {
		return audioUrl;
	}
	public String getComment() {
		return comment;
	}
	public String getCommentId() {
		return commentId;
	}
	public String getInfoId() {
		return infoId;
	}
	public Integer getLikeCount() {
		// Null is read as 0: a record whose likeCount was never set yields 0 rather than null. The
		// getters for score and subCount use the same pattern.
		return likeCount == null? 0 : likeCount.intValue();
	}
	public String getLocalPath() {
		return localPath;
	}
	public BmobFile getPicUrl() {
		return picUrl;
	}
	public ArrayList<String> getPraise() {
		return praise;
	}
	public Integer getScore() {
		return score == null? 0 : score.intValue();
	}
	public String getSubComment() {
		return subComment;
	}
	public Integer getSubCount() {
		return subCount == null? 0 : subCount.intValue();
	}
	public MyUser getUserInfo() {
		return userInfo;
	}
	public void setAudioUrl(BmobFile audioUrl) {
		this.audioUrl = audioUrl;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}
	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}
	public void setLikeCount(Integer likeCount) {
		this.likeCount = likeCount;
	}
	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}
	public void setPicUrl(BmobFile picUrl) {
		this.picUrl = picUrl;
	}
	public void setPraise(ArrayList<String> praise) {
		this.praise = praise;
	}
	public void setScore(Integer score) {
		this.score = score;
	}
	public void setSubComment(String subComment) {
		this.subComment = subComment;
	}
	public void setSubCount(Integer subCount) {
		this.subCount = subCount;
	}
	public void setUserInfo(MyUser userInfo) {
		this.userInfo = userInfo;
	}
}
