/*
 * Click handler for a comment row's feedback link; onClick does nothing, so a tap on that link has
 * no effect.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;

class NoOpClickListener implements View.OnClickListener
{
	final CommentsAdapter adapter;

	NoOpClickListener(final CommentsAdapter commentsadapter)
	{
		this.adapter = commentsadapter;
	}

	@Override
	public void onClick(final View v)
	{
	}
}
