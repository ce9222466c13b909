/*
 * Holds one lesson a user has completed as a BmobObject, linking the user to both an
 * OralCourseIndex and an OralCourse and carrying scores, timings, praise, a pk value, a state and
 * audio. As in OralFollow, each nullable boxed number (pk, praise, score, state) pairs a raw
 * getter with a getter ending in 1 that returns 0 for null, and has int and Integer setter
 * overloads. Audio exists twice: a single recording resolved by getAudioAll, and a zipped bundle
 * (zipAudio and zipAudio2) that no method here merges.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

import com.ixtenia.ncenglish.NCEnglishApp;
import com.ixtenia.ncenglish.util.CommonUtils;

import java.util.List;

/**
 * 用户做过的课
 */
public class OralUserDone extends BmobObject {
	private static final long serialVersionUID = 1L;
	private String dfPic;// 本地默认图片
	private MyUser userInfo;
	private OralCourseIndex courseIndex;
	private OralCourse course;
	private Float score;// 评分
	private Integer praise;// 点赞数
	private List<String> praiseList;// 点赞用户
	private List<String> scoreList;// 每次评分
	private List<String> timeList;// 做题耗时
	private Integer pk;
	private Integer state;// 状态
	private BmobFile audio;// 语音文件
	private String audio2;
	private BmobFile zipAudio;// 音频压缩包
	private String zipAudio2;// 音频压缩包地址

	public OralUserDone() {
	}

	public OralUserDone(String dfPic) {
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

	public OralCourse getCourse() {
		return course;
	}

	public OralCourseIndex getCourseIndex() {
		return courseIndex;
	}

	public String getDfPic() {
		return dfPic;
	}

	public Integer getPk() {
		return pk;

	}

	/**
	 * Returns pk unboxed, or 0 while it is null; getPk keeps the null visible to callers that need
	 * it.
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
	 * Null-to-0 unboxing of the praise count, as in getPk1.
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
	 * Returns 0.0f when no score is stored, else the unboxed score.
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

	public Integer getState() {
		return state;
	}

	/**
	 * Null-to-0 variant of getState, so a stored state of 0 and an unset state look the same
	 * through this getter.
	 */
	public int getState1() {
		if (state != null) {
			return state;
		} else
			return 0;
	}

	public List<String> getTimeList() {
		return timeList;
	}

	public MyUser getUserInfo() {
		return userInfo;
	}

	public BmobFile getZipAudio() {
		return zipAudio;
	}

	public String getZipAudio2() {
		return zipAudio2;
	}

	public void setAudio(BmobFile audio) {
		this.audio = audio;
	}

	public void setAudio2(String audio2) {
		this.audio2 = audio2;
	}

	public void setCourse(OralCourse course) {
		this.course = course;
	}

	public void setCourseIndex(OralCourseIndex courseIndex) {
		this.courseIndex = courseIndex;
	}

	public void setDfPic(String dfPic) {
		this.dfPic = dfPic;
	}

	/**
	 * setPk(2) binds to this int overload and setPk(null) to the Integer one; both write the same
	 * boxed field, and setPraise, setScore and setState follow the same pattern.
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

	public void setState(int state) {
		this.state = state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public void setTimeList(List<String> timeList) {
		this.timeList = timeList;
	}

	public void setUserInfo(MyUser userInfo) {
		this.userInfo = userInfo;
	}

	public void setZipAudio(BmobFile zipAudio) {
		this.zipAudio = zipAudio;
	}

	public void setZipAudio2(String zipAudio2) {
		this.zipAudio2 = zipAudio2;
	}

}
