/*
 * Stores the result of one spoken exercise as a BmobObject: the user, titles, an overall score,
 * per-attempt score and timing lists, the recorded audio and praise data. Each nullable boxed
 * number (score, praise, pk) has a raw getter plus a getter ending in 1 that maps null to 0, and
 * int/Integer setter overloads. getAudioAll resolves the audio source from audio2 and the uploaded
 * file, and dfPic can be supplied through the one-argument constructor.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

import com.ixtenia.ncenglish.NCEnglishApp;
import com.ixtenia.ncenglish.util.CommonUtils;

import java.util.List;

/**
 * 口语作业的结果
 */
public class OralFollow extends BmobObject {
	private static final long serialVersionUID = 1L;
	private String dfPic;// 本地默认图片
	private MyUser userInfo;
	private String title;// 标题
	private String titleEn;// 英文标题
	private Float score;// 评分
	private List<String> scoreList;// 每次评分
	private List<String> timeList;// 做题耗时
	private BmobFile audio;// 语音文件
	private String audio2;
	private Integer praise;// 点赞数
	private List<String> praiseList;// 点赞用户
	private Integer pk;

	public OralFollow() {
	}

	public OralFollow(String dfPic) {
		this.dfPic = dfPic;
	}

	public BmobFile getAudio() {
		return audio;
	}

	public String getAudio2() {
		return audio2;
	}

	/**
	 * audio2 wins only if CommonUtils.isAtLeastLength(audio2, 10) accepts it. Otherwise the uploaded
	 * file's URL is used, and if there is none, the literal "hi". The result is never null.
	 */
	public String getAudioAll() {
		if (CommonUtils.isAtLeastLength(audio2, 10)) {
			return audio2;
		} else if (audio != null) {
			return audio.getFileUrl(NCEnglishApp.getInstance());
		} else
			return "hi";
	}

	public String getDfPic() {
		return dfPic;
	}

	public Integer getPk() {
		return pk;

	}

	/**
	 * Unboxes pk, returning 0 while it is null, so callers can use it in arithmetic; getPk still
	 * lets them tell an unset value from a stored 0.
	 */
	public int getPk1() {
		if (pk != null) {
			return pk;
		} else
			return 0;
	}

	public Integer getPraise() {
		return praise;
	}

	/**
	 * Same null-to-0 unboxing as getPk1, for the praise count.
	 */
	public int getPraise1() {
		if (praise != null) {
			return praise;
		} else
			return 0;
	}

	public List<String> getPraiseList() {
		return praiseList;
	}

	public Float getScore() {
		return score;
	}

	/**
	 * Null-to-0 variant of getScore, returning 0.0f when no score is stored.
	 */
	public float getScore1() {
		if (score != null) {
			return score;
		} else
			return 0;
	}

	public List<String> getScoreList() {
		return scoreList;
	}

	public List<String> getTimeList() {
		return timeList;
	}

	public String getTitle() {
		return title;
	}

	public String getTitleEn() {
		return titleEn;
	}

	public MyUser getUserInfo() {
		return userInfo;
	}

	public void setAudio(BmobFile audio) {
		this.audio = audio;
	}

	public void setAudio2(String audio2) {
		this.audio2 = audio2;
	}

	public void setDfPic(String dfPic) {
		this.dfPic = dfPic;
	}

	/**
	 * Both overloads end in the same boxed field: a call like setPk(2) binds here, while
	 * setPk(null) can only resolve to the Integer version and clears the value. setPraise and
	 * setScore follow the same pattern.
	 */
	public void setPk(int pk) {
		this.pk = pk;
	}

	public void setPk(Integer pk) {
		this.pk = pk;
	}

	public void setPraise(int praise) {
		this.praise = praise;
	}

	public void setPraise(Integer praise) {
		this.praise = praise;
	}

	public void setPraiseList(List<String> praiseList) {
		this.praiseList = praiseList;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public void setScore(Float score) {
		this.score = score;
	}

	public void setScoreList(List<String> scoreList) {
		this.scoreList = scoreList;
	}

	public void setTimeList(List<String> timeList) {
		this.timeList = timeList;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleEn(String titleEn) {
		this.titleEn = titleEn;
	}

	public void setUserInfo(MyUser userInfo) {
		this.userInfo = userInfo;
	}

}
