/*
 * Caches the three child views of an article row so that ArticleAdapter can rebind recycled rows
 * without looking them up again.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.ImageView;
import android.widget.TextView;

public class ArticleViewHolder {
	final ArticleAdapter adapter;

	public ArticleViewHolder(ArticleAdapter adapter) {
		this.adapter = adapter;
	}

	TextView title;
	TextView desc;
	ImageView picture;
}
