/*
 * Caches the text views of one compact chat row, so the adapter can refill a recycled row without
 * finding its children again.
 */
package com.ixtenia.ncenglish.user;

import android.widget.TextView;

public class ChatCommentHolder {
	public ChatCommentHolder(ChatCommentAdapter adapter){this.adapter=adapter;}
	final ChatCommentAdapter adapter;
	TextView titleView;
	TextView commentCountView;
	TextView loveCountView;
	TextView nickView;
	TextView timeView;
}
