/*
 * Holds the four views of one inflated sub-comment row, so the adapter can reuse them through the
 * row's tag instead of looking them up again.
 */
package com.ixtenia.ncenglish.user;

import android.widget.TextView;

import com.ixtenia.ncenglish.widget.WealthTextView;

public class CommentViewHolder2 {

	final SubCommentAdapter owner;

	/**
	 * 评论的内容view
	 */
	WealthTextView contentView;

	/**
	 * 用户的name view
	 */
	TextView nameView;

	/**
	 * 评论的时间view
	 */
	TextView timeView;

	/**
	 * 删除的按钮view
	 */
	TextView deleteView;

	public CommentViewHolder2(SubCommentAdapter owner) {
		this.owner = owner;
	}

}
