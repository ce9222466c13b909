/*
 * Handles a tap on a comment row's reply-count button. It reloads the saved user into the shared
 * fragment and opens the login screen when there is none. Otherwise it shows the soft keyboard and
 * focuses the fragment's comment input box.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;

import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ImageFileHelper;

class CommentInputListener implements View.OnClickListener
{
	final CommentsAdapter adapter;

	CommentInputListener(final CommentsAdapter commentsadapter)
	{
		this.adapter = commentsadapter;
	}

	@Override
	public void onClick(final View v)
	{
		CommentInputListener.this.adapter.fragment.user = ImageFileHelper.loadUserFromPrefs();
		if (CommentInputListener.this.adapter.fragment.user == null)
		{
			ImageFileHelper.startLoginActivity(CommentInputListener.this.adapter.fragment.getActivity());
		}
		else
		{
			CommonUtils.toggleSoftInput(CommentInputListener.this.adapter.fragment.getActivity(), true);
			CommentInputListener.this.adapter.fragment.inputEdit.requestFocus();
		}
	}
}
