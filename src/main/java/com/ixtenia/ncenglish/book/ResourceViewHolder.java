/*
 * Holds the icon and title views of one book grid cell, so ResourceGridAdapter looks them up only
 * when a cell is inflated.
 */
package com.ixtenia.ncenglish.book;

import android.widget.ImageView;
import android.widget.TextView;

public class ResourceViewHolder {
	final ResourceGridAdapter owner;

	public ResourceViewHolder(ResourceGridAdapter resourcegridadapter) {
		super();
		this.owner = resourcegridadapter;
	}

	ImageView iconView;
	TextView titleView;
}
