/*
 * Caches the child views of one comment list row, so CommentsAdapter.getView can rebind a recycled
 * row without repeating the findViewById lookups. The adapter fills all sixteen view fields when
 * it inflates the row and stores the holder as that row's tag.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import com.ixtenia.ncenglish.widget.CommentVoice;
import com.ixtenia.ncenglish.widget.EmoticonsTextView;
import com.ixtenia.ncenglish.widget.ImageTextButton;

public class CommentViewHolder
{
	final CommentsAdapter adapter;
	CircleImageView avatarView;
	TextView nameView;
	ImageTextButton likeButton;
	ImageTextButton replyCountButton;
	TextView scoreView;
	TextView feedbackButton;
	TextView subCommentView;
	EmoticonsTextView contentView;
	CommentVoice voiceView;
	View dividerView;
	TextView sectionTitle;
	TextView sectionAction;
	RelativeLayout sectionLayout;
	RelativeLayout voiceLayout;
	RelativeLayout replyLayout;
	RelativeLayout subCommentLayout;

	public CommentViewHolder(final CommentsAdapter commentsadapter)
	{
		this.adapter = commentsadapter;
	}
}
