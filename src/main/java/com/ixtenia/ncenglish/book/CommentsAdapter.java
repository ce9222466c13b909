/*
 * Binds the comment list held by CommentFragment to a ListView. The adapter keeps no copy of the
 * data: it reads the fragment's comments list and user directly, so whoever changes them must call
 * notifyDataSetChanged, as LikeClickListener does. getView reuses each row's CommentViewHolder and
 * switches between voice and text content. It adds a section header on the first row, and on the
 * first row under 100 likes that follows a row with 100 or more. It also attaches new click
 * listeners bound to the row's position.
 */
package com.ixtenia.ncenglish.book;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.CommentsBean;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.widget.CommentVoice;
import com.ixtenia.ncenglish.widget.EmoticonsTextView;
import com.ixtenia.ncenglish.widget.ImageTextButton;

class CommentsAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	/**
	 * Owner of the comments list, the current user, the image loader, the placeholder options and
	 * the input box that this adapter and its listeners read and write.
	 */
	final CommentFragment fragment;

	public CommentsAdapter(final CommentFragment commentfragment)
	{
		super();
		this.fragment = commentfragment;
		this.inflater = LayoutInflater.from(commentfragment.getActivity());
	}

	/**
	 * Indexes the fragment's list directly, so callers must pass a position below getCount while
	 * the list is non-null.
	 */
	public CommentsBean getCommentAt(final int position)
	{
		return CommentsAdapter.this.fragment.comments.get(position);
	}

	@Override
	public int getCount()
	{
		// A null list counts as empty, so the ListView shows no rows until comments are loaded.
		return CommentsAdapter.this.fragment.comments == null ? 0 : CommentsAdapter.this.fragment.comments.size();
	}

	@Override
	public Object getItem(final int position)
	{
		return getCommentAt(position);
	}

	@Override
	public long getItemId(final int position)
	{
		// Ids are plain positions, so they shift when comments are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View view, final ViewGroup parent)
	{
		View convertView;
		CommentViewHolder viewHolder;
		// A null view means there is no recycled row: inflate one, look up every child once, and
		// apply the theme states that do not depend on any comment.
		if (view == null)
		{
			convertView = this.inflater.inflate(R.layout.comment_listview_item, parent, false);
			viewHolder = new CommentViewHolder(this);
			viewHolder.avatarView = (CircleImageView) convertView.findViewById(R.id.comment_user_avatar);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.comment_user_name);
			viewHolder.likeButton = (ImageTextButton) convertView.findViewById(R.id.comment_like_btn);
			viewHolder.replyCountButton = (ImageTextButton) convertView.findViewById(R.id.comment_reply_count_btn);
			viewHolder.scoreView = (TextView) convertView.findViewById(R.id.comment_voice_score);
			viewHolder.feedbackButton = (TextView) convertView.findViewById(R.id.comment_voice_correct_link);
			viewHolder.subCommentView = (TextView) convertView.findViewById(R.id.comment_sub_hint_text);
			viewHolder.contentView = (EmoticonsTextView) convertView.findViewById(R.id.comment_user_text);
			viewHolder.voiceView = (CommentVoice) convertView.findViewById(R.id.comment_user_voice);
			viewHolder.dividerView = convertView.findViewById(R.id.comment_section_divider);
			viewHolder.sectionTitle = (TextView) convertView.findViewById(R.id.comment_session_title);
			viewHolder.sectionAction = (TextView) convertView.findViewById(R.id.comment_session_action);
			viewHolder.sectionLayout = (RelativeLayout) convertView.findViewById(R.id.comment_section_layout);
			viewHolder.voiceLayout = (RelativeLayout) convertView.findViewById(R.id.comment_user_voice_rl);
			viewHolder.replyLayout = (RelativeLayout) convertView.findViewById(R.id.comment_action_btn_reply);
			viewHolder.subCommentLayout = (RelativeLayout) convertView.findViewById(R.id.comment_sub_layout);
			// These theme states are applied only at inflate time; recycled rows keep them, so
			// they must not depend on position.
			DayNightTheme.applyStateBackground60(viewHolder.replyLayout, "#DEDFE0", true);
			DayNightTheme.applyTextColorState(viewHolder.nameView, Color.WHITE);
			DayNightTheme.applyTextColorState(viewHolder.sectionAction, Color.WHITE);
			DayNightTheme.applyTextColorStates(viewHolder.feedbackButton, Color.GRAY, Color.parseColor(DayNightTheme.getThemeColor()));
			DayNightTheme.applyStateBackground60Alt(viewHolder.sectionAction, true);
			// The holder travels as the row's tag so the else branch can recover it from a
			// recycled row.
			convertView.setTag(viewHolder);
		}
		else
		{
			convertView = view;
			viewHolder = (CommentViewHolder) convertView.getTag();
		}
		final CommentsBean commentsBean = CommentsAdapter.this.fragment.comments.get(position);
		viewHolder.likeButton.setText(commentsBean.getLikeCount() + "");
		viewHolder.replyCountButton.setText(commentsBean.getSubCount() + "");
		// The heart is highlighted only when a user is loaded and their username is in the
		// comment's praise list; a null praise list counts as no likes.
		if ((CommentsAdapter.this.fragment.user != null)
				&& (CommentsAdapter.this.fragment.comments.get(position).getPraise() != null)
				&& (CommentsAdapter.this.fragment.comments.get(position).getPraise().contains(CommentsAdapter.this.fragment.user.getUsername())))
		{
			viewHolder.likeButton.setImageResource(R.drawable.timeline_icon_like_highlighted);
		}
		else
		{
			viewHolder.likeButton.setImageResource(R.drawable.timeline_icon_like);
		}
		// When the comment has an audio file, the row shows the voice player and
		// score in place of the text.
		if (CommonUtils.isNotEmpty(commentsBean.getAudioUrl()))
		{
			viewHolder.contentView.setVisibility(View.GONE);
			viewHolder.voiceLayout.setVisibility(View.VISIBLE);
			viewHolder.voiceView.setFilePath(commentsBean);
			viewHolder.scoreView.setText(commentsBean.getScore() + "");
			// The score's integer value is mapped to a grade, and the grade picks the score
			// badge's background.
			DayNightTheme.applyBackgroundColor(viewHolder.scoreView, CommonUtils.scoreToGrade(commentsBean.getScore().intValue()));
		}
		else
		{
			viewHolder.contentView.setVisibility(View.VISIBLE);
			viewHolder.voiceLayout.setVisibility(View.GONE);
			viewHolder.contentView.setText(commentsBean.getComment());
		}
		// Visibility is set in both branches, because a recycled row would otherwise keep the
		// previous comment's sub-comment block.
		if (CommonUtils.isNotEmpty(commentsBean.getSubComment()))
		{
			viewHolder.subCommentLayout.setVisibility(View.VISIBLE);
			viewHolder.subCommentView.setText(commentsBean.getSubComment());
		}
		else
		{
			viewHolder.subCommentLayout.setVisibility(View.GONE);
		}
		// Position 0 always gets the header; its title depends on whether the first comment has at
		// least 100 likes.
		if (position == 0)
		{
			if (commentsBean.getLikeCount().intValue() >= 100)
			{
				viewHolder.sectionTitle.setText(CommentsAdapter.this.fragment.localize("热门评论"));
			}
			else
			{
				viewHolder.sectionTitle.setText(CommentsAdapter.this.fragment.localize("最新评论"));
			}
			viewHolder.sectionAction.setVisibility(View.VISIBLE);
			viewHolder.sectionLayout.setVisibility(View.VISIBLE);
			viewHolder.dividerView.setVisibility(View.VISIBLE);
		}
		else
		{
			viewHolder.sectionAction.setVisibility(View.INVISIBLE);
			// Later rows compare themselves with the row above. Example: likes [150, 120, 30, 10]
			// give a header on row 0 and on row 2 (30 after 120), and none on rows 1 and 3.
			final CommentsBean previousComment = getCommentAt(position - 1);
			if (commentsBean.getLikeCount().intValue() >= 100)
			{
				viewHolder.sectionLayout.setVisibility(View.GONE);
				viewHolder.dividerView.setVisibility(View.GONE);
			}
			else if (previousComment.getLikeCount().intValue() < 100)
			{
				viewHolder.sectionLayout.setVisibility(View.GONE);
				viewHolder.dividerView.setVisibility(View.GONE);
			}
			else
			{
				viewHolder.sectionTitle.setText(CommentsAdapter.this.fragment.localize("最新评论"));
				viewHolder.sectionLayout.setVisibility(View.VISIBLE);
				viewHolder.dividerView.setVisibility(View.VISIBLE);
			}
		}
		// A null comment, or one with no userInfo, gets the placeholder avatar and the anonymous
		// label.
		if ((CommentsAdapter.this.fragment.comments.get(position) == null) || (CommentsAdapter.this.fragment.comments.get(position).getUserInfo() == null))
		{
			CommentsAdapter.this.fragment.imageLoader.displayImage(null, viewHolder.avatarView, CommentsAdapter.this.fragment.placeholderOptions);
			viewHolder.nameView.setText(CommentsAdapter.this.fragment.localize("匿名"));
		}
		else
		{
			CommentsAdapter.this.fragment.imageLoader.displayImage(commentsBean.getUserInfo().getAvatar(), viewHolder.avatarView, CommentsAdapter.this.fragment.placeholderOptions);
			// The display name prefers the nick and falls back to the username when the nick is
			// empty.
			if (CommonUtils.isNotEmpty(CommentsAdapter.this.fragment.comments.get(position).getUserInfo().getNick()))
			{
				viewHolder.nameView.setText(CommentsAdapter.this.fragment.comments.get(position).getUserInfo().getNick());
			}
			else
			{
				viewHolder.nameView.setText(CommentsAdapter.this.fragment.comments.get(position).getUserInfo().getUsername());
			}
		}
		// New listeners are made on every bind, so a recycled row's like and reply actions use its
		// current position, not the one it had when inflated.
		viewHolder.sectionAction.setOnClickListener(new UpcomingVersionListener(this));
		viewHolder.likeButton.setOnClickListener(new LikeClickListener(this, position));
		viewHolder.replyCountButton.setOnClickListener(new CommentInputListener(this));
		viewHolder.replyLayout.setOnClickListener(new ReplyHintListener(this, position));
		viewHolder.feedbackButton.setOnClickListener(new NoOpClickListener(this));
		return convertView;
	}
}
