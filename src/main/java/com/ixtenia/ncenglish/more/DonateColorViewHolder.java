/*
 * Caches the check icon of one colour cell so DonateColorAdapter finds it only once per inflated
 * view.
 */
package com.ixtenia.ncenglish.more;

import android.widget.ImageView;

public class DonateColorViewHolder {
	public ImageView checkView;

	final DonateColorAdapter adapter;

	public DonateColorViewHolder(DonateColorAdapter adapter){
		this.adapter = adapter;
	}


}
