/*
 * Handles taps on the comment list's section action by showing a fixed toast through the fragment;
 * nothing else happens.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;

class UpcomingVersionListener implements View.OnClickListener
{
	final CommentsAdapter adapter;

	UpcomingVersionListener(final CommentsAdapter commentsadapter)
	{
		this.adapter = commentsadapter;
	}

	@Override
	public void onClick(final View v)
	{
		UpcomingVersionListener.this.adapter.fragment.showToast("下个版本开放");
	}
}
