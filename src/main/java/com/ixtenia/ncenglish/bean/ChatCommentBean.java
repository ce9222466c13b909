/*
 * BmobObject record for one comment: text, author, like count, deletion and approval flags, a
 * sub-comment count, and optional picture and audio files with a duration string. It also holds a
 * BmobRelation to its sub-comments. The class only stores values. Nothing here ties commCount to
 * the subComment relation, so code that adds a sub-comment must update both.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.datatype.BmobRelation;

public class ChatCommentBean extends BmobObject {

	private static final long serialVersionUID = 1L;
	/**
	 * 点赞
	 */
	private int love;
	/**
	 * 内容
	 */
	private String content;
	/**
	 * 评论人
	 */
	private MyUser author;
	/**
	 * 是否删除
	 */
	private int isDel=0;
	/**
	 * 是否通过
	 */
	private boolean isPass;
	/**
	 * 子评论数目
	 */
	private int commCount;
	/**
	 * 图片地址
	 */
	private BmobFile picUrl;
	/**
	 * 音频路径
	 */
	private BmobFile audioUrl;
	/**
	 * 音频时长
	 */
	private String audioTime;
	/**
	 * 子评论
	 */
	private BmobRelation subComment;
	
	public String getAudioTime() {
		return audioTime;
	}

	public BmobFile getAudioUrl() {
		return audioUrl;
	}

	public MyUser getAuthor() {
		return author;
	}

	/**
	 * commCount is a plain int, kept apart from the subComment relation.
	 */
	public int getCommCount() {
		return commCount;
	}

	public String getContent() {
		return content;
	}

	/**
	 * isDel is an int flag that starts at 0. The class places no range on it.
	 */
	public int getIsDel() {
		return isDel;
	}

	public int getLove() {
		return love;
	}

	public BmobFile getPicUrl() {
		return picUrl;
	}

	public BmobRelation getSubComment() {
		return subComment;
	}

	/**
	 * isPass is a primitive boolean, so a new comment reads as not approved until setPass(true) is
	 * called.
	 */
	public boolean isPass() {
		return isPass;
	}

	public void setAudioTime(String audioTime) {
		this.audioTime = audioTime;
	}

	public void setAudioUrl(BmobFile audioUrl) {
		this.audioUrl = audioUrl;
	}

	public void setAuthor(MyUser author) {
		this.author = author;
	}

	public void setCommCount(int commCount) {
		this.commCount = commCount;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setIsDel(int isDel) {
		this.isDel = isDel;
	}

	public void setLove(int love) {
		this.love = love;
	}

	public void setPass(boolean isPass) {
		this.isPass = isPass;
	}

	public void setPicUrl(BmobFile picUrl) {
		this.picUrl = picUrl;
	}

	public void setSubComment(BmobRelation subComment) {
		this.subComment = subComment;
	}

}
