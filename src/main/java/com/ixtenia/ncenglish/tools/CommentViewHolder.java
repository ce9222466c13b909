/*
 * Caches the text view and divider of a comment row so that CommentAdapter can rebind recycled
 * rows.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;
import android.widget.TextView;

class CommentViewHolder {
	final CommentAdapter adapter;

	CommentViewHolder(CommentAdapter adapter) {
		this.adapter = adapter;
	}

	TextView text;
	View divider;
}
