/*
 * Serializable description of one audio lesson: titles, cover and lyric text or URLs, local and
 * cloud MP3 locations, playback position and a level. Two getters compute rather than return a
 * field: getName picks a display title and getPath chooses which audio source to play, reading a
 * saved media preference for local items and the file system for the rest. Several URL and path
 * fields start as empty strings, while titles, lyric text and pathEn start null.
 */
package com.ixtenia.ncenglish.bean;

import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.io.File;
import java.io.Serializable;

public class RecordBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 名称
	 */
	private String desc;
	/**
	 * id
	 */
	private int id;
	/**
	 * 最后更新时间
	 */
	private long updateTime;
	/**
	 * 标题 中文
	 */
	private String titleZh;
	/**
	 * 标题 英文
	 */
	private String titleEn;
	/**
	 * 访问量
	 */
	private String readCount;
	private int bookIndexPlace;// 用于区别同数据库中的某一条数据
	/**
	 * 封面url
	 */
	private String coverPic;
	/**
	 * 封面url 1
	 */
	private String coverPic1 = "";
	/**
	 * 歌词
	 */
	private String netLrcurl1 = "";
	/**
	 * 云端音乐地址
	 */
	private String netMp3Url = "";
	/**
	 * 中文lrc
	 */
	private String netLrcTextZh;
	/**
	 * 英文lrc
	 */
	private String netLrcTextEn;
	/**
	 * mp3 others
	 */
	private String netMp3Url1 = "";
	/**
	 * 下载 歌词url
	 */
	private String netLrcurl = "";
	/**
	 * 本地录音文件路径
	 */
	private String path = "";

	/**
	 * 本地mp3文件路径
	 */
	private String pathEn;
	/**
	 * 当前播放器到达的位置
	 */
	private int current;
	/**
	 * 音乐总时长 s
	 */
	private int duration;
	/**
	 * 音频类型 0: 云端录音 1: 本地录音
	 */
	private int recrdType = 1;
	private String bookId;
	/**
	 * 难度系数
	 */
	private int level = 0;

	public String getBookId() {
		return bookId;
	}

	public int getBookIndexPlace() {
		return bookIndexPlace;
	}

	public String getCoverPic() {
		return coverPic;
	}

	public String getCoverPic1() {
		return coverPic1;
	}

	public int getCurrent() {
		return current;
	}

	public String getDesc() {
		return desc;
	}

	public int getDuration() {
		return duration;
	}

	public int getId() {
		return id;
	}

	public int getLevel() {
		return level;
	}

	/**
	 * Uses titleZh when CommonUtils.isNotEmpty accepts it, otherwise titleEn, which is returned as
	 * is even if it is also empty.
	 */
	public String getName() {
		return CommonUtils.isNotEmpty(titleZh) ? titleZh : titleEn;
	}

	public String getNetLrcTextEn() {
		return netLrcTextEn;
	}

	public String getNetLrcTextZh() {
		return netLrcTextZh;
	}

	public String getNetLrcurl() {
		return netLrcurl;
	}

	public String getNetLrcurl1() {
		return netLrcurl1;
	}

	public String getNetMp3Url() {
		return netMp3Url;
	}

	public String getNetMp3Url1() {
		return netMp3Url1;
	}

	/**
	 * For recrdType 1, the "media_type" preference, read with 1 as the default argument, picks
	 * path when it is 1 and pathEn for any other value. For every other recrdType the local path
	 * is checked on disk: if the file is missing or shorter than 500 bytes, netMp3Url is returned
	 * instead. Example: recrdType 0 with a 300-byte file at path gives netMp3Url; with a 2000-byte
	 * file it gives path.
	 */
	public String getPath() {
		String result = path;
		// recrdType starts at 1, so a bean built without setRecrdType takes this branch.
		if (recrdType == 1) {
			int type = PrefsHelper.getIntPref("media_type", 1);
			if (type == 1) {
				result = path;
			} else {
				result = pathEn;
			}
		} else {
			// result still holds path here, so the file tested is the local recording.
			File f = new File(result);
			if (!f.exists() || f.length() < 500) {
				result = netMp3Url;
			}
		}
		return result;
	}

	public String getPathEn() {
		return pathEn;
	}

	public String getReadCount() {
		return readCount;
	}

	public int getRecrdType() {
		return recrdType;
	}

	public String getTitleEn() {
		return titleEn;
	}

	public String getTitleZh() {
		return titleZh;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public void setBookIndexPlace(int bookIndexPlace) {
		this.bookIndexPlace = bookIndexPlace;
	}

	public void setCoverPic(String coverPic) {
		this.coverPic = coverPic;
	}

	public void setCoverPic1(String coverPic1) {
		this.coverPic1 = coverPic1;
	}

	public void setCurrent(int current) {
		this.current = current;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setNetLrcTextEn(String netLrcTextEn) {
		this.netLrcTextEn = netLrcTextEn;
	}

	public void setNetLrcTextZh(String netLrcTextZh) {
		this.netLrcTextZh = netLrcTextZh;
	}

	public void setNetLrcurl(String netLrcurl) {
		this.netLrcurl = netLrcurl;
	}

	public void setNetLrcurl1(String netLrcurl1) {
		this.netLrcurl1 = netLrcurl1;
	}

	public void setNetMp3Url(String netMp3Url) {
		this.netMp3Url = netMp3Url;
	}

	public void setNetMp3Url1(String netMp3Url1) {
		this.netMp3Url1 = netMp3Url1;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setPathEn(String pathEn) {
		this.pathEn = pathEn;
	}

	public void setReadCount(String readCount) {
		this.readCount = readCount;
	}

	public void setRecrdType(int recrdType) {
		this.recrdType = recrdType;
	}

	public void setTitleEn(String titleEn) {
		this.titleEn = titleEn;
	}

	public void setTitleZh(String titleZh) {
		this.titleZh = titleZh;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
}
