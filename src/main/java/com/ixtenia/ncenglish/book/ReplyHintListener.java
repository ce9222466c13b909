/*
 * Prepares a reply to one comment. After reloading the saved user, it opens login when nobody is
 * logged in. Otherwise it shows the keyboard, sets the input hint to the reply prefix followed by
 * the comment author's username, and focuses the input box.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;

import com.ixtenia.ncenglish.bean.CommentsBean;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ImageFileHelper;

class ReplyHintListener implements View.OnClickListener
{
	final CommentsAdapter adapter;
	/**
	 * Row position captured when getView bound the row; it selects the comment whose author
	 * appears in the hint.
	 */
	private final int position;

	ReplyHintListener(final CommentsAdapter commentsadapter, final int position)
	{
		this.adapter = commentsadapter;
		this.position = position;
	}

	@Override
	public void onClick(final View view)
	{
		ReplyHintListener.this.adapter.fragment.user = ImageFileHelper.loadUserFromPrefs();
		if (ReplyHintListener.this.adapter.fragment.user == null)
		{
			ImageFileHelper.startLoginActivity(ReplyHintListener.this.adapter.fragment.getActivity());
		}
		else
		{
			CommonUtils.toggleSoftInput(ReplyHintListener.this.adapter.fragment.getActivity(), true);
			ReplyHintListener.this.adapter.fragment.inputEdit.setHint("回复:"
					+ ReplyHintListener.this.adapter.fragment.comments.get(ReplyHintListener.this.position).getUserInfo().getUsername());
			ReplyHintListener.this.adapter.fragment.inputEdit.requestFocus();
		}
	}
}
