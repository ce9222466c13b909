/*
 * Holds one share row's icon and label views so that recycled rows skip the view lookups.
 */
package com.ixtenia.ncenglish.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ShareViewHolder {
	ImageView icon;

	TextView label;

	final ShareAdapter adapter;

	public ShareViewHolder(ShareAdapter adapter) {
		this.adapter = adapter;
	}
}
