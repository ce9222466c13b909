/*
 * Caches the name and badge views of one store row so EnglishStoreAdapter looks them up once per
 * inflated row.
 */
package com.ixtenia.ncenglish.more;

import android.widget.TextView;

public class EnglishStoreViewHolder {
	TextView nameView;
	TextView badgeView;

	final EnglishStoreAdapter adapter;

	public EnglishStoreViewHolder(EnglishStoreAdapter adapter){
		this.adapter = adapter;
	}


}
