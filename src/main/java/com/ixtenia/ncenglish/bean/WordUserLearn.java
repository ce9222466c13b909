/*
 * Holds one word's recitation record and its display text, and derives two values from that
 * record. getSortKey gives a grouping key, either the review date or the word's first letter.
 * getYB picks which of the two phonetic strings to show, based on a saved preference. The record
 * is Serializable, except for the attached word detail object.
 */
package com.ixtenia.ncenglish.bean;

import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.io.Serializable;
import java.util.Locale;

public class WordUserLearn implements Serializable {
	// 单词记录中，单词的ID，不是主键
	private int wordId;
	// 最后一次复习的时间戳
	private long lastTime;
	// 背诵正确的次数
	private int right;
	// 错误次数累积
	private int wrong;
	// 简单次数
	private int easy;
	// 困难次数
	private int hard;
	// 同步状态
	private int sync;
	private int showEn;
	// 单词的记忆次数
	private int count;
	// 单词里面的音标2
	private String ybEn;
	// 单词里面的音标1
	private String yb;
	// 单词背诵记录的主键
	private int id;

	private String word;// 单词
	private String wordEn;// 单词解释
	private String wordZh;// 单词中文
	private String sentence;// 例句
	// 背诵成功时的毫秒数
	private long reciteTime;
	// 单词详情，边听边学时载入
	private transient WordMainBean wordMainBean;

	/**
	 * wordMainBean is transient, so after Java deserialization this returns null until
	 * setWordMainBean is called again.
	 */
	public WordMainBean getWordMainBean() {
		return wordMainBean;
	}

	public void setWordMainBean(WordMainBean wordMainBean) {
		this.wordMainBean = wordMainBean;
	}

	public int getCount() {
		return count;
	}

	public int getEasy() {
		return easy;
	}

	public int getHard() {
		return hard;
	}

	public int getId() {
		return id;
	}

	public long getLastTime() {
		return lastTime;
	}

	public long getReciteTime() {
		return reciteTime;
	}

	public int getRight() {
		return right;
	}

	public String getSentence() {
		return sentence;
	}

	public int getShowEn() {
		return showEn;
	}

	/**
	 * @Title: getSortKey
	 * @param type
	 * @return
	 * @Description: 默认区分以单词的名字来进行，type==1就是根据复习的时间戳来进行
	 */
	public String getSortKey(int type) {
		// When type is 1, the key is lastTime formatted as yyyy-MM-dd. If CommonUtils rejects the
		// timestamp, a fixed fallback date string is used instead.
		if (type == 1) {
			String c = CommonUtils.isNotEmpty(Long.valueOf(lastTime)) ? CommonUtils
					.formatTime(lastTime, "yyyy-MM-dd") : "2015-02-15";
			return c;
		} else {
			// For any other type, the word is trimmed, all its spaces are removed, and its first
			// character is uppercased with the default locale, so " apple pie" gives "A". A word
			// that is the literal text "null" yields "N", and anything else yields "#".
			String c = CommonUtils.isNotEmpty((Object) word) ? word.trim()
					.replace(" ", "").substring(0, 1)
					.toUpperCase(Locale.getDefault()) : word != null
					&& word.equals("null") ? "N" : "#";
			return c;
		}
	}

	public int getSync() {
		return sync;
	}

	public String getWord() {
		return word;
	}

	public String getWordEn() {
		return wordEn;
	}

	public int getWordId() {
		return wordId;
	}

	public String getWordZh() {
		return wordZh;
	}

	public int getWrong() {
		return wrong;
	}

	public String getYB() {
		String s = "";
		// When the media_type preference is 1, yb is preferred and ybEn is the fallback; for any
		// other value, including the default 0, the order is reversed. If neither is non-empty by
		// CommonUtils, the result is the empty string. For example, with media_type 0, ybEn empty
		// and yb non-empty, yb is returned.
		if (PrefsHelper.getIntPref("media_type", 0) == 1) {
			if (CommonUtils.isNotEmpty((Object) yb)) {
				s = yb;
			} else if (CommonUtils.isNotEmpty((Object) ybEn)) {
				s = ybEn;
			}
		} else {
			if (CommonUtils.isNotEmpty((Object) ybEn)) {
				s = ybEn;
			} else if (CommonUtils.isNotEmpty((Object) yb)) {
				s = yb;
			}
		}
		return s;
	}

	public String getYb() {
		return yb;
	}

	public String getYbEn() {
		return ybEn;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setEasy(int easy) {
		this.easy = easy;
	}

	public void setHard(int hard) {
		this.hard = hard;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}

	public void setReciteTime(long reciteTime) {
		this.reciteTime = reciteTime;
	}

	public void setRight(int right) {
		this.right = right;
	}

	public void setSentence(String sentence) {
		this.sentence = sentence;
	}

	public void setShowEn(int showEn) {
		this.showEn = showEn;
	}

	public void setSync(int sync) {
		this.sync = sync;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public void setWordEn(String wordEn) {
		this.wordEn = wordEn;
	}

	public void setWordId(int wordId) {
		this.wordId = wordId;
	}

	public void setWordZh(String wordZh) {
		this.wordZh = wordZh;
	}

	public void setWrong(int wrong) {
		this.wrong = wrong;
	}

	public void setYb(String yb) {
		this.yb = yb;
	}

	public void setYbEn(String ybEn) {
		this.ybEn = ybEn;
	}
}
