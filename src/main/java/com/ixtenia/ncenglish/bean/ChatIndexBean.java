/*
 * BmobObject record for one post: title, content, author, optional picture and audio with a
 * duration string, counters for love, hate, share and comments, deletion and approval flags, a
 * type code and lookTag. It also carries the owning group as both groupId and groupInfo, plus a
 * BmobRelation to its comments. The four counters, isDel and type start at 0. Nothing in the class
 * keeps groupId and groupInfo in agreement, or commCount in step with the comment relation.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.datatype.BmobRelation;

public class ChatIndexBean extends BmobObject {

	private static final long serialVersionUID = 1L;
	/**
	 * 点赞
	 */
	private int love=0;
	/**
	 * 拍砖
	 */
	private int hate=0;
	/**
	 * 分享
	 */
	private int share=0;
	/**
	 * 评论
	 */
	private int commCount=0;
	/**
	 * 是否删除
	 */
	private int isDel=0;
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 内容
	 */
	private String content;
	/**
	 * 发帖人
	 */
	private MyUser author;
	/**
	 * 图片地址
	 */
	private BmobFile picUrl;
	/**
	 * 评论
	 */
	private BmobRelation comment;
	/**
	 * 是否审核通过
	 */
	private boolean isPass;
	/**
	 * 音频路径
	 */
	private BmobFile audioUrl;
	/**
	 * 音频时长
	 */
	private String audioTime;
	/**
	 * 所属群id
	 */
	private String groupId;
	/**
	 * 所属群信息
	 */
	private ChatGroupBean groupInfo;
	/**
	 * 帖子类别
	 */
	private int type=0;
	/**
	 * Starts null, unlike the int fields, which start at 0.
	 */
	private String lookTag;
	
	public String getAudioTime() {
		return audioTime;
	}

	public BmobFile getAudioUrl() {
		return audioUrl;
	}

	public MyUser getAuthor() {
		return author;
	}

	public int getCommCount() {
		return commCount;
	}

	/**
	 * A relation to the post's comments. Setting it does not change commCount.
	 */
	public BmobRelation getComment() {
		return comment;
	}

	public String getContent() {
		return content;
	}

	public String getGroupId() {
		return groupId;
	}

	public ChatGroupBean getGroupInfo() {
		return groupInfo;
	}

	public int getHate() {
		return hate;
	}

	public int getIsDel() {
		return isDel;
	}

	public String getLookTag() {
		return lookTag;
	}

	public int getLove() {
		return love;
	}

	public BmobFile getPicUrl() {
		return picUrl;
	}

	public int getShare() {
		return share;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Starts at 0. The class defines no named values for it.
	 */
	public int getType() {
		return type;
	}

	/**
	 * Reads false until setPass(true) is called.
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

	public void setComment(BmobRelation comment) {
		this.comment = comment;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setGroupInfo(ChatGroupBean groupInfo) {
		this.groupInfo = groupInfo;
	}

	public void setHate(int hate) {
		this.hate = hate;
	}

	public void setIsDel(int isDel) {
		this.isDel = isDel;
	}
	
	public void setLookTag(String lookTag) {
		this.lookTag = lookTag;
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

	public void setShare(int share) {
		this.share = share;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

}
