/*
 * Holds the title and icon views of one wallpaper cell, kept in the cell's tag by LockWallAdapter.
 */
package com.ixtenia.ncenglish.more;

import android.widget.ImageView;
import android.widget.TextView;

public class LockWallViewHolder {
	TextView titleView;
	ImageView iconView;

	final LockWallAdapter adapter;

	public LockWallViewHolder(LockWallAdapter adapter) {
		this.adapter = adapter;
	}
}
