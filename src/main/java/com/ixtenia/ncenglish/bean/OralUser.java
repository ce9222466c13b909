/*
 * Records one user's progress on an OralCourse as a BmobObject, with a final score, a state, a
 * type and a list of scores stored as strings. getLearnPro falls back to the list's size,
 * getScoreNew averages it and getStars sums CommonUtils.starsFor over it; the latter two throw
 * NumberFormatException if an entry does not parse as an int.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;

import com.ixtenia.ncenglish.util.CommonUtils;

import java.util.List;

/**
 * 用户的口语学习记录
 */
public class OralUser extends BmobObject {
	private static final long serialVersionUID = 1L;
	private OralCourse course;// 课程
	private MyUser userInfo;// 用户
	private int type;
	private float score;// 最终评分
	private int state;// 状态
	private int learnPro;// 已完成的课数，为0时取评分列表的大小
	private List<String> scoreList;// 评分列表

	public OralCourse getCourse() {
		return course;
	}

	public int getLearnPro() {
		// A stored 0 is replaced by the list size and written back, e.g. 0 with three scores
		// returns 3 and keeps 3, so later changes to scoreList no longer affect it until
		// setLearnPro(0) is called again.
		if (learnPro == 0 && scoreList != null && scoreList.size() >= 1) {
			learnPro = scoreList.size();
		}
		return learnPro;
	}

	public float getScore() {
		return score;
	}

	public List<String> getScoreList() {
		return scoreList;
	}

	public int getScoreNew() {
		int num = 0;
		if (scoreList != null && scoreList.size() >= 1) {
			int data = 0;
			for (String s : scoreList) {
				data += Integer.parseInt(s);
			}
			// data / size is integer division, done before the multiply by 1.0f, so the mean is
			// truncated: scores 80 and 85 give 165 / 2 = 82. A null or empty list returns 0.
			num = (int) (data / scoreList.size() * 1.0f);
		}
		return num;
	}

	public int getStars() {
		int stars = 0;
		if (scoreList != null && scoreList.size() >= 1) {
			for (String s : scoreList) {
				stars += CommonUtils.starsFor(Integer.parseInt(s));
			}
		}
		return stars;
	}

	public int getState() {
		return state;
	}

	public int getType() {
		return type;
	}

	public MyUser getUserInfo() {
		return userInfo;
	}

	public void setCourse(OralCourse course) {
		this.course = course;
	}

	public void setLearnPro(int learnPro) {
		this.learnPro = learnPro;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public void setScoreList(List<String> scoreList) {
		this.scoreList = scoreList;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUserInfo(MyUser userInfo) {
		this.userInfo = userInfo;
	}

}
