/*
 * Groups a corrected composition's overall int score and comment String with two lists. score_cat
 * holds WriteCorScoreBean entries, and sentences holds WriteCorSentBean entries, each of which
 * carries its own comment list.
 */
package com.ixtenia.ncenglish.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName: WriteCorrectBean
 * @Description: 批改后的作文
 */
public class WriteCorrectBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String comment;
	private int score;
	private List<WriteCorScoreBean> score_cat;
	/**
	 * Both lists keep the reference passed to their setter and start as null, so readers must
	 * handle a missing list before iterating.
	 */
	private List<WriteCorSentBean> sentences;

	public String getComment() {
		return comment;
	}

	public int getScore() {
		return score;
	}

	public List<WriteCorScoreBean> getScore_cat() {
		return score_cat;
	}

	public List<WriteCorSentBean> getSentences() {
		return sentences;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setScore_cat(List<WriteCorScoreBean> score_cat) {
		this.score_cat = score_cat;
	}

	public void setSentences(List<WriteCorSentBean> sentences) {
		this.sentences = sentences;
	}

}
